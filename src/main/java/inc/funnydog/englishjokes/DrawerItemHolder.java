/*
 * Caches a drawer row's views in its tag so recycled rows skip findViewById lookups.
 */
package inc.funnydog.englishjokes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DrawerItemHolder {
  public View row;
  public ImageView icon;
  public TextView title;
  
  final MainActivity activity;
  
  DrawerItemHolder(MainActivity activity){
    this.activity=activity;
  }
}
