package com.nearme.plugin.framework;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    public static boolean sDebug;
    private static String sTag;

    public static void logInit(boolean debug, String tag) {
        sDebug = debug;
        sTag = tag;
    }

    public static void log(String tag, String msg) {
        if (sDebug) {
            // A null or empty tag falls back to the one given to logInit, which is null until
            // logInit runs.
            Log.d(TextUtils.isEmpty(tag) ? sTag : tag, msg);
        }
    }
}
