package com.oppo.cmn.module.ui.webview.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.webview.WebViewInitParams;
import com.oppo.cmn.module.ui.webview.core.WebViewConfig;
import com.oppo.cmn.module.ui.webview.core.WebViewController;
import com.oppo.cmn.module.ui.webview.presenter.WebViewPresenter;

/**
 * 功能描述:  WebViewWidget实现类
 */
public final class WebViewWidgetImpl extends BaseWebViewWidget {
    /** 通过android.R.id.content找到视图的根对象，用于添加和删除WebView的容器 */
    private ViewGroup container;
    /** config */
    private WebViewConfig config;

    private WebViewWidget webViewController;

    /** view */
    private View view;

    /**
     * 构造方法
     */
    public WebViewWidgetImpl(Activity activity, WebViewPresenter presenter,
                             WebViewInitParams params) {
        super(activity, presenter);
        container = (ViewGroup) activity.getWindow()
            .getDecorView().findViewById(android.R.id.content);
        config = params.config;
        webViewController = new WebViewWidget(activity, this, params);
        view = webViewController.getView();
    }

    @Override
    public final void attachView() {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", ""));
        if (view != null) {
            if (view.getParent() == null) {
                RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(view, layoutParams);
            }
            if (config != null) {
                config.onAttached();
            }
        }
    }

    @Override
    public final void loadUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            webViewController.loadUrl(url);
        }
        LogTool.debug(XorCodec.decode("", ""),
            new StringBuilder(XorCodec.decode("", ""))
                .append((url == null ? XorCodec.decode("", "") : url)).toString());
    }

    @Override
    public final void detachView() {
        LogTool.debug(XorCodec.decode("", ""),
            XorCodec.decode("", ""));
        if (view != null) {
            container.removeView(view);
            if (webViewController != null) {
                webViewController.destroyWebView();
            }
        }
    }

    @Override
    public final WebViewController getController() {
        return webViewController;
    }

    @Override
    public final void destroy() {
        webViewController.rebuild();
    }
}
