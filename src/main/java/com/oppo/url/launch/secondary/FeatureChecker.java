package com.oppo.url.launch.secondary;

import android.content.Context;

import com.oppo.url.intent.PackageChecker;

public final class FeatureChecker {
    /** 低于 2000000 版本时支持的调用方 */
    public static String[] supportedPackages = new String[0];

    public static boolean isInstalledAtLeast(Context context, String packageName, int minVersionCode) {
        return PackageChecker.isInstalledAtLeast(context, packageName, minVersionCode);
    }
}
