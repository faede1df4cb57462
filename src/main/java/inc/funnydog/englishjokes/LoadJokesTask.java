/*
 * Loads one page of jokes off the UI thread and applies it to the fragment: doInBackground
 * delegates to fetchJokes, and onPostExecute delegates to onJokesLoaded. The result list and the
 * failed flag are written in the background and read afterwards on the UI thread.
 */
package inc.funnydog.englishjokes;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import inc.funnydog.englishjokes.net.JokeLoader;

import java.util.List;

class LoadJokesTask extends AsyncTask<Void, Void, Void> {
  final JokeListFragment fragment;
  private final int page;
  private boolean failed = false;
  List<Joke> result = null;

  LoadJokesTask(JokeListFragment fragment, int page) {
    this.fragment = fragment;
    this.page = page;
  }

  protected Void fetchJokes(Void... params) {
    try {
      result = JokeLoader.load(page);
    } catch (Exception ex) {
      ex.printStackTrace();
      failed = true;
    }
    return null;
  }

  protected void onJokesLoaded(Void result) {
    super.onPostExecute(result);
    Activity activity = fragment.getActivity();
    if (activity != null) {
      activity.setProgressBarIndeterminateVisibility(false);
    }
    // this.result is the list field, not the Void parameter. A non-empty page becomes current, and
    // the list is cleared now and refilled 20 ms later.
    if (this.result != null && this.result.size() > 0) {
      fragment.showPage(page);
      fragment.jokes.clear();
      fragment.adapter.notifyDataSetChanged();
      fragment.navigationPane.postDelayed((new AppendJokesRunnable(this)), 20);

    } else {
      // On failure the jokes and page stay as they were. An empty page clears the list but keeps
      // page, so pulling up from page 3 to an empty page 4 leaves page 3 with nothing shown.
      if (failed) {
        if (activity != null) {
          Toast.makeText(activity, "Network error", Toast.LENGTH_LONG).show();
        }
      } else {
        fragment.jokes.clear();
        fragment.adapter.notifyDataSetChanged();
        if (activity != null) {
          Toast.makeText(activity, "No more contents found! ", Toast.LENGTH_LONG).show();
        }
      }
    }

  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    Activity activity = fragment.getActivity();
    if (activity != null) {
      activity.setProgressBarIndeterminateVisibility(true);
    }
  }

  protected Void doInBackground(Void... params) {
    return fetchJokes(params);
  }

  protected void onPostExecute(Void result) {
    onJokesLoaded(result);
  }

}
