/*
 * For one path, and only when SdkVersionReader reports a version below 2.0, hands the map to
 * SupportChecker.dispatch. Otherwise a new UriIntentHandler handles it.
 */
package com.oppo.launch.router;

import android.content.Context;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.RequestParams;
import com.oppo.compat.version.SdkVersionReader;
import com.oppo.compat.version.SupportChecker;

import java.util.Map;

public final class LegacyIntentHandler implements IntentHandler {
    @Override
    public boolean handle(Context context, Map<String, Object> params) {
        RequestParams requestParams = RequestParams.create(params);
        if (XorCodec.decode("", "").equals(requestParams.getPath())) {
            if (SdkVersionReader.getSdkVersion(context) < 2.0F) {
                // 版本号小于 2.0 时直接调用
                return SupportChecker.dispatch(context, params);
            }
        }

        return (new UriIntentHandler()).handle(context, params);
    }
}
