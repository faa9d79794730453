package com.oppo.cmn.module.ui.webview.presenter;

import android.app.Activity;

import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.module.ui.webview.WebViewInitParams;
import com.oppo.cmn.module.ui.webview.core.WebViewController;
import com.oppo.cmn.module.ui.webview.widget.WebViewWidgetImpl;

/**
 * 功能描述:   具体实现WebViewPresenter
 */
public final class WebViewPresenterImpl extends BaseWebViewPresenter {

    /**
     * 构造方法
     *
     * @param activity activity
     * @param params   WebViewInitParams
     */
    public WebViewPresenterImpl(Activity activity, WebViewInitParams params) {
        super(activity);
        widget = new WebViewWidgetImpl(activity, this, params);
    }

    @Override
    public final void detachView() {
        widget.detachView();
    }

    @Override
    public final void loadUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            widget.attachView();
            widget.loadUrl(url);
        }
    }

    @Override
    public final WebViewController getController() {
        return widget.getController();
    }

    @Override
    public final void destroy() {
        widget.destroy();
    }
}
