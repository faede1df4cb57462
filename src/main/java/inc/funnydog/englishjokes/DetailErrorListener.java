package inc.funnydog.englishjokes;

import com.a.a.aa;
import com.a.a.u;

/**
 * On failure only the spinner is hidden. The placeholder stays, and saving keeps answering "Not
 * ready!".
 */
class DetailErrorListener implements u{
  final DetailActivity activity;
  
  DetailErrorListener(DetailActivity activity){
    this.activity=activity;
  }
  
  @Override
  public void a(aa arg0) {
     activity.setProgressBarIndeterminateVisibility(false);
  }

}
