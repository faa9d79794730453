package com.oppo.cmn.module.ui.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 功能描述:  View工具
 */
public final class ViewUtils {

    /**
     * 功能简述: 设置背景, view或drawable为空时不做处理
     */
    public static void setBackground(View view, Drawable drawable) {
        // A null drawable keeps the current background instead of clearing it.
        if (view != null && drawable != null) {
            view.setBackground(drawable);
        }
    }
}
