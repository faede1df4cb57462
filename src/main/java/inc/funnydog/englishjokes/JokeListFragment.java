/*
 * Shows one page of jokes in a pull-to-refresh list with a page navigator beside it. loadPage
 * starts a LoadJokesTask, which on success calls showPage and refills the jokes list that
 * JokeAdapter reads, so page changes only after a non-empty load. Pulling down loads the previous
 * page, pulling up loads the next, and the navigator can load any page.
 */
package inc.funnydog.englishjokes;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import inc.funnydog.englishjokes.adapter.AdapterWrapper;
import inc.funnydog.englishjokes.adapter.JokeAdapter;
import inc.funnydog.englishjokes.pulltorefresh.Mode;
import inc.funnydog.englishjokes.pulltorefresh.PullToRefreshListView;
import inc.funnydog.englishjokes.views.PageNavigator;

import java.util.ArrayList;

public class JokeListFragment extends Fragment {
  PullToRefreshListView listView;
  BaseAdapter adapter;
  /**
   * Owned here, but cleared and refilled by LoadJokesTask and AppendJokesRunnable on the UI
   * thread.
   */
  ArrayList<Joke> jokes = new ArrayList<>();
  LinearLayout navigationPane=null;
  /**
   * One-based number of the page last loaded with results; starts at 1.
   */
  int page = 1;

  private void setupListView(View layout, LayoutInflater inflater) {
    
    listView = (PullToRefreshListView) layout.findViewById(R.id.content_list);
    listView.setAdapter(new AdapterWrapper(getActivity(),adapter));
    listView.setOnRefreshListener(new PullRefreshListener(this));
    // BOTH enables pulling down and pulling up, which PullRefreshListener maps to the previous and
    // next page.
    listView.setMode(Mode.BOTH);
  }

  
  final void loadPage(int page) {
    LoadJokesTask task = new LoadJokesTask(this, page);
    task.execute();
  }

  public void loadCurrentPage() {
    loadPage(page);
  }

  /**
   * Only records and displays the page number and rebuilds the navigator; it loads no jokes.
   */
  public void showPage(int page) {
    this.page = page;
    Activity activity=getActivity();
    if(activity!=null){
      activity.getActionBar().setSubtitle("Page " + this.page);
    }
    PageNavigator.show(this.getActivity(), navigationPane, this.page, new PageSelectListener(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.setHasOptionsMenu(true);
    View view = inflater.inflate(R.layout.fragment_main, null);
    if (view != null) {
      navigationPane=(LinearLayout)view.findViewById(R.id.navigation_pane);
      adapter = new JokeAdapter(jokes, inflater, getActivity());
      setupListView(view, inflater);
      showPage(1);
      loadPage(page);
    } else {
      view = super.onCreateView(inflater, container, savedInstanceState);
    }
    return view;
  }


}
