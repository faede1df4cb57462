/*
 * Drives the main screen's joke list against a JokeSite server started on port 8080. The tests
 * cover the first page, loading page two, a network failure, reading past the end, the page
 * navigator, and pulls at both ends of the list. The assertions expect ten jokes on page one and
 * two on page two. Loads finish on other threads, so every check that depends on one waits through
 * Screens.waitUntil.
 */
package inc.funnydog.englishjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.JokeSite;

/** The main screen's paged list, against the joke site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JokeListTest {
  private HttpServer site;
  private MainActivity activity;
  private JokeListFragment fragment;

  @Before
  public void start() throws Exception {
    site = JokeSite.start(8080);
    activity = Screens.startMain();
    fragment = activity.contentFragment;
  }

  @After
  public void stop() {
    site.stop(0);
  }

  /**
   * Checks the three places a page shows up: the fragment's number, the action bar subtitle "Page
   * N", and the rows of the list.
   */
  private void assertPage(int page, int jokes) {
    assertEquals(page, fragment.page);
    assertEquals("Page " + page, activity.getActionBar().getSubtitle());
    assertEquals(jokes, Screens.titles(activity).size());
  }

  private void waitForPage(int page) {
    // Both conditions must hold, so the wait ends on a loaded page and not just on its number.
    Screens.waitUntil(() -> fragment.page == page && !fragment.jokes.isEmpty());
  }

  /** A drag of 300 px from y, up when dy is negative. */
  private void drag(float y, float dy) {
    // Down, one move, then up, 50 ms apart. A 200 px move is well past the list's 24 dp pull
    // threshold at Robolectric's default density.
    ListView list = fragment.listView;
    long t = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y + dy, 0));
  }

  @Test
  public void startShowsPageOne() {
    assertPage(1, 10);
    assertEquals("Why did the scarecrow win an award? He was outstanding in his field.",
        Screens.titles(activity).get(0));
  }

  @Test
  public void loadsPageTwo() {
    // Called directly, with no gesture or button involved.
    fragment.loadPage(2);
    waitForPage(2);
    assertPage(2, 2);
    assertEquals("How does a penguin build its house? Igloos it together.",
        Screens.titles(activity).get(1));
    // The stand-in names its pictures by a relative address.
    assertEquals("http://localhost:8080/images/3.png", fragment.jokes.get(1).imageUrl);
  }

  @Test
  public void failureKeepsThePageAndPastTheEndEmptiesIt() throws Exception {
    // With the server stopped the connection fails: the error toast shows and page one's ten rows
    // stay.
    site.stop(0);
    fragment.loadPage(2);
    Screens.waitUntil(() -> ShadowToast.getLatestToast() != null);
    assertEquals("Network error", ShadowToast.getTextOfLatestToast());
    assertPage(1, 10);

    // Restarted on the same port for the past-the-end case.
    site = JokeSite.start(8080);
    ShadowToast.reset();
    // Page 3 comes back as an empty array, so the list empties while the page number stays at 1.
    fragment.loadPage(3);
    Screens.waitUntil(() -> ShadowToast.getLatestToast() != null);
    assertEquals("No more contents found! ", ShadowToast.getTextOfLatestToast());
    assertPage(1, 0);
  }

  @Test
  public void navigatorLoadsThePage() {
    // Page one's pane runs from max(1, -1) = 1 to 3, so child 1 is page 2. Page two's pane then
    // runs from max(1, 0) = 1 to 4, which gives four buttons, with the disabled current one at
    // index 1.
    fragment.navigationPane.getChildAt(1).performClick();
    waitForPage(2);
    assertPage(2, 2);
    Button current = (Button) fragment.navigationPane.getChildAt(1);
    assertEquals(4, fragment.navigationPane.getChildCount());
    assertEquals("2", current.getText());
    assertFalse(current.isEnabled());
    assertTrue(fragment.navigationPane.getChildAt(0).isEnabled());
  }

  @Test
  public void pullsLoadTheNextAndPreviousPage() {
    // This drag comes before the list shows its last row, so no pull starts and the spinner stays
    // hidden.
    drag(300, -200);
    assertEquals("no pull before the end shows", View.GONE, Screens.spinner(activity).getVisibility());
    ListView list = fragment.listView;
    // Scrolls until the last of the ten rows shows; the up drag that follows then loads the next
    // page.
    list.setSelection(list.getCount() - 1);
    Screens.waitUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
    drag(300, -200);
    waitForPage(2);
    assertPage(2, 2);

    // A down drag at the start of page two loads the previous page.
    drag(50, 200);
    waitForPage(1);
    assertPage(1, 10);
  }

  @Test
  public void pullAtTheStartOfPageOneStaysOnPageOne() {
    // Cleared so the wait can only end on a reload; a down pull on page one reloads page one.
    fragment.jokes.clear();
    drag(50, 200);
    Screens.waitUntil(() -> !fragment.jokes.isEmpty());
    assertPage(1, 10);
  }

  @Test
  public void noSecondPullBeforeTheFirstEnds() {
    fragment.loadPage(2);
    waitForPage(2);
    // The down pull starts a load of page one. The up drag comes before onRefreshComplete, so it
    // starts nothing, and the null toast shows that no load ended in an error or an empty page.
    drag(50, 200);
    drag(50, -200);
    waitForPage(1);
    assertPage(1, 10);
    assertNull(ShadowToast.getLatestToast());
  }
}
