package com.oppo.mobad.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.webview.WebViewInitParams;
import com.oppo.cmn.module.ui.webview.api.WebViewController;
import com.oppo.cmn.module.ui.webview.callback.WebViewCallback;
import com.oppo.cmn.module.ui.webview.core.WebViewConfig;
import com.oppo.cmn.module.ui.webview.presenter.WebViewPresenter;
import com.oppo.cmn.module.ui.webview.presenter.WebViewPresenterImpl;
import com.oppo.mobad.utils.ListenerCache;

/**
 * 广告落地页：Intent带来的链接在WebView中打开
 */
public class AdActivity extends Activity implements WebViewController, WebViewConfig {
    private static final String TAG = "AdActivity";
    private WebViewPresenter presenter;
    /** 落地页打开、关闭的通知对象在ListenerCache中的键，只有openLandingPage会带 */
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // 键与AbstractAdController放入时相同
        String url = intent.getStringExtra(XorCodec.decode("", ""));
        // This id is read once here. onAttached and onDestroy use it to look up the open and close
        // callback.
        requestId = intent.getStringExtra(XorCodec.decode("", ""));
        // Any failure while building the presenter or loading the URL closes the page, so it never
        // stays open empty.
        try {
            presenter = new WebViewPresenterImpl(this, new WebViewInitParams.Builder()
                    .setController(this)
                    .setConfig(this)
                    .build());
            presenter.loadUrl(url);
        } catch (Exception e) {
            LogTool.error(TAG, "landing page not opened: " + url, e);
            // If loadUrl threw, presenter is already set, and onDestroy still destroys it.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter's controller sees every key first. Back only closes the page when the
        // controller did not consume it.
        if (presenter != null && presenter.getController() != null
                && presenter.getController().handleKeyEvent(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 页面请求关闭 */
    @Override
    public void close() {
        finish();
    }

    /** WebView已加入窗口：落地页已打开 */
    @Override
    public void onAttached() {
        WebViewCallback callback = ListenerCache.getWebViewCache(requestId);
        if (callback != null) {
            callback.notifyLandingPageOpen();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroy the WebView before the close notice, then drop the cache entry so the notice
        // goes out once.
        if (presenter != null) {
            presenter.destroy();
        }
        WebViewCallback callback = ListenerCache.getWebViewCache(requestId);
        if (callback != null) {
            callback.notifyLandingPageClose();
            ListenerCache.removeWebViewCache(requestId);
        }
        super.onDestroy();
    }
}
