package com.deeplink.launch.util;

import android.content.pm.PackageManager;

import com.elnorel.spycatsquad.XorCodec;

public final class IntentLauncher {
    /**
     * 读取给定应用 meta-data 中的版本值（数字或数字字符串），读取失败返回-1
     */
    public static float getMetaDataFloat(PackageManager packageManager, String packageName) {
        try {
            // metaData is null when the app declares none; the resulting exception is caught below
            // and gives -1.
            Object value = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    .metaData.get(XorCodec.decode("", ""));
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
            if (value instanceof String) {
                // A string such as 2.5 gives 2.5f; a string that is not a number throws and gives
                // -1.
                return Float.parseFloat((String) value);
            }
        } catch (Throwable t) {
            // not installed, or no meta-data
        }
        // This is also reached when the key is missing, since a null value matches neither type.
        return -1;
    }
}
