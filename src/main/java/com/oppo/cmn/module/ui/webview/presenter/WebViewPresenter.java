package com.oppo.cmn.module.ui.webview.presenter;

import com.oppo.cmn.module.ui.webview.core.WebViewController;

/**
 * 功能描述:  落地页WebView的presenter, 宿主Activity通过它加载、转发按键和销毁
 */
public interface WebViewPresenter {

    /**
     * 功能简述: 移除View
     */
    void detachView();

    /**
     * 功能简述: 展示View并加载Url
     */
    void loadUrl(String url);

    /**
     * 功能简述: 宿主的按键交给它处理
     */
    WebViewController getController();

    /**
     * 功能简述: 销毁
     */
    void destroy();
}
