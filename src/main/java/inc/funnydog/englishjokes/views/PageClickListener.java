package inc.funnydog.englishjokes.views;

import android.content.Context;
import android.view.View;

/**
 * One page button of the PageNavigator: hands its page number to the listener.
 */
class PageClickListener implements View.OnClickListener {
  final Context context;
  private final int page;
  private final OnPageSelectListener listener;

  PageClickListener(Context context, int page, OnPageSelectListener listener) {
    this.context = context;
    this.page = page;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    listener.onPageSelect(context, page);
  }
}
