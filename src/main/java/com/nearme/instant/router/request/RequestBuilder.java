package com.nearme.instant.router.request;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.Instant;
import com.nearme.instant.router.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public final class RequestBuilder extends Instant.Builder {
    String uri;
    Callback callback;
    /** 进入URL的参数 */
    final Map params = new HashMap();
    /** 签名所用参数 */
    final Map headers = new HashMap();

    /**
     * Both credentials go into headers, so they sit with the signing parameters rather than the
     * URL parameters.
     */
    public RequestBuilder(String appId, String appSecret) {
        headers.put(XorCodec.decode("", ""), appId);
        headers.put(XorCodec.decode("", ""), appSecret);
    }

    @Override
    public final Instant.Builder setRequestUrl(String url) {
        uri = url;
        return this;
    }

    @Override
    public final Instant.Builder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public final Instant.Builder setFrom(String from) {
        // Calling setFrom again replaces the earlier value under the same key.
        params.put(XorCodec.decode("", ""), from);
        return this;
    }

    @Override
    public final BaseRequest build() {
        // Each build makes a new UrlRequest that shares this builder's maps. Building twice gives
        // two requests over the same params and headers.
        return new UrlRequest(this);
    }
}
