/*
 * Handles the About dialog's positive button by starting an ACTION_VIEW intent for the store page,
 * through the activity that the runnable's adapter holds; it keeps no state besides that runnable.
 */
package inc.funnydog.englishjokes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes button of the About dialog: opens the app's store page.
 */
class RateClickListener implements DialogInterface.OnClickListener {
  final AboutRunnable runnable;

  RateClickListener(AboutRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    runnable.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=inc.funnydog.englishjokes")));
  }
}
