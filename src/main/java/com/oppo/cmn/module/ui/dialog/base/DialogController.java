package com.oppo.cmn.module.ui.dialog.base;

import android.content.DialogInterface;
import android.view.View;

public interface DialogController {

    /**
     * 功能简述: 设置对话框按键点击监听器
     *
     * @param listener 监听器
     */
    void setOnKeyListener(DialogInterface.OnKeyListener listener);

    /**
     * 功能简述: 设置对话框显示内容
     *
     * @param view view
     */
    void setContentView(View view);

    /**
     * 功能简述: 返回此对话框当前是否显示在屏幕上。
     *
     * @return 如果对话框正在显示，则为true，如果没有，则为false。
     */
    boolean isShowing();

    /**
     * 功能简述: 开始显示对话框
     */
    void show();

    /**
     * 功能简述: 关闭此对话框
     */
    void dismiss();
}
