package com.oppo.cmn.module.ui.cmn;

import android.view.KeyEvent;

/**
 * 功能描述:  接收窗口按键事件
 */
public interface KeyEventHandler {

    /**
     * 功能简述: 处理按键事件
     *
     * @param event 按键事件
     * @return true 表示已消费, 不再交给窗口原有的回调
     */
    boolean handleKeyEvent(KeyEvent event);
}
