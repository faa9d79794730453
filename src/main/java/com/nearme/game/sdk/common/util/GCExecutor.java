package com.nearme.game.sdk.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests off the caller's thread: they may block while the service binds or becomes ready.
 */
public final class GCExecutor {
    /**
     * A cached pool has no thread limit: each request that finds no idle thread gets a new one.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
