/*
 * Exercises DetailActivity under Robolectric against a JokeSite server that is started on port
 * 8080 before each test and stopped after it, so picture addresses resolve. The tests cover
 * opening a picture from a joke row, a failed download, the share intent, saving to the pictures
 * directory, pinch-zoom limits and the home button. Loads run on real threads, so assertions that
 * depend on them wait through Screens.waitUntil.
 */
package inc.funnydog.englishjokes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ActivityChooserModel;
import android.widget.EditText;
import android.widget.ShareActionProvider;

import com.sun.net.httpserver.HttpServer;

import inc.funnydog.photoview.PhotoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.JokeSite;

/** The picture screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
  /**
   * jokeRowOpensItsPicture expects the first row of page one to carry this address.
   */
  static final String PICTURE = "http://localhost:8080/images/1.png";
  private HttpServer site;

  @Before
  public void start() throws Exception {
    site = JokeSite.start(8080);
  }

  @After
  public void stop() {
    site.stop(0);
  }

  /**
   * Builds the activity but does not start it, so a test can check state between lifecycle steps,
   * as failedPictureKeepsThePlaceholderAndIsNotReady does.
   */
  private ActivityController<DetailActivity> build(String url) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
    return Robolectric.buildActivity(DetailActivity.class, intent.putExtra("URL", url));
  }

  /**
   * setup() runs create, start, resume and visible in one call.
   */
  private DetailActivity open(String url) {
    return build(url).setup().get();
  }

  @Test
  public void jokeRowOpensItsPicture() {
    MainActivity main = Screens.startMain();
    // Robolectric records the intent the row's click starts instead of launching it, and
    // getNextStartedActivity reads that intent back.
    main.contentFragment.listView.getChildAt(0).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(PICTURE, intent.getStringExtra("URL"));

    // The recorded intent is fed back in, so the check covers the full round trip through the
    // "URL" extra.
    DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    Screens.waitUntil(() -> activity.imageLoaded);
    assertEquals(40, activity.bitmap.getWidth());
    assertEquals(30, activity.bitmap.getHeight());
    assertSame(activity.bitmap, ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap());
  }

  @Test
  public void failedPictureKeepsThePlaceholderAndIsNotReady() {
    // The server answers 404 for a name it has no file for, so this load fails.
    ActivityController<DetailActivity> controller = build("http://localhost:8080/images/none.png");
    DetailActivity activity = controller.create().get();
    View spinner = Screens.spinner(activity);
    // Checked after create alone, which shows the spinner is up before the load can finish.
    assertEquals(View.VISIBLE, spinner.getVisibility());
    controller.start().postCreate(null).resume().visible();
    // Waits for the spinner to go, not for a flag, because a failed load never sets imageLoaded.
    Screens.waitUntil(() -> spinner.getVisibility() != View.VISIBLE);
    assertEquals(View.GONE, spinner.getVisibility());
    assertFalse(activity.imageLoaded);
    // The drawable still comes from the launcher icon resource, so the placeholder was never
    // replaced.
    assertEquals(R.drawable.ic_launcher, shadowOf(activity.photoView.getDrawable()).getCreatedFromResId());
    shadowOf(activity).clickMenuItem(R.id.action_save);
    assertEquals("Not ready!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareCarriesTheAddressAndTheStoreLink() {
    DetailActivity activity = open(PICTURE);
    Intent intent = ActivityChooserModel
        .get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
    assertEquals("text/plain", intent.getType());
    String text = intent.getStringExtra(Intent.EXTRA_TEXT);
    // Only the start and the end of the text are checked; the text itself is the assertion
    // message, so a failure prints it.
    assertTrue(text, text.startsWith(PICTURE) && text.endsWith(DrawerAndShareTest.STORE));
  }

  /**
   * Opens the save dialog and checks its suggested file name. It returns the field so a caller can
   * confirm the save either with the button or from the keyboard.
   */
  private EditText save(DetailActivity activity, String name) {
    shadowOf(activity).clickMenuItem(R.id.action_save);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Save image: ", shadowOf(dialog).getTitle());
    EditText field = (EditText) shadowOf(dialog).getView();
    assertEquals(name, field.getText().toString());
    return field;
  }

  @Test
  public void savesTheNextFreeJpeg() throws Exception {
    DetailActivity activity = open(PICTURE);
    // Waits for the picture first, because saving before it has loaded gives "Not ready!".
    Screens.waitUntil(() -> activity.imageLoaded);
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    save(activity, "Jokes_1.jpg");
    // The first save confirms with the dialog's positive button, and idle() runs the click
    // handling that was posted.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals("Save success!", ShadowToast.getTextOfLatestToast());
    byte[] jpeg = Files.readAllBytes(new File(pictures, "Jokes_1.jpg").toPath());
    // 0xFF 0xD8 is the JPEG start-of-image marker, so the file was written as JPEG.
    assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));

    // Reset so the next check cannot pass on the toast left by the first save.
    ShadowToast.reset();
    // With Jokes_1.jpg taken, the dialog suggests Jokes_2.jpg, and the IME Go action confirms it
    // without the button.
    save(activity, "Jokes_2.jpg").onEditorAction(EditorInfo.IME_ACTION_GO);
    assertEquals("Save success!", ShadowToast.getTextOfLatestToast());
    assertTrue(new File(pictures, "Jokes_2.jpg").isFile());
  }

  /** Two fingers on a horizontal line, their span going from one value to the other. */
  private static void pinch(PhotoView view, float from, float to) {
    MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(),
        new MotionEvent.PointerProperties()};
    // Pointer 0 keeps the default id and pointer 1 gets id 1, so the detector tracks the two
    // fingers apart.
    fingers[1].id = 1;
    long t = SystemClock.uptimeMillis();
    // (1 << 8) puts pointer index 1 into the action's index bits, which marks the second finger as
    // the one going down and up.
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << 8),
        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
        MotionEvent.ACTION_POINTER_UP | (1 << 8), MotionEvent.ACTION_UP};
    for (int i = 0; i < actions.length; i++) {
      // Worked example for from 400 and to 800: events 0 and 1 use a span of 400, the three moves
      // use about 533, 667 and 800, and the last two events use 800.
      float span = i < 2 ? from : i < 5 ? from + (to - from) * (i - 1) / 3 : to;
      MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(),
          new MotionEvent.PointerCoords()};
      // The fingers sit symmetrically about x 200, so only the span changes and the focus point
      // stays put.
      at[0].x = 200 - span / 2;
      at[1].x = 200 + span / 2;
      at[0].y = at[1].y = 200;
      // The first event and the last carry a single finger: the DOWN of pointer 0, and the UP
      // after pointer 1 has lifted.
      int count = i == 0 || i == 6 ? 1 : 2;
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], count, fingers, at,
          0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }
  }

  @Test
  public void pinchZoomsBetweenOneAndThreeTimes() {
    PhotoView view = open(PICTURE).photoView;
    // A span going from 400 to 800 asks for 2x, but the test only bounds the result between 1.2
    // and 3 instead of expecting exactly 2.
    pinch(view, 400, 800);
    assertTrue(view.getScaleX() > 1.2f && view.getScaleX() < 3f);
    // The first step, from 300 to 700, already more than doubles a zoom near 2, so zoom clamps the
    // result and the later steps stay at 3.
    pinch(view, 300, 1500);
    assertEquals(3f, view.getScaleY(), 0.01f);
    // The steps 1500 to 1100 to 700 to 300 take 3 down to 2.2, then 1.4, then 0.6, and zoom raises
    // 0.6 to 1.
    pinch(view, 1500, 300);
    assertEquals(1f, view.getScaleX(), 0.01f);
  }

  @Test
  public void homeClosesThePicture() {
    DetailActivity activity = open(PICTURE);
    // On this screen, home finishes the activity instead of toggling a drawer as it does on the
    // main screen.
    shadowOf(activity).clickMenuItem(android.R.id.home);
    assertTrue(activity.isFinishing());
  }
}
