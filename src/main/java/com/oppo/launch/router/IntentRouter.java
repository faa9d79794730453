/*
 * Routes launch requests and answers whether a package is supported. launch first rewrites the
 * target package through resolveTarget, then picks a handler by request path. Each specialized
 * handler checks that path again and defers to UriIntentHandler otherwise. canHandle checks
 * installed version codes, highest threshold first, and consults a smaller package list for each
 * older tier.
 */
package com.oppo.launch.router;

import android.content.Context;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.url.RequestParams;
import com.oppo.compat.version.SupportChecker;
import com.oppo.url.intent.PackageChecker;
import com.oppo.url.launch.secondary.FeatureChecker;
import com.oppo.url.record.BaseRecord;

import java.util.Map;

@SuppressWarnings({"PMD.AvoidInstantiatingObjectsInLoops"})
public final class IntentRouter {
    // Returns the target unchanged unless it equals one of two decoded names. In that case it
    // starts from a default and replaces it with the first of two candidate packages found
    // installed, checked in order.
    private static String resolveTarget(Context context, String target) {
        // && binds tighter than ||, so the test reads: empty, or (neither name A nor name B).
        if (TextUtils.isEmpty(target) || (! XorCodec.decode("", "").equals(target)) && (! XorCodec.decode("", "").equals(target))) {
            return target;
        }

        target = XorCodec.decode("", "");
        if (PackageUtils.isPackageInstalled(context, XorCodec.decode(
            "",
            ""))) {
            target = XorCodec.decode("", "");
        } else if (PackageUtils.isPackageInstalled(context, XorCodec.decode(
            "",
            ""))) {
            target = XorCodec.decode("", "");
        }
        return target;
    }

    public static boolean canHandle(Context context, String packageName, String sdk) {
        // One decoded package name bypasses the version tiers and asks SupportChecker, with sdk as
        // the package to look up.
        if (XorCodec.decode("", "").equals(packageName)) {
            return SupportChecker.isSupported(context, sdk);
        }
        String target = resolveTarget(context, packageName);

        if (XorCodec.decode("", "").equals(target)) {
            // 优先判断 5100 及以上版本
            if (PackageChecker.isInstalledAtLeast(context, XorCodec.decode("", ""), 5100)) {
                return true;
            } else if (PackageChecker.isInstalledAtLeast(context, XorCodec.decode("", ""),
                    4600)) {
                for (String app : PackageChecker.fullPackages) {
                    if (app.equals(sdk)) {
                        return true;
                    }
                }
            } else if (PackageChecker.isInstalledAtLeast(context, XorCodec.decode("", ""),
                    4550)) {
                for (String app : PackageChecker.extendedPackages) {
                    if (app.equals(sdk)) {
                        return true;
                    }
                }
            } else if (PackageChecker.isInstalledAtLeast(context, XorCodec.decode("", ""),
                    390)) {
                for (String app : PackageChecker.basicPackages) {
                    if (app.equals(sdk)) {
                        return true;
                    }
                }
            }
        } else if (XorCodec.decode("", "").equals(target)) {
            // At 2000000 or higher any sdk is accepted. Any version of at least 1 restricts sdk to
            // FeatureChecker.supportedPackages.
            if (PackageChecker.isInstalledAtLeast(context, XorCodec.decode("", ""), 2000000)) {
                return true;
            } else if (PackageChecker.isInstalledAtLeast(context, XorCodec.decode("", ""), 1)) {
                for (String app : FeatureChecker.supportedPackages) {
                    if (app.equals(sdk)) {
                        return true;
                    }
                }
            }
        }
        // Also reached when the resolved target matches neither branch.
        return false;
    }

    public static boolean launch(Context context, Map<String, Object> params) {
        // 按已安装的应用修正目标包名
        String target = BaseRecord.newBaseRecord(params).getTarget();
        target = resolveTarget(context, target);
        // A second BaseRecord over the same params map writes the corrected target. The handler
        // below receives that same map.
        BaseRecord.newBaseRecord(params).setTarget(target);

        IntentHandler routeHandler;
        String path = RequestParams.create(params).getPath();
        // An unknown path goes straight to UriIntentHandler.
        if (XorCodec.decode("", "").equals(path)) {
            routeHandler = new Api5100Handler();
        } else if (XorCodec.decode("", "").equals(path)) {
            routeHandler = new LegacyIntentHandler();
        } else if (XorCodec.decode("", "").equals(path)) {
            routeHandler = new Api2000000Handler();
        } else {
            routeHandler = new UriIntentHandler();
        }
        return routeHandler.handle(context, params);
    }
}
