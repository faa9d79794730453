package com.oppo.url.model.result.code;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;
import com.oppo.url.record.LongRecord;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public final class CodeRecord extends LongRecord {
    final String valueKey = XorCodec.decode("Bgs=", "ghdfrdusk*8");

    private CodeRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static CodeRecord newCodeRecord(final Map<String, Object> inner) {return new CodeRecord(inner);}

    public final int readValue() {
        try {
            return getInt(valueKey);
        } catch (MissingParamException ignored) {
        } catch (NumberFormatException ignored) {}
        return -1;
    }
}
