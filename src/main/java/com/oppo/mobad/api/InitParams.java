package com.oppo.mobad.api;

import com.oppo.mobad.api.params.d;
import com.oppo.mobad.api.params.e;
import com.oppo.mobad.api.params.f;

import java.util.concurrent.ExecutorService;

/**
 * Init settings: debug mode; the library's own log, net, threads and downloads.
 */
public class InitParams implements a {
    /**
     * Only the debug flag can be set. Every other getter returns null or false.
     */
    private final boolean debug;

    private InitParams(Builder builder) {
        this.debug = builder.debug;
    }

    @Override
    public f a() {
        return null;
    }

    @Override
    public boolean b() {
        return debug;
    }

    @Override
    public d c() {
        return null;
    }

    @Override
    public e d() {
        return null;
    }

    @Override
    public ExecutorService e() {
        return null;
    }

    @Override
    public ExecutorService f() {
        return null;
    }

    @Override
    public ExecutorService g() {
        return null;
    }

    @Override
    public com.oppo.mobad.api.params.a h() {
        return null;
    }

    @Override
    public boolean i() {
        return false;
    }

    /**
     * Without setDebug, debug stays false.
     */
    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(this);
        }
    }
}
