package com.nearme.instant.router.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.elnorel.spycatsquad.XorCodec;
import com.nearme.instant.router.callback.Callback;
import com.nearme.instant.router.provider.ProviderBridge;

import java.util.Map;

public final class ResultObserver extends ContentObserver {
    private Context context;
    private Map params;
    private Callback callback;
    private Uri uri;

    private static HandlerThread handlerThread;
    private static Handler handler;
    private static final Object lock = new Object();

    public ResultObserver(Context context, Map params, Callback callback, Uri insertUrl) {
        super(obtainHandler());
        this.context = context;
        this.params = params;
        this.callback = callback;
        uri = insertUrl;
    }

    /**
     * 获取 Handler
     *
     * @return Handler
     */
    private static Handler obtainHandler() {
        synchronized (lock) {
            if (handlerThread == null || !handlerThread.isAlive()) {
                handlerThread = new HandlerThread(XorCodec.decode("", ""));
                handlerThread.start();

                Looper looper = handlerThread.getLooper();
                if (looper != null) {
                    handler = new Handler(looper);
                } else {
                    handler = new Handler();
                }
            }
            return handler;
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (uri != null) {
            onChange(selfChange, uri);
        } else {
            if (context != null) {
                context.getContentResolver().unregisterContentObserver(this);
            }
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri changedUri) {
        if (uri != null && uri.equals(changedUri) && context != null) {
            if (callback != null) {
                callback.onResponse(params, ProviderBridge.query2(context, changedUri));
            }
            context.getContentResolver().unregisterContentObserver(this);
        }
    }
}
