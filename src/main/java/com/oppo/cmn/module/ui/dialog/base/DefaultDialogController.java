package com.oppo.cmn.module.ui.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.oppo.cmn.module.ui.dialog.custom.CustomDialog;
import com.oppo.cmn.module.ui.dialog.params.CustomDialogInitParams;

/**
 * 功能描述:  默认的一个dialog
 */
public final class DefaultDialogController extends BaseDialogController {

    /** 弹窗 */
    private CustomDialog dialog;

    /**
     * 构造方法
     */
    public DefaultDialogController(final Context context, final CustomDialogInitParams params) {
        super(context, params);
        this.context = context;
        this.params = params;
        if (this.params != null && this.params.themeId != 0) {
            dialog = new CustomDialog(context, this.params.themeId, this.params);
        } else {
            dialog = new CustomDialog(context, this.params);
        }
    }

    @Override
    public final void setOnKeyListener(final DialogInterface.OnKeyListener listener) {
        if (listener != null) {
            dialog.setOnKeyListener(listener);
        }
    }

    @Override
    public final void setContentView(final View view) {
        if (view != null) {
            dialog.setContentView(view);
        }
    }

    @Override
    public final boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public final void show() {
        dialog.show();
    }

    @Override
    public final void dismiss() {
        dialog.dismiss();
    }
}
