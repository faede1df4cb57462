package inc.funnydog.englishjokes;

/**
 * Posted by PullRefreshListener to end the pull at the start of the list.
 */
class RefreshCompleteRunnable implements Runnable {
  final PullRefreshListener listener;

  RefreshCompleteRunnable(PullRefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    // Call onRefreshComplete when the list has been refreshed.
    listener.fragment.listView.onRefreshComplete();
  }
}
