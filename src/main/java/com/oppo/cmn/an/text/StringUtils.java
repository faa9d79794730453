package com.oppo.cmn.an.text;

/**
 * Empty-string checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the string is null or has no characters. */
    public static boolean isEmpty(String s) {
        // Only null and "" count, so a string of spaces is not empty.
        return s == null || s.length() == 0;
    }
}
