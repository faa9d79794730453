/*
 * Sends one request path to SpecialLaunchHandler when a decoded package's version code is below
 * 2000000. Every other request, including that path on newer versions, is sent to a new
 * UriIntentHandler.
 */
package com.oppo.launch.router;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.packages.PackageUtils;
import com.oppo.url.RequestParams;
import com.oppo.url.launch.secondary.SpecialLaunchHandler;

import java.util.Map;

public final class Api2000000Handler implements IntentHandler {
    @Override
    public boolean handle(Context context, Map<String, Object> params) {
        RequestParams requestParams = RequestParams.create(params);
        if (XorCodec.decode("", "").equals(requestParams.getPath())) {
            if (PackageUtils.getVersionCode(context, XorCodec.decode("", "")) < 2000000) {
                // 版本号小于 2000000 时直接调用
                return SpecialLaunchHandler.launch(context, params);
            }
        }

        return (new UriIntentHandler()).handle(context, params);
    }
}
