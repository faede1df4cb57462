package inc.funnydog.englishjokes.pulltorefresh;

/**
 * Told when a list is pulled: down at its start, up at its end.
 */
public interface OnRefreshListener2 {
  void onPullDownToRefresh(PullToRefreshBase refreshView);

  void onPullUpToRefresh(PullToRefreshBase refreshView);
}
