package com.oppo.cmn.module.ui.dialog.custom;

import android.content.Context;
import android.os.Bundle;

import com.oppo.cmn.module.ui.dialog.params.CustomDialogInitParams;

/**
 * 功能描述:   CustomDialog
 */
public final class CustomDialog extends BaseCustomDialog {
    /** params */
    private CustomDialogInitParams params;

    /**
     * 构造方法<br>
     * 功能简述: CustomDialog构造方法
     *
     * @param context context
     * @param themeId themeId
     * @param params  CustomDialogInitParams
     */
    public CustomDialog(final Context context, final int themeId,
                        final CustomDialogInitParams params) {
        super(context, themeId);
        this.params = params;
    }

    /**
     * 构造方法<br>
     * 功能简述: CustomDialog构造方法
     *
     * @param context context
     * @param params  CustomDialogInitParams
     */
    public CustomDialog(final Context context, final CustomDialogInitParams params) {
        super(context);
        this.params = params;
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (params != null) {
            setCancelable(params.cancelable);
            setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        }
    }
}
