package com.oppo.mobad.biz.ui.widget.rewardvideo.dialog;

import android.content.Context;

/**
 * 激励视频对话框基类
 */
public abstract class BaseDialog {
    protected Context context;

    public BaseDialog(Context context) {
        // Keeps the context as passed, unlike ToastBase, which switches to the application
        // context.
        this.context = context;
    }
}
