package com.nearme.game.sdk.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.nearme.game.sdk.component.proxy.ProxyApiService;

import java.util.Collections;
import java.util.List;

public final class AppUtil {

    /**
     * Returns null when no running process has this pid, including when the process list cannot be
     * had.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses(context)) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /** Kills the process that hosts the proxy service, unless that is this process. */
    public static void exitSdkPluginProcess(Context context) {
        String processName;
        try {
            // The process name comes from the manifest entry of ProxyApiService; if that service
            // is not declared, nothing is killed.
            processName = context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, ProxyApiService.class), 0).processName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses(context)) {
            // Only processes with this app's uid and a pid other than the current one are killed,
            // so a call from the proxy process leaves that process running.
            if (info.pid != Process.myPid() && info.uid == Process.myUid()
                    && info.processName.equals(processName)) {
                Process.killProcess(info.pid);
            }
        }
    }

    private static List<ActivityManager.RunningAppProcessInfo> runningProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null list becomes an empty list, so callers loop without
        // null checks.
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        return list == null ? Collections.<ActivityManager.RunningAppProcessInfo>emptyList() : list;
    }
}
