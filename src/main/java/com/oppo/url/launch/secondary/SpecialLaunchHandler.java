package com.oppo.url.launch.secondary;

import android.content.Context;

import com.deeplink.launch.util.DeepLink;
import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.UrlBuilder;

import java.util.Map;

public final class SpecialLaunchHandler {
    /**
     * 目标应用版本低于 2000000 时不经 URI 路由，以指定包名的 Intent 直接打开
     */
    public static boolean launch(Context context, Map<String, Object> params) {
        return DeepLink.start(context, UrlBuilder.buildUrl(params), XorCodec.decode("", ""));
    }
}
