/*
 * Adds nothing to PullToRefreshBase; the two-argument constructor lets a layout inflate it from
 * XML attributes.
 */
package inc.funnydog.englishjokes.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pullable list that fragment_main names.
 */
public class PullToRefreshListView extends PullToRefreshBase {

  public PullToRefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
