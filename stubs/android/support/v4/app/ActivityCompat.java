package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

/**
 * Stand-in for the support library's ActivityCompat (served only as an AAR): the one call the ads
 * library makes, on the platform's own runtime-permission request.
 */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
