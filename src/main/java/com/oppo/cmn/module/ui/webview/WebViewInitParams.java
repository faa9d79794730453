package com.oppo.cmn.module.ui.webview;

import com.oppo.cmn.module.ui.webview.api.WebViewController;
import com.oppo.cmn.module.ui.webview.core.WebViewConfig;

import java.util.Map;

/**
 * 功能描述:  WebView初始化参数
 */
public final class WebViewInitParams {
    /** 注入页面的JS接口, 名字 -> 对象 (还没有宿主提供, 为null) */
    public final Map<String, Object> jsInterfaces;
    /** 宿主的关闭回调 */
    public final WebViewController controller;
    /** 宿主的展示回调 */
    public final WebViewConfig config;

    /**
     * controller and config stay null unless set on the builder.
     */
    private WebViewInitParams(Builder builder) {
        // No builder setter exists, so this is always null.
        this.jsInterfaces = null;
        this.controller = builder.controller;
        this.config = builder.config;
    }

    /**
     * Setters replace earlier values, and build can be called more than once.
     */
    public static final class Builder {
        private WebViewController controller;
        private WebViewConfig config;

        public final Builder setController(WebViewController controller) {
            this.controller = controller;
            return this;
        }

        public final Builder setConfig(WebViewConfig config) {
            this.config = config;
            return this;
        }

        public final WebViewInitParams build() {
            return new WebViewInitParams(this);
        }
    }
}
