package com.nearme.game.sdk.common.util;

/**
 * Callbacks by request sequence number: written on the request threads, read and removed on the main thread,
 * so each member holds the lock.
 */
public class LongSparseArray<E> {
    /**
     * Never handed out; every access goes through the synchronized methods below.
     */
    private final android.util.LongSparseArray<E> values = new android.util.LongSparseArray<>();

    public synchronized void put(long key, E value) {
        values.put(key, value);
    }

    public synchronized E get(long key) {
        return values.get(key);
    }

    public synchronized void remove(long key) {
        values.remove(key);
    }

    public synchronized void clear() {
        values.clear();
    }
}
