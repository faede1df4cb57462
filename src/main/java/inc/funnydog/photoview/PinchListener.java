package inc.funnydog.photoview;

import android.view.ScaleGestureDetector;

/**
 * Zooms the PhotoView by each step of a pinch.
 */
class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  final PhotoView view;

  PinchListener(PhotoView view) {
    this.view = view;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    view.zoom(detector.getScaleFactor());
    return true;
  }
}
