/*
 * Gates logging on a static flag that starts false. Callers check isEnabled before building a
 * message.
 */
package com.oppo.launch.router;

import com.elnorel.spycatsquad.XorCodec;

public final class DebugLog {
    private static boolean enabled = false;

    public static void log(String message) {
        if(enabled) {
            String tag = XorCodec.decode("",
                "");
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
