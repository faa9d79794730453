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

    public static String getProduct() {
        return ((new StringBuilder()).append(Build.PRODUCT != null ? Build.PRODUCT : "")).toString();
    }

    public static String getDevice() {
        return ((new StringBuilder()).append(Build.DEVICE != null ? Build.DEVICE : "")).toString();
    }

    public static void setBrand(String s) {
        brand = s != null ? s : "";
    }

    public static String getBrand() {
        return brand;
    }

    private static volatile String brand = "";
}
