package com.oppo.cmn.an.packages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.elnorel.spycatsquad.StringDecoder;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class PackageUtils {

    /**
     * 缓存对象
     */
    private static PackageManager cachedPackageManager = null;

    /**
     * 是否有某系统特征.
     */
    public static boolean hasDeviceFeature(final Context context) {
        boolean hasFeature = false;
        if (context != null) {
            try {
                hasFeature = getPackageManager2(context)
                        .hasSystemFeature(StringDecoder.decode(
                                "",
                        ""));
            } catch (Exception e) {
                LogTool.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        LogTool.debug(StringDecoder.decode("", ""),
        StringDecoder.decode("",
        "") + hasFeature);
        return hasFeature;
    }

    /**
     * 判断是否存在匹配给定意图的activity.
     *
     * @param context 上下文
     * @param intent  给定的意图
     * @return true：存在, false：不存在
     */
    public static boolean canResolveActivity(final Context context,
            final Intent intent) {
        boolean exist = false;
        if (context != null) {
            try {
                exist = getPackageManager2(context).resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY) != null;
            } catch (Exception e) {
                LogTool.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        LogTool.debug(StringDecoder.decode("", ""),
        StringDecoder.decode("",
        "") + intent.toString() + StringDecoder.decode("",
        "") + exist);
        return exist;
    }

    /**
     * 判断是否存在匹配给定意图的service.
     *
     * @param context 上下文
     * @param intent  意图
     * @return true：存在, false：不存在
     */
    public static boolean canResolveService(final Context context,
            final Intent intent) {
        boolean exist = false;
        if (context != null) {
            try {
                exist = getPackageManager2(context).resolveService(intent,
                        PackageManager.MATCH_DEFAULT_ONLY) != null;
            } catch (Exception e) {
                LogTool.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        LogTool.debug(StringDecoder.decode("", ""),
        StringDecoder.decode("",
        "") + intent.toString() + StringDecoder.decode("",
        "") + exist);
        return exist;
    }

    /**
     * 判断调用方或自身是否拥有给定权限.
     *
     * @param context    上下文
     * @param permission 权限
     * @return true：存在, false：不存在
     */
    public static boolean hasPermission(final Context context,
            final String permission) {
        boolean exist = false;
        if (context != null) {
            try {
                if (!StringUtils.isEmpty(permission)) {
                    int permissionState = context.checkCallingOrSelfPermission(
                            permission);
                    exist = permissionState == PackageManager.PERMISSION_GRANTED;
                }
            } catch (Exception e) {
                LogTool.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (permission == null ? StringDecoder.decode("",
                        "") : permission)
                        + StringDecoder.decode("", "") + exist);
        return exist;
    }

    /**
     * 判断给定包名是否已经安装.
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true:存在，false：不存在
     */
    public static boolean isPackageInstalled(final Context context,
            final String packageName) {
        boolean installed = false;
        if (context != null) {
            try {
                if (!StringUtils.isEmpty(packageName)) {
                    PackageManager pm = getPackageManager2(context);
                    if (pm != null) {
                        try {
                            ApplicationInfo info = pm.getApplicationInfo(
                                    packageName,
                                    PackageManager.GET_META_DATA);
                            installed = info != null;
                        } catch (Exception e) {
                            // 不存在，不处理
                        }
                    }
                }
            } catch (Exception e) {
                LogTool.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (packageName == null ? StringDecoder.decode("",
                        "") : packageName)
                        + StringDecoder.decode("", "") + installed);
        return installed;
    }

    /**
     * 获取给定包名的程序的版本号.
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 版本号（仅在包已安装情况下有效），负值：无效，非负：有效
     */
    public static int getVersionCode(final Context context,
            final String packageName) {
        PackageManager pm = null;
        int versionCode = -1;
        try {
            pm = getPackageManager2(context);
            if (pm != null && !StringUtils.isEmpty(packageName)) {
                try {
                    PackageInfo pi = pm.getPackageInfo(packageName, 0);
                    versionCode = pi.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    LogTool.warn(StringDecoder.decode("", ""),
                            StringDecoder.decode(
                                    "",
                                    ""), e);
                }
            }
        } catch (Exception ex) {
            LogTool.debug(StringDecoder.decode("", ""), "", ex);
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (packageName == null ? StringDecoder.decode("",
                        "") : packageName)
                        + StringDecoder.decode("", "")
                        + versionCode);
        return versionCode;
    }

    /**
     * 获取给定包名的程序的版本名称.
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 版本名称（仅在包已安装情况下有效），无效时返回空串
     */
    public static String getVersionName(final Context context,
            final String packageName) {
        PackageManager pm = null;
        String versionName = "";
        try {
            pm = getPackageManager2(context);
            if (pm != null && !StringUtils.isEmpty(packageName)) {
                try {
                    PackageInfo pi = pm.getPackageInfo(packageName, 0);
                    versionName = pi.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    LogTool.warn(StringDecoder.decode("", ""),
                            StringDecoder.decode(
                                    "",
                                    ""), e);
                }
            }
        } catch (Exception ex) {
            LogTool.debug(StringDecoder.decode("", ""), "", ex);
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (packageName == null ? StringDecoder.decode("",
                        "") : packageName)
                        + StringDecoder.decode("", "")
                        + (versionName == null ? ""
                        : versionName));
        return (versionName == null ? "" : versionName);
    }

    /**
     * 通过包名启动应用，其必须对外部有显示的activity列表.
     * （已有的activity列表中有匹配这个包名的,拥有android.intent.action.MAIN的activity）
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true：成功，false：失败
     */
    public static boolean launchApp(final Context context,
            final String packageName) {
        boolean launched = false;
        if (context != null) {
            try {
                if (!StringUtils.isEmpty(packageName)) {
                    PackageManager pm = getPackageManager2(context);
                    if (pm != null) {
                        try {
                            Intent i = pm.getLaunchIntentForPackage(packageName);
                            if (i != null) {
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                                launched = true;
                            }
                        } catch (Exception e) {
                            LogTool.debug(StringDecoder.decode("", ""), "", e);
                        }
                    }
                }
            } catch (Exception e) {
                LogTool.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (packageName == null ? StringDecoder.decode("",
                        "") : packageName)
                        + StringDecoder.decode("", "") + launched);
        return launched;
    }

    /**
     * 获取应用图标.
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 不为null：通过，null：失败
     */
    public static Drawable getAppIcon(final Context context,
            final String packageName) {
        Drawable icon = null;
        try {
            PackageManager pm = getPackageManager2(context);
            if (pm != null && !StringUtils.isEmpty(packageName)) {
                try {
                    icon = pm.getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    LogTool.warn(StringDecoder.decode("", ""),
                            StringDecoder.decode(
                                    "",
                                    ""), e);
                    icon = null;
                }
            }
        } catch (Exception ex) {
            LogTool.debug(StringDecoder.decode("", ""), "", ex);
            icon = null;
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (packageName == null ? StringDecoder.decode("",
                        "") : packageName)
                        + StringDecoder.decode("", "") + (icon == null ? StringDecoder.decode("", "") : icon));
        return icon;
    }

    /**
     * 获取应用名称.
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 非空串：成功，空串：失败
     */
    public static String getAppLabel(final Context context,
            final String packageName) {
        String label = "";
        if (context != null) {
            try {
                if (!StringUtils.isEmpty(packageName)) {
                    PackageManager pm = getPackageManager2(context);
                    if (pm != null) {
                        try {
                            ApplicationInfo info = pm.getApplicationInfo(
                                    packageName,
                                    PackageManager.GET_META_DATA);
                            if (info != null) {
                                label = info.loadLabel(pm).toString();
                            }
                        } catch (Exception e1) {
                            LogTool.debug(StringDecoder.decode("", ""), "", e1);
                        }
                    }
                }
            } catch (Exception ex) {
                LogTool.debug(StringDecoder.decode("", ""), "", ex);
            }
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (packageName == null ? StringDecoder.decode("",
                        "") : packageName)
                        + StringDecoder.decode("", "") + label);
        return label;
    }

    /**
     * 获取PackageManager.
     *
     * @param context 上下文
     * @return PackageManager
     */
    private static PackageManager getPackageManager2(final Context context) {
        if (cachedPackageManager == null && context != null) {
            cachedPackageManager = context.getApplicationContext()
                    .getPackageManager();
        }
        return cachedPackageManager;
    }

    /**
     * 获取安装应用的包名列表.
     *
     * @param context 上下文
     * @return 包名列表
     */
    public static List<String> getInstalledPackageNames(final Context context) {
        List<String> dataList = null;
        try {
            PackageManager packageManager = getPackageManager2(context);
            if (packageManager != null) {
                List<ApplicationInfo> infoList = packageManager
                        .getInstalledApplications(
                                PackageManager.MATCH_UNINSTALLED_PACKAGES);
                if (infoList != null && infoList.size() > 0) {
                    dataList = new ArrayList<String>();
                    for (ApplicationInfo info : infoList) {
                        if (info != null) {
                            dataList.add(info.packageName);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogTool.debug(StringDecoder.decode("", ""), "", ex);
        }
        LogTool.debug(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        "")
                        + (dataList != null ? dataList
                        : StringDecoder.decode("", "")));
        return dataList;
    }
}
