package com.deeplink.launch.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;

import java.util.List;

/**
 * 旧版本（2.0 以下）的深度链接：打开、分享、评分
 */
public final class DeepLink {
    /**
     * Each method below builds a URI from decoded text plus the given name or id and passes it to
     * start. Each returns whether an activity was started.
     */
    public static boolean openByName(Context context, String packageName) {
        return start(context, XorCodec.decode("", ""), packageName);
    }

    public static boolean openByNameAndSuffix(Context context, String name, String packageName) {
        return start(context, XorCodec.decode("", "") + name, packageName);
    }

    public static boolean openByIdAndName(Context context, String name, long id, String packageName) {
        // The id goes between the two decoded parts, and the name goes last.
        return start(context, XorCodec.decode("", "") + id + XorCodec.decode("", "") + name, packageName);
    }

    public static boolean shareByIdAndName(Context context, String name, long id, String packageName) {
        return start(context, XorCodec.decode("", "") + id + XorCodec.decode("", "") + name, packageName);
    }

    public static boolean shareByNameAndSuffix(Context context, String name, String packageName) {
        return start(context, XorCodec.decode("", "") + name, packageName);
    }

    public static boolean shareById(Context context, long id, String packageName) {
        return start(context, XorCodec.decode("", "") + id, packageName);
    }

    public static boolean shareByName(Context context, String packageName) {
        return start(context, XorCodec.decode("", ""), packageName);
    }

    public static boolean rateById(Context context, long id, String packageName) {
        return start(context, XorCodec.decode("", "") + id, packageName);
    }

    public static boolean rateByName(Context context, String packageName) {
        return start(context, XorCodec.decode("", ""), packageName);
    }

    /**
     * 有应用能处理该 URI 时以新任务打开
     * @return 是否已打开
     */
    public static boolean start(Context context, String uri, String packageName) {
        try {
            Intent intent = new Intent(XorCodec.decode("", ""), Uri.parse(uri));
            // A null or empty package lets any app that handles the URI take it.
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // Context may be an Application, and a non-Activity context can start an activity only
            // in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This is checked first, so a URI that no app handles returns false without calling
            // startActivity.
            List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolves != null && resolves.size() > 0) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // Any failure, such as a bad URI or a refused start, ends in false.
            e.printStackTrace();
        }
        return false;
    }
}
