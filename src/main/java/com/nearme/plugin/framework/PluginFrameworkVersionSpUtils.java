package com.nearme.plugin.framework;

import android.content.Context;
import android.content.SharedPreferences;

/** Installed and update versions of each plugin; Integer.MIN_VALUE when none. */
public final class PluginFrameworkVersionSpUtils {
    private final SharedPreferences sp;

    private PluginFrameworkVersionSpUtils(Context context) {
        // The application context keeps the prefs from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("plugin_framework_version", Context.MODE_PRIVATE);
    }

    public static PluginFrameworkVersionSpUtils getInstance(Context context) {
        // Each call makes a new wrapper, but the same named preferences file backs all of them, so
        // instances share state.
        return new PluginFrameworkVersionSpUtils(context);
    }

    public int getCurInstalledVersion(String apk) {
        return sp.getInt("installed_" + apk, Integer.MIN_VALUE);
    }

    public void saveCurInstalledVersion(String apk, int version) {
        // apply writes to disk in the background. A read right after this already sees the new
        // value.
        sp.edit().putInt("installed_" + apk, version).apply();
    }

    public int getUpdateVersion(String apk) {
        return sp.getInt("update_" + apk, Integer.MIN_VALUE);
    }

    public void saveUpdateVersion(String apk, int version) {
        sp.edit().putInt("update_" + apk, version).apply();
    }
}
