package com.oppo.mobad.biz.ui.widget.toast;

/**
 * Toast展示框
 */
public interface ToastApi extends ToastClickListener {

    /** 加入队列并尝试展示 */
    void enqueue(String key, boolean qMode, Object... args);

    /** 隐藏当前的Toast并展示下一条 */
    void hide();

    /** 释放资源 */
    void release();
}
