/*
 * Reads a version number from an installed package's manifest meta-data. The value may be stored
 * as a number or as text that parses as a float. When that gives nothing positive, the result of
 * IntentLauncher.getMetaDataFloat is returned instead.
 */
package com.oppo.compat.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.elnorel.spycatsquad.XorCodec;
import com.deeplink.launch.util.IntentLauncher;

@SuppressWarnings("PMD.AvoidUsingShortType")
public final class SdkVersionReader {
    public static float getSdkVersion(Context context) {
        // -1 marks the value as not found. A missing package, missing key or unparsable text all
        // leave it unchanged, which sends control to the fallback lookup.
        float version = -1;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(XorCodec.decode("", ""), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.containsKey(XorCodec.decode("", ""))) {
                Object isVer = appInfo.metaData.get(XorCodec.decode("", ""));
                if (isVer != null) {
                    if (isVer instanceof Number) {
                        version = ((Number) isVer).floatValue();
                    } else {
                        // Text such as "2.1" parses to 2.1F. Non-numeric text throws
                        // NumberFormatException, which the Throwable branch catches.
                        version = Float.valueOf(isVer.toString());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch(Throwable t) {
            t.printStackTrace();
        }

        // Only strictly positive values are returned here. Zero or a negative value falls through
        // to the second lookup.
        if (version > 0) {
            return version;
        }

        return IntentLauncher.getMetaDataFloat(context.getPackageManager(), XorCodec.decode("", ""));
    }
}
