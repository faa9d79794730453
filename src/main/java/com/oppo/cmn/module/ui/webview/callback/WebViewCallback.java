package com.oppo.cmn.module.ui.webview.callback;

/**
 * 功能描述:  落地页打开、关闭的通知
 */
public interface WebViewCallback {

    void notifyLandingPageOpen();

    void notifyLandingPageClose();
}
