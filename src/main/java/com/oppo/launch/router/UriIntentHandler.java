/*
 * Builds a URI from the request map and starts the first matching activity for it. For one host, a
 * package name, a millisecond timestamp and a TextCodec signature are copied into the request
 * before the URI is built. The path chooses the target package. startIntent then walks the
 * activities the package manager resolves and launches the first one the target rules allow.
 */
package com.oppo.launch.router;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.RequestParams;
import com.oppo.url.UrlBuilder;
import com.oppo.codec.text.TextCodec;
import com.oppo.url.record.NameRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class UriIntentHandler implements IntentHandler {
    /**
     * Returns true only after startActivity succeeds for one resolved activity. Any Throwable,
     * such as a missing activity, is printed and yields false.
     */
    private static boolean startIntent(Context context, Uri data, String target) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(new StringBuilder(
                    XorCodec.decode("",
                            "")).append(data).toString());
        }

        try {
            String pkg;
            Intent intentErrorFixer = new Intent();
            intentErrorFixer.setAction(XorCodec.decode("", ""));
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intentErrorFixer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentErrorFixer.setDataAndType(data, XorCodec.decode("", ""));
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(
                intentErrorFixer,
                32);

            if ((apps != null) && (apps.size() > 0)) {
                for (ResolveInfo ri : apps) {
                    pkg = ri.activityInfo.packageName;

                    // With a target set, only that package's activities qualify. With none, two
                    // decoded packages are skipped and the first other package wins.
                    if (! TextUtils.isEmpty(target)) {
                        if (! target.equals(pkg)) {
                            continue;
                        }
                    } else {
                        if (XorCodec.decode("", "").equals(pkg)) {
                            continue;
                        }

                        if (XorCodec.decode("", "").equals(pkg)) {
                            continue;
                        }
                    }

                    String cls = ri.activityInfo.name;
                    ComponentName cn = new ComponentName(pkg, cls);
                    // The copy keeps the action, flags, data and type, and adds only the explicit
                    // component.
                    Intent intent = new Intent(intentErrorFixer);
                    intent.setComponent(cn);
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    @SuppressWarnings({"PMD.AvoidInstantiatingObjectsInLoops"})
    @Override
    public boolean handle(Context context, Map<String, Object> params) {
        NameRecord record;
        RequestParams requestParams = RequestParams.create(params);
        // Only this host gets the signing step. Other hosts go straight to URI building.
        if (XorCodec.decode("", "").equals(requestParams.getHost())) {
            String time = String.valueOf(System.currentTimeMillis());
            record = NameRecord.newNameRecord(new HashMap());
            String appId = context.getPackageName();
            record.put(XorCodec.decode("", ""),
                appId);
            record.put(XorCodec.decode("", ""),
                String.valueOf(time));
            RequestParams targetParams = RequestParams.create(params);
            // The signature is TextCodec over getFirstName followed by getLastName. A null input
            // to TextCodec would give a null signature, but string concatenation never passes
            // null.
            String sign = TextCodec.encryptToString(record.getFirstName() + record.getLastName());
            record.put(XorCodec.decode("", ""), sign);

            Map<String, Object> recordMap = record.getMap();
            Iterator iterator = recordMap.entrySet().iterator();

            // Entries are copied before UrlBuilder reads params below, so that order must stay.
            while (iterator.hasNext()) {
                Entry<String, Object> entry = (Entry<String, Object>) iterator.next();
                targetParams.put(entry.getKey(), entry.getValue());
            }
        }

        Uri uri = Uri.parse(UrlBuilder.buildUrl(params));

        String pkg;
        // Each known path fixes a target package. Any other path leaves pkg null, so startIntent
        // takes the first resolved activity not in the two skipped packages.
        String path = requestParams.getPath();
        if (XorCodec.decode("", "").equals(path)) {
            pkg = XorCodec.decode("", "");
        } else if (XorCodec.decode("", "").equals(path)) {
            pkg = XorCodec.decode("", "");
        } else if (XorCodec.decode("", "").equals(path)) {
            pkg = XorCodec.decode("", "");
        } else {
            pkg = null;
        }

        return startIntent(context, uri, pkg);
    }
}
