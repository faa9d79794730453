package com.nearme.instant.router.request;

import android.content.Context;

import com.nearme.instant.router.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest {
    protected String uri;
    protected Map params;
    protected Map headers;
    /**
     * These two start empty for each request. params and headers are the builder's own map
     * objects, so later builder edits show up here.
     */
    protected Map jsonParams = new HashMap();
    protected Map extras = new HashMap();
    protected Callback callback;

    BaseRequest(RequestBuilder builder) {
        uri = builder.uri;
        params = builder.params;
        headers = builder.headers;
        callback = builder.callback;
    }

    public abstract void request(Context context);
}
