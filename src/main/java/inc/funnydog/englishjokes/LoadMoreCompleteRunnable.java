package inc.funnydog.englishjokes;

/**
 * Posted by PullRefreshListener to end the pull at the end of the list.
 */
class LoadMoreCompleteRunnable implements Runnable {
  final PullRefreshListener listener;

  LoadMoreCompleteRunnable(PullRefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    // Call onRefreshComplete when the list has been refreshed.
    listener.fragment.listView.onRefreshComplete();
  }
}
