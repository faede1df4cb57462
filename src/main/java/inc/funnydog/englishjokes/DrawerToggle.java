/*
 * Ties the drawer to the action bar's home icon. Whenever the drawer finishes opening or closing,
 * it asks MainActivity to rebuild its options menu.
 */
package inc.funnydog.englishjokes;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

  final MainActivity activity;
  
  DrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout,
      int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    super(hostActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes,
        closeDrawerContentDescRes);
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
