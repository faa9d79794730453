package com.oppo.cmn.module.ui.webview.core;

import android.view.KeyEvent;

/**
 * 功能描述:  WebView的按键处理, 宿主Activity把onKeyDown转发给它
 */
public interface WebViewController {

    /**
     * @return true 表示已消费
     */
    boolean handleKeyEvent(int keyCode, KeyEvent event);
}
