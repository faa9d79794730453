package com.nearme.instant.router.request;

import android.content.Context;
import android.text.TextUtils;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.provider.ProviderBridge;
import com.nearme.instant.router.url.UrlHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class UrlRequest extends BaseRequest {

    UrlRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    public final void request(Context context) {
        Map urlParams = new HashMap();
        if (!TextUtils.isEmpty(uri)) {
            Map tempParams = UrlHelper.parseUrl(uri);
            if (tempParams != null && !tempParams.isEmpty()) {
                urlParams.putAll(tempParams);
            }
        }
        if (jsonParams != null && jsonParams.size() > 0 && params.containsKey(XorCodec.decode("", ""))) {
            String realJsonString = (String) params.get(XorCodec.decode("", ""));
            try {
                JSONObject json = new JSONObject(realJsonString);

                Iterator it = jsonParams.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    json.put(key, jsonParams.get(key));
                }
                params.put(XorCodec.decode("", ""), json.toString());
            } catch (Exception e) {}
        }
        urlParams.putAll(params);

        if (!urlParams.containsKey(XorCodec.decode("", ""))) {
            urlParams.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
        }
        if (!urlParams.containsKey(XorCodec.decode("", ""))) {
            urlParams.put(XorCodec.decode("", ""), XorCodec.decode("", ""));
        }

        ProviderBridge.insertAsync(
                context.getApplicationContext(),
                UrlHelper.buildUrl(urlParams),
                params,
                headers,
                jsonParams,
                extras,
                callback
        );
    }
}
