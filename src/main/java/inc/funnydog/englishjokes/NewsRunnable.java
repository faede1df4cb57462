/*
 * Drawer News action: reloads the fragment's current page, and does nothing if no fragment exists
 * yet.
 */
package inc.funnydog.englishjokes;

class NewsRunnable implements Runnable {
  final DrawerAdapter adapter;
  
  NewsRunnable(DrawerAdapter adapter){
    this.adapter=adapter;
  }
  
  @Override
  public void run() {
    if (adapter.activity.contentFragment != null)
      adapter.activity.contentFragment.loadCurrentPage();
  }
}
