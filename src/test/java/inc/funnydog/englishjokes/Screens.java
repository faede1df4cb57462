package inc.funnydog.englishjokes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Test helpers: start the main screen and wait on it, running its looper while AsyncTask and
 * Volley work on real threads.
 */
final class Screens {

  /** Runs the main looper, its clock going on, until done or about ten seconds have passed. */
  static void waitUntil(BooleanSupplier done) {
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** MyApplication, then MainActivity from the manifest, with page 1 shown and News checked. */
  static MainActivity startMain() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
    waitUntil(() -> !activity.contentFragment.jokes.isEmpty() && drawer.isItemChecked(0));
    return activity;
  }

  /** The action bar's spinner, which LoadJokesTask and DetailActivity show while they load. */
  static View spinner(Activity activity) {
    return activity.getWindow().getDecorView().findViewById(
        Resources.getSystem().getIdentifier("progress_circular", "id", "android"));
  }

  /** The titles of the jokes the list shows. */
  static List<String> titles(MainActivity activity) {
    ListView list = activity.contentFragment.listView;
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getCount(); i++) {
      titles.add(((Joke) list.getItemAtPosition(i)).title);
    }
    return titles;
  }
}
