package com.oppo.mobad.biz.tasks.config;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.device.DeviceBuildInfo;
import com.oppo.cmn.file.FileUtils;
import com.oppo.cmn.an.log.LogTool;

import java.io.File;

public final class StoragePaths {
    public static String getServerUrl(Context context) {
        if (context != null && isSdkDirReady(context)) {
            return XorCodec.decode("", "");
        }
        // The endpoint depends on the device manufacturer.
        String tempBrand = DeviceBuildInfo.getManufacturer().toUpperCase();
        char c = 65535;
        switch (tempBrand.hashCode()) {
            case -1881642058:
                if (tempBrand.equals(XorCodec.decode("", ""))) {
                    c = 1;
                    break;
                }
                break;
            case -602397472:
                if (tempBrand.equals(XorCodec.decode("", ""))) {
                    c = 0;
                    break;
                }
                break;
            case 2432928:
                if (tempBrand.equals(XorCodec.decode("", ""))) {
                    c = 2;
                    break;
                }
                break;
        }
        String encodedUrl;
        switch (c) {
            case 0:
                encodedUrl = "DxwQFgFeWlweS0gORQUCAUoaHQ5aVBIbCQkQDRkWRUlXCkcRCBsLG1wKTktIHlVJAQwaBA==";
                break;
            case 1:
                encodedUrl = "DxwQFgFeWlweS0gORQUCAUoHFgpGVQIFCwQbCBBdCEVVSB0KDx0KWhIPWRcRWUsVGgsC";
                break;
            default:
                encodedUrl = "DxwQFgFeWlweS0gORgUCAUoaAxtFVQgKDQoXShYcBgVNCQELCF0FEQBEXAlIGwwJBQ==";
                break;
        }
        return XorCodec.decode(encodedUrl, "");
    }

    public static String getBackupUrl(Context context) {
        if (context != null && isSdkDirReady(context)) {
            return XorCodec.decode("", "");
        }
        String tempBrand = DeviceBuildInfo.getManufacturer().toUpperCase();
        char c = 65535;
        switch (tempBrand.hashCode()) {
            case -1881642058:
                if (tempBrand.equals(XorCodec.decode("", ""))) {
                    c = 1;
                    break;
                }
                break;
            case -602397472:
                if (tempBrand.equals(XorCodec.decode("", ""))) {
                    c = 0;
                    break;
                }
                break;
            case 2432928:
                if (tempBrand.equals(XorCodec.decode("", ""))) {
                    c = 2;
                    break;
                }
                break;
        }
        String encodedBackupUrl;
        switch (c) {
            case 0:
                encodedBackupUrl = "DxwQFkhLWhIPUhUGDBdIHQoQAwdfSwoHBg8eAVsQBEcXBBgASQYMEQMATQ==";
                break;
            case 1:
                encodedBackupUrl = "DxwQFkhLWhIPUhUGDBdIAAEUHwZPVQgKDQoXShYcBgVbFwxLEhoABRgM";
                break;
            default:
                encodedBackupUrl = "DxwQFkhLWhIPUhYGDBdIHRQFHAZFWg4EAUgRCxhcCFpcSBwMAgIPEg==";
                break;
        }
        return XorCodec.decode(encodedBackupUrl, "");
    }

    private static String getExternalDir(Context context) {
        String externalDir = "";
        if (context != null) {
            try {
                if (FileUtils.isExternalStorageMounted()) {
                    externalDir = context.getExternalFilesDir(XorCodec.decode("", "")).getAbsolutePath();
                }
            } catch (Exception e) {
                LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            }
        }
        return externalDir;
    }

    private static boolean isSdkDirReady(Context context) {
        boolean ready = false;
        if (context != null && FileUtils.pathExists(getExternalDir(context) + File.separator + XorCodec.decode("", ""))) {
            ready = true;
        }
        LogTool.log(XorCodec.decode("", ""), new StringBuilder(XorCodec.decode("", "")).append(ready).toString());
        return ready;
    }
}
