package com.oppo.cmn.an.e.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;

import java.util.List;

/**
 * 应用处于前台所需工具
 * 
 */
public final class ForegroundUtils {

    /**
     * ActivityManager
     */
    private static ActivityManager activityManager = null;

    /**
     * 是否在前台
     * 
     * @param context
     * @return boolean
     */
    public static boolean isAppInForeground(Context context) {
        boolean ret = false;
        try {
            ret = isTopActivity(context, context.getPackageName()) && isProcessForeground(context, context.getPackageName());
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + ret);
        return ret;
    }

    /**
     * 最上层任务的顶部Activity是否属于指定包
     * 
     * @param context
     * @param ownPackage
     * @return boolean
     */
    private static boolean isTopActivity(Context context, String ownPackage) {
        boolean ret = false;
        try {
            ActivityManager m = getActivityManager(context);
            if (null != m && !StringUtils.isEmpty(ownPackage)) {
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = m.getRunningTasks(1);
                if (!runningTaskInfos.isEmpty()) {
                    ComponentName component = runningTaskInfos.get(0).topActivity;
                    ret = null != component && component.getPackageName().equals(ownPackage);
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
                + (ownPackage == null ? XorCodec.decode("", "") : ownPackage)
                + XorCodec.decode("", "") + ret);
        return ret;
    }

    /**
     * 获取ActivityManager
     * 
     * @param context
     * @return ActivityManager
     */
    private static ActivityManager getActivityManager(Context context) {
        if (null == activityManager && null != context) {
            activityManager = (ActivityManager) context.getApplicationContext().getSystemService(XorCodec.decode("", ""));
        }
        return activityManager;
    }

    /**
     * 指定进程是否为前台进程
     * 
     * @param context
     * @param ownPackage
     * @return boolean
     */
    private static boolean isProcessForeground(Context context, String ownPackage) {
        boolean ret = false;
        try {
            ActivityManager m = getActivityManager(context);
            if (null != m && !StringUtils.isEmpty(ownPackage)) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcInfos = m.getRunningAppProcesses();
                if (null != runningAppProcInfos && runningAppProcInfos.size() > 0) {
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcInfos) {
                        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
                                + runningAppProcessInfo.processName
                                + XorCodec.decode("", "")
                                + runningAppProcessInfo.importance);
                        if (ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == runningAppProcessInfo.importance &&
                                runningAppProcessInfo.processName.equals(ownPackage)) {
                            ret = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "")
                + (ownPackage == null ? XorCodec.decode("", "") : ownPackage)
                + XorCodec.decode("", "") + ret);
        return ret;
    }

}
