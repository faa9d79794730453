package com.oppo.cmn.device;

import android.os.Build;

public final class DeviceBuildInfo {
    public static String getModel() {
        return ((new StringBuilder()).append(Build.MODEL != null ? Build.MODEL : "")).toString();
    }

    public static String getReleaseVersion() {
        return ((new StringBuilder()).append(Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "")).toString();
    }

    public static String getManufacturer() {
        return ((new StringBuilder()).append(Build.MANUFACTURER != null ? Build.MANUFACTURER : "")).toString();
    }
}
