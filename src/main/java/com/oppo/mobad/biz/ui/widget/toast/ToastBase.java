package com.oppo.mobad.biz.ui.widget.toast;

import android.content.Context;

import com.oppo.mobad.biz.ui.core.loader.AdLoaderBase;

/**
 * Toast展示框基类
 */
public abstract class ToastBase {
    protected Context context;
    protected AdLoaderBase sdkCoreLoader;

    public ToastBase(Context context, AdLoaderBase sdkCoreLoader) {
        // Keeps the application context so a toast does not hold an Activity. The context passed
        // in must not be null.
        this.context = context.getApplicationContext();
        this.sdkCoreLoader = sdkCoreLoader;
    }
}
