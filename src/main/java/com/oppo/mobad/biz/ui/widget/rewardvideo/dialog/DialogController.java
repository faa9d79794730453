package com.oppo.mobad.biz.ui.widget.rewardvideo.dialog;

import android.content.DialogInterface;

/**
 * 激励视频的加载框：缓冲时显示，可播放时隐藏
 */
public interface DialogController {

    /**
     * Lets the caller handle key presses, such as back, while the loading dialog is showing.
     */
    void setKeyListener(DialogInterface.OnKeyListener onKeyListener);

    void show();

    void dismiss();
}
