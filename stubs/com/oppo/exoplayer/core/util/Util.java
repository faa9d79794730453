/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.util;

import android.os.Build;

public final class Util {

  /**
   * The SDK version of the device the code runs on.
   */
  public static final int SDK_INT = Build.VERSION.SDK_INT;

}
