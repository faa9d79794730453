package com.oppo.mobad.biz.ui.core.loader;

/**
 * Toast广告的加载器：把应用包名交给Toast展示，并把Toast的事件交回调用方
 */
public abstract class AdLoaderBase {

    /** 展示该包名的Toast */
    public abstract void load(String pkgName, boolean clickable);

    /** 隐藏当前的Toast */
    public abstract void cancel();

    /** 释放Toast */
    public abstract void destroy();

    /** Toast已展示 */
    public abstract void show(String key, Object... args);

    /** Toast消失或被关闭 */
    public abstract void notifyView(String viewId, Object... args);

    /** 点击了Toast */
    public abstract void notifyViewWithIds(int[] viewIds, String viewId, Object... args);
}
