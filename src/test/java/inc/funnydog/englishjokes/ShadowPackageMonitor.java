package inc.funnydog.englishjokes;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host set-up, not app code: Robolectric on SDK 35 can't register the PackageMonitor that
 * android.widget.ShareActionProvider starts when a menu is inflated, so these do nothing.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

  @Implementation
  protected void register(Context context, UserHandle user, Handler handler) {
  }

  @Implementation
  protected void unregister() {
  }
}
