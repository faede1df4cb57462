/*
 * Drawer About action: shows a dialog on the drawer adapter's activity. Its Yes button hands off
 * to RateClickListener, and its No button only closes the dialog.
 */
package inc.funnydog.englishjokes;

import android.app.AlertDialog;

class AboutRunnable implements Runnable {

  final DrawerAdapter adapter;

  AboutRunnable(DrawerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    AlertDialog aboutDialog = new AlertDialog.Builder(adapter.activity)
        .setIcon(R.drawable.ic_launcher2)
        .setTitle("About")
        .setMessage("Click Yes to rate US, Thanks")
        .setPositiveButton(android.R.string.yes,
            new RateClickListener(this))
        .setNegativeButton(android.R.string.no, null).create();
    aboutDialog.show();

  }

}
