/*
 * Decides whether a package name is supported for the version reported by SdkVersionReader. It
 * also turns a parameter map into one DeepLink call chosen by the record type. The four static
 * arrays are tiers, one per version range. isSupported picks exactly one tier, so a name listed
 * only in a lower tier is rejected on a higher version. dispatch reads the type from a BaseRecord
 * and builds whichever extra record that type needs from the same map.
 */
package com.oppo.compat.version;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.deeplink.launch.util.DeepLink;
import com.oppo.url.model.result.code.ActionParams;
import com.oppo.url.model.result.code.CodeRecord;
import com.oppo.url.record.BaseRecord;
import com.oppo.url.record.LongRecord;
import com.oppo.url.record.StatusRecord;

import java.util.Map;

//判断当前应用是否支持
@SuppressWarnings({"PMD.AvoidInstantiatingObjectsInLoops", "PMD.AvoidUsingShortType"})
public final class SupportChecker {
    // Checked only when the version is positive but below the 1.2 tier.
    static String[] legacyPackages = new String[] {XorCodec.decode(
            "",
            "")};

    // Checked for versions from 1.2 up to, but not including, 2.0.
    static String[] v12Packages = new String[]
        {XorCodec.decode("", ""),
            XorCodec.decode("", "")};

    // Checked for versions from 2.0 up to, but not including, 2.1.
    static String[] v20Packages = new String[]
        {XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", ""),
            XorCodec.decode("", "")};

    // Checked for versions of 2.1 and above.
    static String[] v21Packages = new String[] {XorCodec.decode(
            "",
            ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode("", ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode("", ""),
        XorCodec.decode(
            "",
            ""),
        XorCodec.decode("", ""),
        XorCodec.decode("", ""),
        XorCodec.decode("", ""),
        XorCodec.decode("", "")
    };

    public static boolean isSupported(Context ctx, String packageName) {
        boolean isSupport = false;
        float sdkVer = SdkVersionReader.getSdkVersion(ctx);
        // Thresholds are tested from highest to lowest, so exactly one list is searched. Example:
        // 2.05 fails the 2.1 test and passes the 2.0 test, so only v20Packages is scanned.
        if (sdkVer >= 2.1F) {
            for (String app : v21Packages) {
                // 如果在支持列表中
                if(app.equals(packageName)) {
                    isSupport = true;
                    break;
                }
            }
        } else if (sdkVer >= 2.0F) {
            for(String app : v20Packages) {
                if(app.equals(packageName)) {
                    isSupport = true;
                    break;
                }
            }
        } else if (sdkVer >= 1.2F || (Math.abs(sdkVer - 1.2F) < 0.000001)) {
            for(String app : v12Packages) {
                if(app.equals(packageName)) {
                    isSupport = true;
                    break;
                }
            }
        } else if(sdkVer > 0) {
            for(String app:legacyPackages){
                if(app.equals(packageName)) {
                    isSupport = true;
                    break;
                }
            }
        }

        return isSupport;
    }

    // Compares the record type against each decoded name in order. The first match runs one
    // DeepLink call, and its result is returned. A type that matches nothing returns false.
    public static boolean dispatch(Context context, Map<String, Object> params) {
        boolean isSuccess = false;

        BaseRecord baseRecord = BaseRecord.newBaseRecord(params);
        if (baseRecord.getType().equals(XorCodec.decode("", ""))) {
            isSuccess = DeepLink.openByName(context, baseRecord.getPackageName());
        } else if (baseRecord.getType().equals(XorCodec.decode("", ""))) {
            StatusRecord statusRecord = StatusRecord.newStatusRecord(params);
            // The name comes from a StatusRecord built from the same map, while the package still
            // comes from baseRecord.
            isSuccess = DeepLink.openByNameAndSuffix(context, statusRecord.getName(), baseRecord.getPackageName());
        } else if (baseRecord.getType().equals(XorCodec.decode("", ""))) {
            CodeRecord codeRecord = CodeRecord.newCodeRecord(params);
            int readValue = codeRecord.readValue();
            long id = codeRecord.getSize();
            // The name is a decoded prefix, then readValue, then a decoded suffix. Example: a
            // readValue of 3 gives prefix, "3", suffix joined together.
            String name = new StringBuilder(XorCodec.decode("", "")).append(readValue).append(XorCodec.decode("", "")).toString();
            // A size above zero selects the id-based open. Zero or a negative size falls back to
            // the name-and-suffix form.
            if (id > 0) {
                isSuccess = DeepLink.openByIdAndName(context, name, id, baseRecord.getPackageName());
            } else {
                isSuccess = DeepLink.openByNameAndSuffix(context, name, baseRecord.getPackageName());
            }
        } else if (baseRecord.getType().equals(XorCodec.decode("", ""))) {
            // Same name and size rules as the open branch above, but routed to the share calls.
            CodeRecord codeRecord = CodeRecord.newCodeRecord(params);
            int readValue = codeRecord.readValue();
            long id = codeRecord.getSize();
            String name = new StringBuilder(XorCodec.decode("", "")).append(readValue).append(XorCodec.decode("", "")).toString();
            if (id > 0) {
                isSuccess = DeepLink.shareByIdAndName(context, name, id, baseRecord.getPackageName());
            } else {
                isSuccess = DeepLink.shareByNameAndSuffix(context, name, baseRecord.getPackageName());
            }
        } else if (baseRecord.getType().equals(XorCodec.decode("", ""))) {
            LongRecord appShareRecord = LongRecord.newLongRecord(params);
            isSuccess = DeepLink.shareById(context, appShareRecord.getSize(), baseRecord.getPackageName());
        } else if (baseRecord.getType().equals(XorCodec.decode("", ""))) {
            ActionParams appRateRecord = ActionParams.create(params);
            // The Integer 1 entry is added before getSize is read for the rate call.
            appRateRecord.put(XorCodec.decode("",
                ""), Integer.valueOf(1));
            isSuccess = DeepLink.rateById(context, appRateRecord.getSize(), baseRecord.getPackageName());
        } else if (baseRecord.getType().equals(XorCodec.decode("",
            ""))) {
            isSuccess = DeepLink.shareByName(context, baseRecord.getPackageName());
        } else if (baseRecord.getType().equals(XorCodec.decode("",
            ""))) {
            isSuccess = DeepLink.rateByName(context, baseRecord.getPackageName());
        } else if (baseRecord.getType().equals(XorCodec.decode("",
            ""))) {
            // 暂不处理
        } else if (baseRecord.getType().equals(XorCodec.decode("",
            ""))) {
            // 暂不处理
        }

        // Two recognized types have empty branches, so they return false just like unknown types.
        return isSuccess;
    }
}
