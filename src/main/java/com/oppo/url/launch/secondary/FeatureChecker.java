package com.oppo.url.launch.secondary;

public final class FeatureChecker {
    /** 低于 2000000 版本时支持的调用方 */
    public static String[] supportedPackages = new String[0];
}
