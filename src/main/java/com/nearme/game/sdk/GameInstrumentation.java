package com.nearme.game.sdk;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.elnorel.spycatsquad.TextCodec;
import com.nearme.plugin.framework.LogUtils;

public class GameInstrumentation extends Instrumentation {
    private static boolean ogcLaunch;
    private Context context;
    private ComponentName launchComponent;
    private Instrumentation baseInstrumentation;

    public GameInstrumentation(Context context, Instrumentation baseInstrumentation) {
        super();
        this.context = context;
        this.baseInstrumentation = baseInstrumentation;
    }

    private void applyLaunchIntent(Context context, Intent intent) {
        String str = TextCodec.decode("");
        if (launchComponent == null) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchComponent = (launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null);
            LogUtils.log(str, new StringBuilder(TextCodec.decode("")).append(launchComponent).toString());
        }
        LogUtils.log(str, new StringBuilder(TextCodec.decode("")).append(intent.getComponent()).toString());
        if (launchComponent != null && launchComponent.equals(intent.getComponent())) {
            ogcLaunch = intent.getBooleanExtra(TextCodec.decode(""), false);
            LogUtils.log(str, new StringBuilder(TextCodec.decode("")).append(ogcLaunch).toString());
        }
    }

    public static boolean startFromOgc() {
        return ogcLaunch;
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        LogUtils.log(TextCodec.decode(""), new StringBuilder(TextCodec.decode("")).append(intent).toString());
        applyLaunchIntent(activity, intent);
        this.baseInstrumentation.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public Activity newActivity(ClassLoader classLoader, String str, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        LogUtils.log(TextCodec.decode(""), new StringBuilder(TextCodec.decode("")).append(intent).toString());
        applyLaunchIntent(this.context, intent);
        return this.baseInstrumentation.newActivity(classLoader, str, intent);
    }
}
