package com.oppo.cmn.module.ui.dialog.base;

import android.content.Context;

import com.oppo.cmn.module.ui.dialog.params.CustomDialogInitParams;

/**
 * 功能描述:  基类
 */
public abstract class BaseDialogController implements DialogController {
    /** context */
    protected Context context;
    /** params */
    protected CustomDialogInitParams params;

    public BaseDialogController(final Context context, final CustomDialogInitParams params) {
        this.context = context;
        this.params = params;
    }
}
