package com.oppo.url.record;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.RequestParams;
import com.oppo.url.error.MissingParamException;

import java.util.Map;

/**
 * A {@link RequestParams} with specific key names
 */
public class BaseRecord extends RequestParams {
    protected BaseRecord(final Map<String, Object> inner) {
        super(inner);
    }

    public static BaseRecord newBaseRecord(final Map<String, Object> inner) {return new BaseRecord(inner);}

    private static final String keyName = XorCodec.decode("", "");

    public final String getName() {
        try {
            return (String) get(keyName);
        } catch (final MissingParamException ignored) {}
        return "";
    }

    private static final String keyDescription = XorCodec.decode("", "");
    public final String getDescription() {
        try {
            return (String) get(keyDescription);
        } catch (final MissingParamException ignored) {}
        return "";
    }
    private static final String keyCategory = XorCodec.decode("", "");
    public final String getCategory() {
        try {
            return (String) get(keyCategory);
        } catch (final MissingParamException ignored) {}
        return "";
    }
    private static final String keyLocation = XorCodec.decode("", "");
    public final String getLocation() {
        try {
            return (String) get(keyLocation);
        } catch (final MissingParamException ignored) {}
        return "";
    }
    private static final String keySummary = XorCodec.decode("", "");

    public final String getSummary() {
        try {
            return (String) get(keySummary);
        } catch (final MissingParamException ignored) {}
        return "";
    }

    private static final String keyType = XorCodec.decode("", "");

    public final String getType() {
        try {
            return (String) get(keyType);
        } catch (final MissingParamException ignored) {}
        return "";
    }

    private static final String keyPackageName = XorCodec.decode("", "");

    public final String getPackageName() {
        try {
            return (String) get(keyPackageName);
        } catch (final MissingParamException ignored) {}
        return "";
    }

    private static final String keyTarget = XorCodec.decode("", "");

    public final String getTarget() {
        try {
            return (String) get(keyTarget);
        } catch (final MissingParamException ignored) {}
        return "";
    }

    public final BaseRecord setTarget(String val) {
        return (BaseRecord) put(keyTarget, val);
    }
}
