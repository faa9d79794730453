package com.oppo.cmn.an.net;

/**
 * Host-supplied executors for NetManager; null means the built-in one.
 */
public final class NetInitParams {
    /**
     * Either executor may be null. NetManager then falls back to its built-in executor for that
     * protocol only.
     */
    public final NetExecutor iHttpExecutor;
    /**
     * Typed as NetDispatcher, so only an HTTPS executor fits this slot.
     */
    public final NetDispatcher iHttpsExecutor;

    private NetInitParams(Builder builder) {
        iHttpExecutor = builder.iHttpExecutor;
        iHttpsExecutor = builder.iHttpsExecutor;
    }

    public static final class Builder {
        private NetExecutor iHttpExecutor;
        private NetDispatcher iHttpsExecutor;

        public Builder setIHttpExecutor(NetExecutor executor) {
            iHttpExecutor = executor;
            return this;
        }

        public Builder setIHttpsExecutor(NetDispatcher executor) {
            iHttpsExecutor = executor;
            return this;
        }

        public NetInitParams build() {
            return new NetInitParams(this);
        }
    }
}
