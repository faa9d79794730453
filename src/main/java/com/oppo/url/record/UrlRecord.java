package com.oppo.url.record;

import android.net.Uri;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public final class UrlRecord extends BaseRecord {
    private UrlRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static UrlRecord newUrlRecord(final Map<String, Object> inner) {return new UrlRecord(inner);}

    private static final String keyPath = XorCodec.decode("Eg==", "ghdfrdusk*8");

    public final String getDecodedPath() {
        String path = "";
        try {
            path = Uri.decode((String) get(keyPath));
        } catch (MissingParamException ignored) {
        }
        return path;
    }
}
