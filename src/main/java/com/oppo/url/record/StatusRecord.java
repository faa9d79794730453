package com.oppo.url.record;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public final class StatusRecord extends LongRecord {
    private StatusRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static StatusRecord newStatusRecord(final Map<String, Object> inner) {return new StatusRecord(inner);}

    public final String getOwner() {
        try {
            return (String) get(XorCodec.decode("FwMD", "ghdfrdusk*8"));
        } catch (MissingParamException ignored) {
        }
        return "";
    }

    private static final String keyEnabled = XorCodec.decode("BhwA", "ghdfrdusk*8");

    public final boolean isEnabled() {
        try {
            return getBoolean(keyEnabled);
        } catch (MissingParamException ignored) {
        }
        return false;
    }
}
