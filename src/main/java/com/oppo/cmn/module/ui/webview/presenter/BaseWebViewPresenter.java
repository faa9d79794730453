package com.oppo.cmn.module.ui.webview.presenter;

import android.app.Activity;

import com.oppo.cmn.module.ui.webview.widget.WebViewWidget2;

/**
 * 功能描述:  对WebViewPresenter的简单封装
 */
public abstract class BaseWebViewPresenter implements WebViewPresenter {
    /** activity */
    protected Activity activity;
    /** widget */
    protected WebViewWidget2 widget;

    /**
     * 构造方法
     */
    public BaseWebViewPresenter(Activity activity) {
        this.activity = activity;
    }
}
