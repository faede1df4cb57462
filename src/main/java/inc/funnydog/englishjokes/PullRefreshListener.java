/*
 * Maps pull gestures to page loads: pulling down loads the previous page, never below 1, and
 * pulling up loads the next.
 */
package inc.funnydog.englishjokes;

import inc.funnydog.englishjokes.pulltorefresh.OnRefreshListener2;
import inc.funnydog.englishjokes.pulltorefresh.PullToRefreshBase;

class PullRefreshListener implements OnRefreshListener2 {
  final JokeListFragment fragment;

  PullRefreshListener(JokeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    // The refresh indicator ends on the next UI loop turn, not when the load finishes.
    refreshView.post(new RefreshCompleteRunnable(this));
    // From page 3 this loads 2; from page 1 it loads 1 again.
    fragment.loadPage(fragment.page > 1 ? fragment.page - 1 : 1);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    refreshView.post(new LoadMoreCompleteRunnable(this));
    fragment.loadPage(fragment.page + 1);
  }
}
