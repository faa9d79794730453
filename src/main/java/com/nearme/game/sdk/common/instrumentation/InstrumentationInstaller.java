package com.nearme.game.sdk.common.instrumentation;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.game.sdk.common.hook.InstrumentationCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class InstrumentationInstaller {

    public static void init(Context context, InstrumentationCallback instrumentationCallback) {
        XorCodec.decode("", "");
        XorCodec.decode("", "");
        try {
            // Wrap the process-wide instrumentation obtained through reflection
            Class activitythreadClass = Class.forName(XorCodec.decode("", ""));
            Method currentActivtyThread = activitythreadClass.getDeclaredMethod(XorCodec.decode("", ""), new Class[0]);
            currentActivtyThread.setAccessible(true);
            Object currentActivity = currentActivtyThread.invoke(null, new Object[0]);
            Field instrumentationField = activitythreadClass.getDeclaredField(XorCodec.decode("", ""));
            instrumentationField.setAccessible(true);
            final Object baseInstrumentation = instrumentationField.get(currentActivity);
            instrumentationField.set(currentActivity, new ActivityTracker(context, (Instrumentation) baseInstrumentation, instrumentationCallback));
        } catch (Exception e) {
            XorCodec.decode("", "");
            new StringBuilder(XorCodec.decode("", "")).append(e.getMessage());
            e.printStackTrace();
        }
        try {
            if (context instanceof Activity) {
                Class activityClass = Class.forName(XorCodec.decode("", ""));
                Field instrumentationField = activityClass.getDeclaredField(XorCodec.decode("", ""));
                instrumentationField.setAccessible(true);
                final Object baseInstrumentation = instrumentationField.get(context);
                instrumentationField.set(context, new ActivityTracker(context, (Instrumentation) baseInstrumentation, instrumentationCallback));
            }
        } catch (Exception ex) {
            XorCodec.decode("", "");
            new StringBuilder(XorCodec.decode("", "")).append(ex.getMessage());
            ex.printStackTrace();
        }
        XorCodec.decode("", "");
        XorCodec.decode("", "");
    }
}
