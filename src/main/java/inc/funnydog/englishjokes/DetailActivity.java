/*
 * Shows one image with zoom, fetched from the URL in the launching intent, and lets the user share
 * that URL or save the image as a JPEG. onCreate puts a placeholder in the PhotoView and starts
 * the request. DetailBitmapListener later stores the bitmap and sets imageLoaded, which the Save
 * action checks. Saving picks a free file name in the public Pictures folder, confirms it in a
 * dialog, and writes the bitmap through saveBitmap.
 */
package inc.funnydog.englishjokes;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.android.volley.toolbox.ImageRequest;

import inc.funnydog.englishjokes.net.RequestManager;
import inc.funnydog.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DetailActivity extends Activity {
  PhotoView photoView = null;
  /**
   * Set true only by DetailBitmapListener; together with a non-null bitmap it gates the Save menu
   * action.
   */
  boolean imageLoaded = false;
  private String url=null;
  /**
   * Decoded image from the request; onDestroy recycles it, so it must not be used after the
   * activity ends.
   */
  Bitmap bitmap=null;
  /**
   * Stays null below Ice Cream Sandwich or if the provider lookup fails; the share item then falls
   * back to a chooser.
   */
  private ShareActionProvider shareProvider=null;

  /**
   * Reads the URL extra and queues a Volley image request; with no intent nothing is requested and
   * the placeholder stays.
   */
  private void loadImage() {
    Intent intent = getIntent();
    if (intent != null) {
      url = intent.getStringExtra("URL");

      setProgressBarIndeterminateVisibility(true);
      
      // Volley scales the decoded image down to fit within 3000 by 2000 pixels, using ARGB_8888;
      // by default both listeners are called on the main thread.
      ImageRequest request = new ImageRequest(url, 
          new DetailBitmapListener(this), 3000,
          2000, Config.ARGB_8888, 
          new DetailErrorListener(this));
      RequestManager.requestQueue.add(request);
    }
  }

  /**
   * Plain-text share of the image URL followed by the app's store link; used by the share provider
   * and by share().
   */
  public Intent createShareIntent() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, url + "\n\n"  +"From："+"\n"+"https://play.google.com/store/apps/details?id=inc.funnydog.englishjokes");
    intent.setType("text/plain");
    return intent;
  }

  @SuppressLint("NewApi")
  public void share() {
    startActivity(Intent.createChooser(createShareIntent(), "Share..."));
  }

  /**
   * Probes Jokes_1.jpg, Jokes_2.jpg and so on in dir, and returns the first name that does not
   * exist without creating it. If Jokes_1 and Jokes_2 exist, the result is Jokes_3.jpg.
   */
  File nextImageFile(File dir) {
    File file = null;
    boolean found = true;
    int index = 1;

    while (found) {
      String name = "Jokes_" + index + ".jpg";
      file = new File(dir, name);
      if (file.exists()) {
        index++;
      } else {
        found = false;
      }
    }

    return file;
  }

  /**
   * Writes the bitmap as JPEG at quality 50 and reports the outcome in a toast; an IOException
   * from opening or closing the file gives a failure toast instead.
   */
  void saveBitmap(final File file, Bitmap bitmap) {
    try {
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(CompressFormat.JPEG,
          50, out);
      out.close();
      Toast.makeText(DetailActivity.this, "Save success!",
          Toast.LENGTH_SHORT).show();
    } catch (IOException e) {
      e.printStackTrace();
      Toast.makeText(DetailActivity.this, "Save failed!", Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * Builds a confirm dialog whose EditText holds the proposed file name; OK or the keyboard's Go
   * action both call saveBitmap with the file and bitmap passed in here.
   */
  void showSaveDialog(final File file,final Bitmap bitmap) {
      LayoutInflater inflater=getLayoutInflater();
      View dialog =inflater.inflate(R.layout.dialog_text_input, null);
      // The inflated layout's root must itself be an EditText, or this cast throws
      // ClassCastException.
      EditText editText = (EditText)dialog;
     editText.setText(file.getName());
      
      AlertDialog alertDialog= new AlertDialog.Builder(DetailActivity.this)
      .setInverseBackgroundForced(true)
      .setTitle("Save image: ")
      .setIcon(R.drawable.ic_launcher2)
      .setView(dialog)
      .setNegativeButton(android.R.string.cancel, null)
      .setPositiveButton(android.R.string.ok, new SaveClickListener(this, file, bitmap)).create();
      // Registered after create() because the listener needs the dialog in order to dismiss it
      // once Go saves.
      editText.setOnEditorActionListener(new SaveEditorActionListener(this, file,bitmap, alertDialog));
      alertDialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because Android rejects window features requested after
    // content is set; it enables the spinner shown while the image loads.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    setContentView(R.layout.activity_detail);
    // Show the Up button in the action bar.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // Any failure while enabling Up is only logged, which leaves the screen without an Up
      // button.
      try {
        getActionBar().setDisplayHomeAsUpEnabled(true);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    photoView = (PhotoView) findViewById(R.id.photoview);
    // Placeholder shown until the bitmap arrives, and kept if the request fails.
    photoView.setImageResource(R.drawable.ic_launcher);
    loadImage();
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.detail, menu);
    MenuItem shareItem = menu.findItem(R.id.action_share);
    try {
      // Below Ice Cream Sandwich shareProvider stays null, so onOptionsItemSelected opens a
      // chooser instead.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        shareProvider = (ShareActionProvider) shareItem.getActionProvider();
        shareProvider.setShareIntent(createShareIntent());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      
    }

    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Frees the loaded bitmap's pixel memory; skipped when the load never completed.
    if (bitmap != null) {
      bitmap.recycle();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_share) {
      // With a provider present, this branch does nothing itself and the call falls through to
      // super.
      if (shareProvider == null) {
        share();
        return true;
      }

    } else if (item.getItemId() == R.id.action_save) {
      // Save needs a completed load; until then the user only sees a toast.
      if (!this.imageLoaded || this.bitmap==null) {
        Toast.makeText(DetailActivity.this, "Not ready!", Toast.LENGTH_SHORT)
            .show();
        return true;
      }
      if (imageLoaded && bitmap != null) {
        try {
          File dir = 
              Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
          // When dir is null nothing is shown and control falls through to super.
          if(dir!=null){
            File file = nextImageFile(dir);
            showSaveDialog(file, bitmap);
          }
        } catch (Exception ex) {
          // Any exception while locating the folder or building the dialog ends in a failure
          // toast.
          Toast.makeText(DetailActivity.this, "Save failed!",
              Toast.LENGTH_SHORT).show();
          ex.printStackTrace();
        }
      }
    } else if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
