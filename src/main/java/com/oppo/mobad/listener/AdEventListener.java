package com.oppo.mobad.listener;

/**
 * 系统事件监听器
 */
public interface AdEventListener {
    /**
     * The number and types of the arguments are set by the sender, so listeners must check both.
     */
    void onReceive(Object... objects);
}
