package com.oppo.url.record;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public class LongRecord extends BaseRecord {
    protected LongRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static LongRecord newLongRecord(final Map<String, Object> inner) {return new LongRecord(inner);}

    private static final String keySize = XorCodec.decode("Dgw=", "ghdfrdusk*8");

    public final long getSize() {
        try {
            return getLong(keySize);
        } catch (MissingParamException ignored) {
        } catch (NumberFormatException ignored) {}
        return -1;
    }
}
