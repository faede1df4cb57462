package inc.funnydog.englishjokes.net;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import inc.funnydog.englishjokes.MyApplication;

/**
 * Holds the application's one Volley queue.
 */
public class RequestManager {
  public static RequestQueue requestQueue = null;

  /**
   * Called by MyApplication.onCreate, once its context is set.
   */
  public static void init() {
    requestQueue = Volley.newRequestQueue(MyApplication.getContext());
  }
}
