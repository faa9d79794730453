package com.nearme.instant.router.provider;

import android.content.Context;
import android.content.Intent;

import com.nearme.instant.router.callback.Callback;

/**
 * 在主线程直接打开URL，并回调结果
 */
final class LaunchIntentTask implements Runnable {
    private final Context context;
    private final Intent intent;
    private final Callback callback;

    LaunchIntentTask(Context context, Intent intent, Callback callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // A context that is not an activity, such as the application context, needs NEW_TASK
            // to start an activity. addFlags changes the intent that was passed in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            ProviderBridge.reportError(callback, t);
            // The return stops a failed launch from also reporting success, so the callback gets
            // either the error or the result, never both.
            return;
        }
        ProviderBridge.deliverResult(callback);
    }
}
