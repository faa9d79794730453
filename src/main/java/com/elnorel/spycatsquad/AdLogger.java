package com.elnorel.spycatsquad;

public final class AdLogger {

    /**
     * This gives the same result as XorCodec.decode for the same arguments.
     */
    public static String tag(String data, String key) {
        return XorCodec.decode(data, key);
    }
}
