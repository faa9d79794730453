package com.nearme.instant.router.request;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.Instant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder extends Instant.FromBuilder {
    private Map params = new HashMap();

    @Override
    public final Instant.FromBuilder set(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public final Instant.FromBuilder setScene(String scene) {
        params.put(XorCodec.decode("Cg==", "ghdfrdusk*8"), scene);
        return this;
    }

    @Override
    public final Instant.FromBuilder setTraceId(String traceId) {
        params.put(XorCodec.decode("Ew==", "ghdfrdusk*8"), traceId);
        return this;
    }

    @Override
    public final String build() {
        JSONObject object = new JSONObject();
        try {
            Iterator it = params.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                object.put(key, params.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }
}
