package com.oppo.cmn.an.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The library's three pools: business tasks (execute), I/O tasks (executeTask, submit) and network
 * tasks (executeNetTask). Pools the host gives in init come first; the built-in ones are made on first
 * use. Business tasks wait on I/O tasks (and those on downloads), so the built-in pools are separate
 * and start a thread for each task they cannot hand to an idle one: no waited-for task queues.
 */
public final class ThreadPoolTool {
    private static ExecutorService biz;
    private static ExecutorService io;
    private static ExecutorService net;

    private ThreadPoolTool() {
    }

    /**
     * Only non-null pools replace the current ones, so a pool set earlier or already built stays
     * when params leave it null. A pool replaced here is not shut down, and tasks already on it
     * keep running there.
     */
    public static synchronized void init(ThreadPoolParams params) {
        if (params != null) {
            if (params.bizExecutorService != null) {
                biz = params.bizExecutorService;
            }
            if (params.ioExecutorService != null) {
                io = params.ioExecutorService;
            }
            if (params.netExecutorService != null) {
                net = params.netExecutorService;
            }
        }
    }

    public static void execute(Runnable task) {
        bizPool().execute(task);
    }

    public static void executeTask(Runnable task) {
        ioPool().execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return ioPool().submit(task);
    }

    public static void executeNetTask(Runnable task) {
        netPool().execute(task);
    }

    /**
     * synchronized so that concurrent first calls build one pool, not two.
     */
    private static synchronized ExecutorService bizPool() {
        if (biz == null) {
            biz = newPool("biz");
        }
        return biz;
    }

    private static synchronized ExecutorService ioPool() {
        if (io == null) {
            io = newPool("io");
        }
        return io;
    }

    private static synchronized ExecutorService netPool() {
        if (net == null) {
            net = newPool("net");
        }
        return net;
    }

    private static ExecutorService newPool(String name) {
        // Core size 0 with a SynchronousQueue means no task waits in a queue. A new thread starts
        // whenever no idle one takes the task, and idle threads end after 60 seconds. For example,
        // 5 concurrent tasks run on 5 threads.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory(name));
    }
}
