package com.oppo.cmn.an.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named prefix-N, N counting from 1.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet gives each thread its own number from 1 up, even when threads are made
        // concurrently. For example: "io-1", "io-2".
        return new Thread(r, prefix + "-" + count.incrementAndGet());
    }
}
