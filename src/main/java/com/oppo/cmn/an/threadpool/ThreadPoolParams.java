package com.oppo.cmn.an.threadpool;

import java.util.concurrent.ExecutorService;

/**
 * Host-supplied pools for ThreadPoolTool; a null pool means the built-in one.
 */
public final class ThreadPoolParams {
    public final ExecutorService bizExecutorService;
    public final ExecutorService ioExecutorService;
    public final ExecutorService netExecutorService;

    /**
     * Unset pools stay null. ThreadPoolTool.init then keeps the pool it already has, or builds its
     * own on first use.
     */
    private ThreadPoolParams(Builder builder) {
        bizExecutorService = builder.biz;
        ioExecutorService = builder.io;
        netExecutorService = builder.net;
    }

    /**
     * Each setter replaces the previous value. build can be called repeatedly, and each result
     * takes the values set so far.
     */
    public static final class Builder {
        private ExecutorService biz;
        private ExecutorService io;
        private ExecutorService net;

        public Builder setBizExecutorService(ExecutorService executorService) {
            biz = executorService;
            return this;
        }

        public Builder setIOExecutorService(ExecutorService executorService) {
            io = executorService;
            return this;
        }

        public Builder setNetExecutorService(ExecutorService executorService) {
            net = executorService;
            return this;
        }

        public ThreadPoolParams build() {
            return new ThreadPoolParams(this);
        }
    }
}
