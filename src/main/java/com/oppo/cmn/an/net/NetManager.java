package com.oppo.cmn.an.net;

import android.content.Context;

import com.oppo.cmn.an.net.delegate.HttpExecutor;
import com.oppo.cmn.an.net.dispatcher.HttpDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Entry to the net layer. A caller takes a session id, executes its request under it and releases it,
 * which closes the connection. HTTPS requests (protocol 1) go to the host's HTTPS executor if init gave
 * one, else to the built-in HttpDispatcher; others to the host's HTTP executor, else HttpExecutor.
 */
public final class NetManager {
    private static final AtomicLong SESSIONS = new AtomicLong();
    private static final Map<Long, NetExecutor> EXECUTORS_BY_ID = new ConcurrentHashMap<Long, NetExecutor>();
    private static final NetExecutor HTTP = new HttpExecutor();
    private static final NetDispatcher HTTPS = new HttpDispatcher();
    private static volatile NetInitParams initParams;

    private NetManager() {
    }

    public static void init(NetInitParams params) {
        initParams = params;
    }

    public static long createSession() {
        // Ids start at 1 and only rise, so 0 never names a session.
        return SESSIONS.incrementAndGet();
    }

    public static NetResponse execute(Context context, long id, NetRequest request) {
        NetInitParams params = initParams;
        NetExecutor executor;
        // A null request takes the HTTP path.
        if (request != null && request.protocol == 1) {
            // initParams was read once above, so a concurrent init cannot mix old and new
            // executors within one call.
            executor = params != null && params.iHttpsExecutor != null ? params.iHttpsExecutor : HTTPS;
        } else {
            executor = params != null && params.iHttpExecutor != null ? params.iHttpExecutor : HTTP;
        }
        // The executor is recorded before execute, so release can still shut the session down if
        // execute throws. Executing again under the same id replaces the entry, and release then
        // reaches only the last executor.
        EXECUTORS_BY_ID.put(id, executor);
        return executor.execute(context, id, request);
    }

    public static void release(long id) {
        // remove makes a second release, or a release for an id that was never executed, do
        // nothing.
        NetExecutor executor = EXECUTORS_BY_ID.remove(id);
        if (executor != null) {
            executor.shutDown(id);
        }
    }
}
