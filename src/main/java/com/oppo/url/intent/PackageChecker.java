package com.oppo.url.intent;

import android.content.Context;

import com.oppo.cmn.an.packages.PackageUtils;

public final class PackageChecker {
    /** 4600 及以上版本支持的调用方 */
    public static String[] fullPackages = new String[0];
    /** 4550 及以上版本支持的调用方 */
    public static String[] extendedPackages = new String[0];
    /** 390 及以上版本支持的调用方 */
    public static String[] basicPackages = new String[0];

    /**
     * 给定包名已安装且版本号不低于 minVersionCode
     */
    public static boolean isInstalledAtLeast(Context context, String packageName, int minVersionCode) {
        return PackageUtils.getVersionCode(context, packageName) >= minVersionCode;
    }
}
