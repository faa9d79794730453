package com.oppo.cmn.module.ui.window.toast;

import android.view.View;
import android.view.WindowManager;

/**
 * 功能描述:  以窗口方式显示的Toast
 */
public interface WindowToast {

    /**
     * The view that show() displays and destroy() releases.
     */
    void setView(View view);

    WindowManager.LayoutParams getLayoutParams();

    /**
     * 功能简述: 显示前的设置
     */
    void prepare();

    /**
     * 功能简述: 重新显示前取消当前的显示
     */
    void reset();

    /**
     * Call prepare() before the first show, and reset() before showing again.
     */
    void show();

    /**
     * 功能简述: 取消显示并释放View
     */
    void destroy();
}
