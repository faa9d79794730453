package com.oppo.url.model.result.code;

import com.oppo.url.record.LongRecord;

import java.util.Map;

/**
 * A {@link LongRecord} for rating actions
 */
public final class ActionParams extends LongRecord {
    private ActionParams(final Map<String, Object> inner) {
        super(inner);
    }

    public static ActionParams create(final Map<String, Object> inner) {return new ActionParams(inner);}
}
