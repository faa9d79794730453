package com.nearme.game.sdk.common.instrumentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.game.sdk.GameInstrumentation;
import com.nearme.game.sdk.common.hook.InstrumentationCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityTracker extends GameInstrumentation {
    private static boolean debugEnabled;
    private static boolean verboseLogging;
    public static List<Activity> mActivities;
    private final InstrumentationCallback callback;
    private Context appContext;
    private String topActivityClass;

    static {
        ActivityTracker.debugEnabled = false;
        ActivityTracker.verboseLogging = false;
        ActivityTracker.mActivities = new ArrayList<Activity>();
    }

    public static void finishGameActivities() {
        try {
            Iterator<Activity> iterator = ActivityTracker.mActivities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.isFinishing()) {
                    continue;
                }
                iterator.remove();
                XorCodec.decode("", "");
                new StringBuilder(XorCodec.decode("", "")).append(activity.getLocalClassName());
                activity.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(0);
        }
    }

    private void refreshTopActivity(Context context) {
        topActivityClass = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(XorCodec.decode("", ""));
        if (activityManager == null) {
            return;
        }
        List runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0) {
            ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) runningTasks.get(0);
            if (runningTaskInfo != null) {
                ComponentName componentName = runningTaskInfo.baseActivity;
                if (componentName != null) {
                    topActivityClass = componentName.getClassName();
                }
            }
        }
    }

    private static boolean isOwnPackage(Activity activity, Context context) {
        return isSamePackage(activity, context);
    }

    private static boolean isSamePackage(Activity activity, Context context) {
        return TextUtils.equals(activity.getPackageName(), context.getPackageName());
    }

    private boolean isTopActivity(Activity activity) {
        return TextUtils.equals(activity.getComponentName().getClassName(), topActivityClass);
    }

    @Override
    public final void callActivityOnCreate(Activity activity, Bundle bundle) {
        super.callActivityOnCreate(activity, bundle);
        if (isSamePackage(activity, appContext)) {
            mActivities.add(activity);
            refreshTopActivity(appContext);
            if (isTopActivity(activity)) {
                callback.onActivityCreate(activity);
                if (debugEnabled) {
                    XorCodec.decode("", "");
                    new StringBuilder(XorCodec.decode("", "")).append(activity.getLocalClassName());
                }
            }
        }
    }

    @Override
    public final void callActivityOnDestroy(Activity activity) {
        super.callActivityOnDestroy(activity);
        mActivities.remove(activity);
        if (isSamePackage(activity, appContext)) {
            refreshTopActivity(appContext);
            if (isTopActivity(activity)) {
                callback.onActivityDestroy(activity);
                if (debugEnabled) {
                    XorCodec.decode("", "");
                    new StringBuilder(XorCodec.decode("", "")).append(activity.getLocalClassName());
                }
            }
        }
    }

    @Override
    public final void callActivityOnPause(Activity activity) {
        super.callActivityOnPause(activity);
        if (verboseLogging) {
            XorCodec.decode("", "");
            new StringBuilder(XorCodec.decode("", "")).append(activity.getPackageName())
                    .append(XorCodec.decode("", "")).append(appContext.getPackageName());
        }
        if (isOwnPackage(activity, appContext)) {
            callback.onActivityPause(activity);
            if (debugEnabled) {
                XorCodec.decode("", "");
                new StringBuilder(XorCodec.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }

    @Override
    public final void callActivityOnResume(Activity activity) {
        super.callActivityOnResume(activity);
        if (verboseLogging) {
            XorCodec.decode("", "");
            new StringBuilder(XorCodec.decode("", "")).append(activity.getPackageName())
                    .append(XorCodec.decode("", "")).append(appContext.getPackageName());
        }
        if (isOwnPackage(activity, appContext)) {
            callback.onActivityResume(activity);
            if (debugEnabled) {
                XorCodec.decode("", "");
                new StringBuilder(XorCodec.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }

    @Override
    public final void callActivityOnStart(Activity activity) {
        super.callActivityOnStart(activity);
        if (isOwnPackage(activity, appContext)) {
            callback.onActivityStart(activity);
            if (debugEnabled) {
                XorCodec.decode("", "");
                new StringBuilder(XorCodec.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }

    @Override
    public final void callActivityOnStop(Activity activity) {
        super.callActivityOnStop(activity);
        if (isOwnPackage(activity, appContext)) {
            callback.onActivityStop(activity);
            if (debugEnabled) {
                XorCodec.decode("", "");
                new StringBuilder(XorCodec.decode("", "")).append(activity.getLocalClassName());
            }
        }
    }

    public ActivityTracker(Context context, Instrumentation baseInstrumentation, InstrumentationCallback instrumentationCallback) {
        super(context, baseInstrumentation);
        try {
            // Marker files on external storage switch on the extra diagnostics
            String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
            if (new File(externalStoragePath + File.separator + XorCodec.decode("", "")).exists()) {
                ActivityTracker.debugEnabled = true;
            }
            if (new File(externalStoragePath + File.separator + XorCodec.decode("", "")).exists()) {
                ActivityTracker.verboseLogging = true;
            }
        } catch (Exception ex) {
        }
        callback = instrumentationCallback;
        appContext = context.getApplicationContext();
        refreshTopActivity(appContext);
    }
}
