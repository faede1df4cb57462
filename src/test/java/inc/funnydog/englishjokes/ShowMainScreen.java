package inc.funnydog.englishjokes;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric against the joke site at jokes_url (start the
 * stand-in first) and prints what its main screen shows.
 * Run: mvn -q test -Dtest=ShowMainScreen
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

  @Test
  public void show() {
    MainActivity activity = Screens.startMain();
    System.out.println(activity.getActionBar().getTitle() + " - "
        + activity.getActionBar().getSubtitle());
    ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
    for (int i = 0; i < drawer.getCount(); i++) {
      System.out.println("drawer: " + ((DrawerItem) drawer.getItemAtPosition(i)).title
          + (drawer.isItemChecked(i) ? " (checked)" : ""));
    }
    for (String title : Screens.titles(activity)) {
      System.out.println("  " + title);
    }
    LinearLayout pages = activity.contentFragment.navigationPane;
    StringBuilder buttons = new StringBuilder("pages:");
    for (int i = 0; i < pages.getChildCount(); i++) {
      Button button = (Button) pages.getChildAt(i);
      buttons.append(button.isEnabled() ? " " : " [").append(button.getText())
          .append(button.isEnabled() ? "" : "]");
    }
    System.out.println(buttons);
  }
}
