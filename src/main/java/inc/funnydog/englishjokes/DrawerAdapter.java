/*
 * Feeds the navigation drawer's two fixed rows, News and About, each carrying the Runnable run
 * when it is clicked. getItem builds new DrawerItem and Runnable objects on every call, so the
 * adapter holds no item state. The highlighted row is read from the ListView's checked position
 * each time a row is drawn.
 */
package inc.funnydog.englishjokes;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class DrawerAdapter extends BaseAdapter {
  final MainActivity activity;
  private final ListView listView;


  DrawerAdapter(MainActivity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  @Override
  public int getCount() {
    // The row count is fixed; getItem must cover every position below it.
    return 2;
  }

  @Override
  public Object getItem(int position) {
    // Positions other than 0 and 1 return null.
    DrawerItem drawerItem=null;
    switch (position) {
    case 0:
      drawerItem = new DrawerItem("News",
          R.drawable.ic_drawer_explore_pressed, new NewsRunnable(this));
      break;

    case 1:
      drawerItem = new DrawerItem("About",
          R.drawable.ic_drawer_login_pressed, new AboutRunnable(this));
      break;

    default:
      break;
    }

    return drawerItem;
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0; click handling uses positions, not ids.
    return 0;
  }



  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    View row = convertView;
    DrawerItemHolder holder = null;
    if (row == null) {
      LayoutInflater inflater = activity.getLayoutInflater();
      row = inflater.inflate(R.layout.drawer_item, null);
      holder = new DrawerItemHolder(activity);
      holder.title = (TextView) row.findViewById(R.id.tvTitle);
      holder.icon = (ImageView) row.findViewById(R.id.imgView);
      holder.row = row;
      row.setTag(holder);
    }
    // Read back from the tag for both new and recycled rows.
    holder = (DrawerItemHolder) row.getTag();

    DrawerItem drawerItem = (DrawerItem) getItem(position);
    holder.icon.setImageResource(drawerItem.iconRes);
    holder.title.setText(drawerItem.title);

    // Checked state comes from the ListView, set by DrawerItemClickListener or
    // InitialSelectionRunnable. Other rows are cleared because a recycled row may still carry an
    // old highlight.
    if (listView.isItemChecked(position)) {
      holder.row.setBackgroundColor(Color.parseColor("#3397c9"));
    } else {
      holder.row.setBackgroundColor(Color.TRANSPARENT);
    }
    return row;
  }

}
