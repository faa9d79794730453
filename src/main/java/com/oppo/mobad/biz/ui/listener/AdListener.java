package com.oppo.mobad.biz.ui.listener;

/**
 * Toast广告的事件回调
 */
public interface AdListener {

    /** 点击了Toast */
    void onShow(int[] code, String pkgName, Object... obj);

    /** Toast消失或被关闭 */
    void onDismiss(String pkgName, Object... obj);

    /** Toast已展示 */
    void onEvent(String action, Object... obj);
}
