package com.nearme.instant.router.provider;

import android.util.Log;

public final class DebugLogger {
    /**
     * log writes only while this is true, and it starts false.
     */
    private static boolean enabled = false;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
