package inc.funnydog.englishjokes.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list that reports a vertical drag past a small threshold: down while its first row shows at
 * the top, or up while its last row shows at the bottom. No new pull starts until onRefreshComplete() ends the
 * current one.
 */
public class PullToRefreshBase extends ListView {
  private static final int THRESHOLD_DP = 24;
  private OnRefreshListener2 listener = null;
  private Mode mode = null;
  private boolean refreshing = false;
  private float downY;

  public PullToRefreshBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnRefreshListener(OnRefreshListener2 listener) {
    this.listener = listener;
  }

  /**
   * No pull is reported until a mode is set.
   */
  public void setMode(Mode mode) {
    this.mode = mode;
  }

  /**
   * Ends the current pull.
   */
  public void onRefreshComplete() {
    refreshing = false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
        && mode != null && listener != null) {
      float dy = event.getY() - downY;
      float threshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
      if (dy > threshold && showsFirstRow()) {
        refreshing = true;
        listener.onPullDownToRefresh(this);
      } else if (dy < -threshold && showsLastRow()) {
        refreshing = true;
        listener.onPullUpToRefresh(this);
      }
    }
    return super.dispatchTouchEvent(event);
  }

  private boolean showsFirstRow() {
    return getChildCount() == 0
        || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
  }

  private boolean showsLastRow() {
    View last = getChildAt(getChildCount() - 1);
    return last == null || (getLastVisiblePosition() == getCount() - 1
        && last.getBottom() <= getHeight() - getPaddingBottom());
  }
}
