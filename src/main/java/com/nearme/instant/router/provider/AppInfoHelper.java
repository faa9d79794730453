package com.nearme.instant.router.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.elnorel.spycatsquad.XorCodec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class AppInfoHelper {

    /**
     * 当前版本号
     * @param context 上下文
     * @return String
     */
    public static String getRouterVersion(Context context) {
        String v = XorCodec.decode("", "");
        if (isPackageNamed(context, XorCodec.decode("", ""))) {
            int major = readVersionMajor(context);
            int minor = readVersionMinor(context);
            int patch = readVersionPatch(context);
            if ((-1 != major) && (-1 != minor) && (-1 != patch)) {
                StringBuilder sb = new StringBuilder();
                sb.append(major);
                sb.append(XorCodec.decode("", ""));
                sb.append(minor);
                sb.append(XorCodec.decode("", ""));
                sb.append(patch);
                try {
                    v=URLEncoder.encode(sb.toString(), XorCodec.decode("", ""));
                } catch (UnsupportedEncodingException e) {
                    v=sb.toString();
                }
            }
        }
        return v;
    }

    /**
     * 判断Host应用信息中的包名是否与给定包名一致
     * @param context 上下文
     * @param packageName 包名
     * @return 是否一致
     */
    private static boolean isPackageNamed(Context context, String packageName) {
        boolean result = false;
        PackageManager localPackageManager = context.getPackageManager();
        try {
            ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(XorCodec.decode("", ""), 128);
            if ((localApplicationInfo != null) && (localApplicationInfo.packageName.equals(packageName))) {
                result = true;
            }
        } catch (Exception e) {
            // not installed
        }
        return result;
    }

    /**
     * 判断Host是否可用/存在
     * @param context 上下文
     * @return 是否存在
     */
    public static boolean isHostInstalled(Context context) {
        return isPackageNamed(context, XorCodec.decode("", ""));
    }

    /**
     * 读取Host meta-data中的整数值，读取失败返回-1
     * 
     * @param context 上下文
     * @return 整数值或-1
     */
    private static int readVersionMajor(Context context) {
        PackageManager localPackageManager = context.getPackageManager();
        int result = -1;
        try {
            ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(XorCodec.decode("", ""), 128);
            if (localApplicationInfo != null) {
                Object obj = localApplicationInfo.metaData.get(XorCodec.decode("", ""));
                if ((obj != null) && ((obj instanceof Integer))) {
                    result = (Integer) obj;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取Host meta-data中的整数值，读取失败返回-1
     * 
     * @param context 上下文
     * @return 整数值或-1
     */
    private static int readVersionMinor(Context context) {
        PackageManager localPackageManager = context.getPackageManager();
        int result = -1;
        try {
            ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(XorCodec.decode("", ""), 128);
            if (localApplicationInfo != null) {
                Object obj = localApplicationInfo.metaData.get(XorCodec.decode("", ""));
                if ((obj != null) && ((obj instanceof Integer))) {
                    result = (Integer) obj;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取Host meta-data中的整数值，读取失败返回-1
     * 
     * @param context 上下文
     * @return 整数值或-1
     */
    private static int readVersionPatch(Context context) {
        PackageManager localPackageManager = context.getPackageManager();
        int result = -1;
        try {
            ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(XorCodec.decode("", ""), 128);
            if (localApplicationInfo != null) {
                Object obj = localApplicationInfo.metaData.get(XorCodec.decode("", ""));
                if ((obj != null) && ((obj instanceof Integer))) {
                    result = (Integer) obj;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
