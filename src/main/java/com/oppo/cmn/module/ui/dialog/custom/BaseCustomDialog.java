package com.oppo.cmn.module.ui.dialog.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 功能描述:  自定义弹窗基类, 记住创建它的Context以判断能否显示
 */
public abstract class BaseCustomDialog extends Dialog {
    /** context */
    protected final Context context;

    public BaseCustomDialog(final Context context) {
        super(context);
        this.context = context;
    }

    public BaseCustomDialog(final Context context, final int themeId) {
        super(context, themeId);
        this.context = context;
    }

    /**
     * 功能简述: 弹窗需要Activity的窗口, 只有Activity未结束、未销毁时才能显示
     *
     * @return 能否显示
     */
    public boolean canShow() {
        // An application or service context always fails here, so a dialog made from one never
        // shows.
        if (!(context instanceof Activity)) {
            return false;
        }
        final Activity activity = (Activity) context;
        // Both are checked because a finishing activity is not yet destroyed.
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
