package com.oppo.cmn.module.ui.webview.widget;

import com.oppo.cmn.module.ui.webview.core.WebViewController;

/**
 * 功能描述:  WebView组件
 */
public interface WebViewWidget2 {

    /**
     * 功能简述: 展示View
     */
    void attachView();

    /**
     * 功能简述: 加载Url
     */
    void loadUrl(String url);

    /**
     * 功能简述: 移除View
     */
    void detachView();

    /**
     * 功能简述: get Controller
     */
    WebViewController getController();

    /**
     * 功能简述: 销毁webview
     */
    void destroy();
}
