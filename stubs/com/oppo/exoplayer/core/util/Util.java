/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {

  /**
   * The SDK version of the device the code runs on.
   */
  public static final int SDK_INT = Build.VERSION.SDK_INT;

  /**
   * A user agent of the form "name/version (Linux; Android release)".
   */
  public static String getUserAgent(Context context, String applicationName) {
    String versionName;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      versionName = "?";
    }
    // There is no player-library version suffix, unlike the library's user agent.
    return applicationName + "/" + versionName + " (Linux; Android " + Build.VERSION.RELEASE + ")";
  }

}
