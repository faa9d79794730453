package com.nearme.plugin.framework;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class ApkFileParser {

    /** The versionCode of the APK at the path, or -1 when it is not an APK. */
    public static int getVersionCode(Context context, String path) {
        // Flags 0 asks for no extra package data. A missing or unparsable file gives null here,
        // hence -1.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? -1 : info.versionCode;
    }
}
