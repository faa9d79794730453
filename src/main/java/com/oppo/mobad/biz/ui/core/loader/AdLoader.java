package com.oppo.mobad.biz.ui.core.loader;

import android.content.Context;

import com.oppo.mobad.biz.ui.listener.AdListener;
import com.oppo.mobad.biz.ui.widget.toast.ToastApi;
import com.oppo.mobad.biz.ui.widget.toast.ToastWindow;

/**
 * Toast广告的加载器，Toast由ToastWindow展示
 */
public final class AdLoader extends AdLoaderBase {
    private final AdListener listener;
    private final ToastApi toast;

    public AdLoader(Context context, AdListener listener) {
        this.listener = listener;
        this.toast = new ToastWindow(context, this);
    }

    @Override
    public void load(String pkgName, boolean clickable) {
        toast.enqueue(pkgName, clickable);
    }

    @Override
    public void cancel() {
        toast.hide();
    }

    @Override
    public void destroy() {
        toast.release();
    }

    @Override
    public void show(String key, Object... args) {
        listener.onEvent(key, args);
    }

    @Override
    public void notifyView(String viewId, Object... args) {
        listener.onDismiss(viewId, args);
    }

    @Override
    public void notifyViewWithIds(int[] viewIds, String viewId, Object... args) {
        listener.onShow(viewIds, viewId, args);
    }
}
