/*
 * OK button of the save dialog: writes the bitmap to the file fixed when the dialog was built,
 * with saveBitmap showing the outcome as a toast.
 */
package inc.funnydog.englishjokes;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.File;

class SaveClickListener implements DialogInterface.OnClickListener {
    final DetailActivity activity;
    private final File file;
    private final Bitmap bitmap;
    
    SaveClickListener(DetailActivity activity, File file, Bitmap bitmap){
      this.activity=activity;
      this.file=file;
      this.bitmap=bitmap;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
      activity.saveBitmap(file, bitmap);
    }

}
