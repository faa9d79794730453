package com.nearme.instant.router.callback;

/**
 * 包装调用方的回调，回调中的异常不会传出
 */
public final class SafeCallback extends Callback {
    private final Callback callback;

    public SafeCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Response response) {
        // A null wrapped callback makes every response a no-op. A Throwable thrown by the wrapped
        // callback is printed and never rethrown.
        if (callback != null) {
            try {
                callback.onResponse(response);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
