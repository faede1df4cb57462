package inc.funnydog.englishjokes;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Both overridden callbacks only invalidate the activity's options menu so it gets rebuilt.
 */
class DrawerToggle extends ActionBarDrawerToggle {

  final MainActivity activity;
  
  DrawerToggle(MainActivity activity, Activity activity1, DrawerLayout drawerlayout, int i, int j, int k) {
    super(activity1, drawerlayout, i, j, k);
    this.activity = activity;
  }
  
  @Override
  public void onDrawerOpened(View drawerView) {
    activity.invalidateOptionsMenu();
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    activity.invalidateOptionsMenu();
  }
}
