package inc.funnydog.englishjokes.views;

import android.content.Context;

/**
 * Told which page was picked in the PageNavigator.
 */
public interface OnPageSelectListener {
  void onPageSelect(Context context, int page);
}
