package com.oppo.url.record;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.error.MissingParamException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a weakly referenced parameter map.
 */
public class ParamBag {
    protected WeakReference<Map<String, Object>> mapRef;

    protected ParamBag(final Map<String, Object> map) {
        this.mapRef = new WeakReference<>(map);
    }

    /**
     * @param key Key of this param.
     * @param v   Value of this param.
     * @return Builder for chain calls.
     */
    public final ParamBag put(final String key, final Object v) {
        if (mapRef != null) {
            final Map<String, Object> item = mapRef.get();
            if (item != null) item.put(key, v);
        }
        return this;
    }

    /**
     * @param key Key of this param.
     * @return Value of this param, or null when the map is no longer reachable.
     * @throws MissingParamException Throws when param {@code key} is not exist.
     */
    public final Object get(final String key) throws MissingParamException {
        if (mapRef != null) {
            final Map<String, Object> item = mapRef.get();
            if (item != null) {
                final Object v = item.get(key);
                if (v == null) {
                    throw new MissingParamException(key);
                }
                return v;
            }
        }
        return null;
    }

    /**
     * @param key Key of this param.
     * @return Value(integer) of this param.
     * @throws MissingParamException Throws when param {@code key} is not exist or cannot be read as a number.
     */
    public final int getInt(final String key) throws MissingParamException {
        try {
            final Object v = get(key);
            if (v instanceof Number) return ((Number) v).intValue();
            return Integer.parseInt(v.toString());
        } catch (final Throwable ignored) {
        }
        throw new MissingParamException(key);
    }

    /**
     * @param key Key of this param.
     * @return Value(long) of this param.
     * @throws MissingParamException Throws when param {@code key} is not exist or cannot be read as a number.
     */
    public final long getLong(final String key) throws MissingParamException {
        try {
            final Object v = get(key);
            if (v instanceof Number) return ((Number) v).longValue();
            return Long.parseLong(v.toString());
        } catch (final Throwable ignored) {
        }
        throw new MissingParamException(key);
    }

    /**
     * @param key Key of this param.
     * @return Value(boolean) of this param.
     * @throws MissingParamException Throws when param {@code key} is not exist.
     */
    public final boolean getBoolean(final String key) throws MissingParamException {
        try {
            final Object v = get(key);
            if (v instanceof Boolean) return (Boolean) v;
            return Boolean.parseBoolean(v.toString());
        } catch (final Throwable ignored) {
        }
        throw new MissingParamException(key);
    }

    /**
     * @return Copy all visible params.
     */
    public final Map<String, Object> copyVisible() {
        Map<String, Object> result = new HashMap<>();
        if (mapRef != null) {
            Map<String, Object> map = mapRef.get();
            if (map != null) {
                for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                    // three internal keys are left out of the copy
                    if (!stringObjectEntry.getKey().equals(XorCodec.decode("", ""))
                            && !stringObjectEntry.getKey().equals(XorCodec.decode("", ""))
                            && !stringObjectEntry.getKey().equals(XorCodec.decode("", "")))
                        result.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                }
            }
        }
        return result;
    }

    /**
     * @return String version of this bag.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        final Map<String, Object> inner = mapRef == null ? null : mapRef.get();
        if (inner != null) {
            for (Map.Entry<String, Object> entry : inner.entrySet()) {
                final String key = entry.getKey();
                final Object value = entry.getValue();
                sb.append(XorCodec.decode("", ""));
                sb.append(key);
                sb.append(XorCodec.decode("", ""));
                sb.append(String.valueOf(value));
                sb.append(XorCodec.decode("", ""));
            }
        }
        return sb.toString();
    }

    /**
     * @return The parameter map, or null when it is no longer reachable.
     */
    public final Map<String, Object> getMap() {
        return mapRef == null ? null : mapRef.get();
    }
}
