package com.nearme.instant.router.provider;

import com.nearme.instant.router.callback.Callback;

/**
 * 在工作线程上回调错误
 */
final class ErrorDispatchTask implements Runnable {
    private final Callback callback;
    private final Throwable error;

    ErrorDispatchTask(Callback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        // This only forwards the callback and error unchanged. ProviderBridge.deliverError decides
        // what reaches the caller.
        ProviderBridge.deliverError(callback, error);
    }
}
