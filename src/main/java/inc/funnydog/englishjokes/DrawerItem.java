/*
 * Label, icon resource and click action for one drawer row, built fresh by DrawerAdapter.getItem.
 */
package inc.funnydog.englishjokes;

public class DrawerItem {
  public String title = "";
  public int iconRes = 0;
  public Runnable action = null;

  public DrawerItem(String title, int iconRes, Runnable action) {
    this.action = action;
    this.title = title;
    this.iconRes = iconRes;
  }
}
