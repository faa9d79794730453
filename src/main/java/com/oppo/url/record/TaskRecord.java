package com.oppo.url.record;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public final class TaskRecord extends LongRecord {
    private TaskRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static TaskRecord newTaskRecord(final Map<String, Object> inner) {return new TaskRecord(inner);}

    private static final String keyTitle = XorCodec.decode("", "");

    public final String getTitle() {
        try {
            return (String) get(keyTitle);
        } catch (MissingParamException ignored) {
        }
        return "";
    }

    private static final String keyPriority = XorCodec.decode("", "");

    public final int getPriority() {
        try {
            return getInt(keyPriority);
        } catch (MissingParamException ignored) {
        }
        return -1;
    }
}
