package inc.funnydog.englishjokes.views;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * One button a page around the current one; the current page's button is disabled.
 */
public class PageNavigator {

  /**
   * Fills pane afresh with the buttons for pages max(1, page - 2) to page + 2.
   */
  public static void show(Activity activity, LinearLayout pane, int page,
      OnPageSelectListener listener) {
    pane.removeAllViews();
    for (int i = Math.max(1, page - 2); i <= page + 2; i++) {
      Button button = new Button(activity);
      button.setText(String.valueOf(i));
      button.setEnabled(i != page);
      button.setOnClickListener(new PageClickListener(activity, i, listener));
      pane.addView(button);
    }
  }
}
