/*
 * Volley failure callback: only hides the spinner, so the placeholder icon stays and Save keeps
 * reporting not ready.
 */
package inc.funnydog.englishjokes;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener{
  final DetailActivity activity;
  
  DetailErrorListener(DetailActivity activity){
    this.activity=activity;
  }
  
  @Override
  public void onErrorResponse(VolleyError error) {
     activity.setProgressBarIndeterminateVisibility(false);
  }

}
