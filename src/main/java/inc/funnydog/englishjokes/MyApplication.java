/*
 * Keeps the application context in a static field and sets up RequestManager before any activity
 * starts; getContext returns null until onCreate has run.
 */
package inc.funnydog.englishjokes;

import android.app.Application;
import android.content.Context;

import inc.funnydog.englishjokes.net.RequestManager;

public class MyApplication extends Application {
  private static Context context=null;
  
  @Override
  public void onCreate() {
    super.onCreate();
    context=getApplicationContext();
    RequestManager.init();
  }
  
  public static Context getContext(){
    return context;
  }
}
