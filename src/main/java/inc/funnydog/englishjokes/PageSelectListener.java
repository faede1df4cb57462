/*
 * Navigator callback that loads the chosen page, ignoring the context; the page becomes current
 * only if the load returns jokes.
 */
package inc.funnydog.englishjokes;

import android.content.Context;

import inc.funnydog.englishjokes.views.OnPageSelectListener;

class PageSelectListener implements OnPageSelectListener {
  final JokeListFragment fragment ;
  
  PageSelectListener(JokeListFragment fragment){
    this.fragment=fragment;
  }
  
  @Override
  public void onPageSelect(Context context, int page) {
    fragment.loadPage(page);
  }

}
