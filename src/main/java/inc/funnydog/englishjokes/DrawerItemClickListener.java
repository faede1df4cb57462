/*
 * Handles a drawer row tap: moves the single check mark to that row, redraws the drawer, runs the
 * row's action and closes the drawer.
 */
package inc.funnydog.englishjokes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener{
  final MainActivity activity;
  private final ListView listView;
  
  DrawerItemClickListener(MainActivity activity, ListView listView){
    this.activity=activity;
    this.listView=listView;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    listView.clearChoices();
    listView.setItemChecked(position, true);
    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    DrawerItem drawerItem = (DrawerItem) listView.getItemAtPosition(position);
    drawerItem.action.run();
    activity.drawerLayout.closeDrawers();
  
  }

}
