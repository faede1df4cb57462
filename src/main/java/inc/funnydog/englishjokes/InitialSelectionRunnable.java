/*
 * Marks the drawer's first row, News, as its only checked row; MainActivity posts this 50 ms after
 * setting the drawer's adapter.
 */
package inc.funnydog.englishjokes;

import android.widget.ListView;

class InitialSelectionRunnable implements Runnable{
  final MainActivity activity; 
  private final ListView listView;
  
  InitialSelectionRunnable(MainActivity activity, ListView listView){
    this.activity=activity;
    this.listView=listView;
  }
  @Override
  public void run() {
    listView.clearChoices();
    listView.setItemChecked(0, true);
  }

}
