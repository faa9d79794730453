/*
 * For one path, and only when a decoded package's version code is below 5100, launches through
 * DirectLaunchHandler. All other cases go to a new UriIntentHandler.
 */
package com.oppo.launch.router;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.url.RequestParams;
import com.oppo.url.launch.primary.DirectLaunchHandler;

import java.util.Map;

public final class Api5100Handler implements IntentHandler {
    @Override
    public boolean handle(Context context, Map<String, Object> params) {
        RequestParams requestParams = RequestParams.create(params);
        // Both the path match and the version check must hold in the same test.
        if (XorCodec.decode("", "").equals(requestParams.getPath()) && PackageUtils.getVersionCode(context, XorCodec.decode("", "")) < 5100) {
                return DirectLaunchHandler.launch(context, params);
        }

        return (new UriIntentHandler()).handle(context, params);
    }
}
