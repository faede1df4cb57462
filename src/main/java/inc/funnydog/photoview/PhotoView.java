package inc.funnydog.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture zooms with a two-finger pinch, between 1x and 3x.
 */
public class PhotoView extends ImageView {
  private final ScaleGestureDetector detector;
  private float scale = 1f;

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    detector = new ScaleGestureDetector(context, new PinchListener(this));
  }

  /**
   * Sets the zoom, kept between 1x and 3x.
   */
  void zoom(float factor) {
    scale = Math.max(1f, Math.min(3f, scale * factor));
    setScaleX(scale);
    setScaleY(scale);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    detector.onTouchEvent(event);
    return true;
  }
}
