package com.oppo.url.record;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public final class NameRecord extends BaseRecord {
    private NameRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static NameRecord newNameRecord(final Map<String, Object> inner) {return new NameRecord(inner);}

    private static final String keyFirst = XorCodec.decode("FBoH", "ghdfrdusk*8");

    public final String getFirstName() {
        try {
            return (String) get(keyFirst);
        } catch (MissingParamException ignored) {
        }
        return "";
    }

    private static final String keyLast = XorCodec.decode("Exs=", "ghdfrdusk*8");

    public final String getLastName() {
        try {
            return (String) get(keyLast);
        } catch (MissingParamException ignored) {
        }
        return "";
    }
}
