/*
 * Volley success callback for the detail image: hides the spinner, shows the bitmap, and stores it
 * with imageLoaded set so the Save action becomes available.
 */
package inc.funnydog.englishjokes;

import android.graphics.Bitmap;

import com.android.volley.Response;

class DetailBitmapListener implements Response.Listener<Bitmap> {
  final DetailActivity activity;

  DetailBitmapListener(DetailActivity activity){
    this.activity=activity;
  }

  public void deliverBitmap(Bitmap bitmap) {
    activity. setProgressBarIndeterminateVisibility(false);
    activity.photoView. setImageBitmap(bitmap);
    activity.bitmap=bitmap;
    activity.imageLoaded = true;
  }

    @Override
    public void onResponse(Bitmap response) {
      deliverBitmap(response);
    } 
  
}
