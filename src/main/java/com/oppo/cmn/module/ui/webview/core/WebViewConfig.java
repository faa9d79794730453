package com.oppo.cmn.module.ui.webview.core;

/**
 * 功能描述:  由宿主实现, WebView的View加入窗口后回调
 */
public interface WebViewConfig {

    void onAttached();
}
