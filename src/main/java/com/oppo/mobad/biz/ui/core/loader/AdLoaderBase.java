package com.oppo.mobad.biz.ui.core.loader;

import android.content.Context;

import com.oppo.mobad.biz.ui.listener.AdListener;
import com.oppo.mobad.biz.ui.widget.toast.ToastApi;
import com.oppo.mobad.biz.ui.widget.toast.ToastWindow;

/**
 * Toast广告的加载器：把应用包名交给Toast（ToastWindow）展示，并把Toast的事件交回调用方
 */
public final class AdLoaderBase {
    /**
     * listener gets onEvent from show, onDismiss from notifyView, and onShow from
     * notifyViewWithIds.
     */
    private final AdListener listener;
    private final ToastApi toast;

    public AdLoaderBase(Context context, AdListener listener) {
        this.listener = listener;
        // The toast holds this loader and reports back through show, notifyView and
        // notifyViewWithIds.
        this.toast = new ToastWindow(context, this);
    }

    /** 展示该包名的Toast */
    public void load(String pkgName, boolean clickable) {
        toast.enqueue(pkgName, clickable);
    }

    /** 隐藏当前的Toast */
    public void cancel() {
        toast.hide();
    }

    /** 释放Toast */
    public void destroy() {
        toast.release();
    }

    /** Toast已展示 */
    public void show(String key, Object... args) {
        listener.onEvent(key, args);
    }

    /** Toast消失或被关闭 */
    public void notifyView(String viewId, Object... args) {
        listener.onDismiss(viewId, args);
    }

    /** 点击了Toast */
    public void notifyViewWithIds(int[] viewIds, String viewId, Object... args) {
        listener.onShow(viewIds, viewId, args);
    }
}
