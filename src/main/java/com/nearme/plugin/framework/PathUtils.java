package com.nearme.plugin.framework;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Where the plugin's files live, all under the app's private dirs: an installed plugin
 * "&lt;apk&gt;_&lt;version&gt;.apk" (the name the asset carries too), its temp copy and a downloaded update.
 */
public final class PathUtils {
    /** Matches a whole plugin file name; group 2 is its decimal version. */
    public static Pattern createPluginPattern(String apk) {
        // quote makes dots and other regex characters in the apk name match literally. For
        // example, with apk "a.b", matches() accepts "a.b_12.apk" with group 2 "12", but rejects
        // "axb_12.apk".
        return Pattern.compile("(" + Pattern.quote(apk) + ")_(\\d+)\\.apk");
    }

    public static String getPluginUpdatePath(Context context, String apk, int version) {
        return pluginFile(context.getDir("plugin_update", Context.MODE_PRIVATE), apk, version);
    }

    public static String getPluginTempPath(Context context, String apk, int version) {
        return pluginFile(context.getDir("plugin_temp", Context.MODE_PRIVATE), apk, version);
    }

    public static String getPluginInstallPath(Context context, String apk, int version) throws IOException {
        File dir = context.getDir("plugin", Context.MODE_PRIVATE);
        // getDir creates the dir when it is missing, so this throws only when creation failed or
        // something else that is not a directory stands at that path.
        if (!dir.isDirectory()) {
            throw new IOException("no plugin dir " + dir);
        }
        return pluginFile(dir, apk, version);
    }

    /** Nothing here caches versions: the installed one is read back from PluginFrameworkVersionSpUtils. */
    public static void updateVersionCache(String apk, int version) {
    }

    public static String getLibPath(Context context) {
        return context.getDir("plugin_lib", Context.MODE_PRIVATE).getPath();
    }

    public static String getOptimizedDexPath(Context context) {
        return context.getDir("plugin_dex", Context.MODE_PRIVATE).getPath();
    }

    private static String pluginFile(File dir, String apk, int version) {
        // For example, apk "core" with version 7 gives "<dir>/core_7.apk". A negative version
        // gives "core_-7.apk", which the plugin pattern does not match.
        return new File(dir, apk + "_" + version + ".apk").getPath();
    }
}
