/*
 * Lets the keyboard's Go action in the save dialog act like OK: it saves the bitmap to the file
 * given at construction and dismisses the dialog.
 */
package inc.funnydog.englishjokes;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.File;

class SaveEditorActionListener implements TextView.OnEditorActionListener {
  final DetailActivity activity;
  private final File file;
  private final Bitmap bitmap;
  private final AlertDialog dialog;
  
  SaveEditorActionListener(DetailActivity activity, File file, Bitmap bitmap, AlertDialog dialog){
    this.activity=activity;
    this.file=file;
    this.bitmap=bitmap;
    this.dialog=dialog;
  }
  
  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_GO) {
      activity.saveBitmap(file, bitmap);
      dialog.dismiss();
    }
      // Returning false leaves every action unconsumed, Go included.
      return false;
  }

}
