package com.oppo.cmn.module.ui.webview.widget;

import android.app.Activity;

import com.oppo.cmn.module.ui.webview.presenter.WebViewPresenter;

/**
 * 功能描述:  WebViewWidget基础类
 */
public abstract class BaseWebViewWidget implements WebViewWidget2 {
    /** activity */
    protected Activity activity;
    /** presenter */
    protected WebViewPresenter presenter;

    /**
     * 构造方法
     *
     * @param activity activity
     * @param presenter presenter
     */
    public BaseWebViewWidget(Activity activity, WebViewPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }
}
