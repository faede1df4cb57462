/*
 * Runs the main screen with a JokeSite server on port 8080 and checks the drawer: home opening and
 * closing it, the News row reloading the jokes, the About row's dialog leading to the store page,
 * and the share action's intent. Each test starts from Screens.startMain, which waits until page
 * one has loaded and News is checked.
 */
package inc.funnydog.englishjokes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ActivityChooserModel;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.JokeSite;

/** The drawer, About and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndShareTest {
  /**
   * DetailTest also uses this link, because its share text must end with it. It is the address
   * RateClickListener opens.
   */
  static final String STORE =
      "https://play.google.com/store/apps/details?id=inc.funnydog.englishjokes";
  private HttpServer site;
  private MainActivity activity;
  private ListView drawer;

  @Before
  public void start() throws Exception {
    site = JokeSite.start(8080);
    activity = Screens.startMain();
    drawer = (ListView) activity.findViewById(R.id.drawer_list);
  }

  @After
  public void stop() {
    site.stop(0);
  }

  /** Runs the drawer's slide, which Robolectric never draws, until it is open or closed. */
  private boolean slideDrawer(boolean open) {
    // Capped at 200 steps of 16 ms, about 3.2 seconds of looper time, so a drawer that never
    // settles still ends the loop, and the caller sees whatever state it was left in.
    for (int i = 0; i < 200 && activity.drawerLayout.isDrawerOpen(Gravity.LEFT) != open; i++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
      activity.drawerLayout.computeScroll();
    }
    return activity.drawerLayout.isDrawerOpen(Gravity.LEFT);
  }

  private void tapDrawerRow(int position) {
    // A row view is built only because performItemClick needs one to pass on to the drawer's item
    // click listener.
    drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, 0);
  }

  @Test
  public void homeTogglesTheDrawerAndNewsReloads() {
    shadowOf(activity).clickMenuItem(android.R.id.home);
    assertTrue(slideDrawer(true));
    shadowOf(activity).clickMenuItem(android.R.id.home);
    assertFalse(slideDrawer(false));

    activity.drawerLayout.openDrawer(Gravity.LEFT);
    slideDrawer(true);
    // Cleared first so the wait below can only end once the tap on News has refilled the list.
    activity.contentFragment.jokes.clear();
    tapDrawerRow(0);
    Screens.waitUntil(() -> !activity.contentFragment.jokes.isEmpty());
    assertEquals(10, Screens.titles(activity).size());
    assertTrue(drawer.isItemChecked(0));
    // Picking a row also closes the drawer.
    assertFalse(slideDrawer(false));
  }

  @Test
  public void aboutOffersTheStorePage() {
    tapDrawerRow(1);
    // Checking About unchecks News, so the drawer keeps a single checked row.
    assertTrue(drawer.isItemChecked(1));
    assertFalse(drawer.isItemChecked(0));
    // A freshly built view of the checked row is painted in this color.
    assertEquals(Color.parseColor("#3397c9"),
        ((ColorDrawable) drawer.getAdapter().getView(1, null, drawer).getBackground()).getColor());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("About", shadowOf(dialog).getTitle());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // idle() lets the click's handling run before the started intent is read.
    shadowOf(getMainLooper()).idle();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse(STORE), intent.getData());
  }

  @Test
  public void shareCarriesTheStoreLink() {
    // Reads the intent the share provider was given, through its history model under the default
    // file name.
    Intent intent = ActivityChooserModel
        .get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertEquals("text/plain", intent.getType());
    assertEquals(STORE, intent.getStringExtra(Intent.EXTRA_TEXT));
  }
}
