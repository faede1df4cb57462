/*
 * Posted by LoadJokesTask after a successful load: appends the fetched jokes, if any, and
 * refreshes the list adapter.
 */
package inc.funnydog.englishjokes;

class AppendJokesRunnable implements Runnable {
  final LoadJokesTask task; 
  
  AppendJokesRunnable(LoadJokesTask task){
    this.task=task;
  }

  @Override
  public void run() {
    if (task.result != null)
      task.fragment.jokes.addAll(task.result);

    task.fragment.adapter.notifyDataSetChanged();

  }

}
