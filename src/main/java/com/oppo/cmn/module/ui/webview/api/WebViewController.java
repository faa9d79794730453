package com.oppo.cmn.module.ui.webview.api;

/**
 * 功能描述:  由宿主实现, WebView请求关闭时调用
 */
public interface WebViewController {

    void close();
}
