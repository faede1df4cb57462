package inc.funnydog.englishjokes.pulltorefresh;

/**
 * Told when a list is pulled: a at its start, b at its end.
 */
public interface OnRefreshListener2 {
  void a(PullToRefreshBase refreshView);

  void b(PullToRefreshBase refreshView);
}
