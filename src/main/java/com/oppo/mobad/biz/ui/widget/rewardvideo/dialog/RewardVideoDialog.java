package com.oppo.mobad.biz.ui.widget.rewardvideo.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.dialog.custom.BaseCustomDialog;
import com.oppo.cmn.module.ui.dialog.custom.CustomDialog;
import com.oppo.cmn.module.ui.dialog.params.CustomDialogInitParams;
import com.oppo.mobad.biz.ui.creative.rewardvideo.dialog.CloseDialog;
import com.oppo.mobad.biz.ui.creative.rewardvideo.dialog.ContentDialog;

public final class RewardVideoDialog extends BaseDialog implements DialogController {

    private ContentDialog dialogView;
    private BaseCustomDialog dialog;

    public RewardVideoDialog(Context context) {
        super(context);
        dialogView = new CloseDialog(this.context);

        CustomDialogInitParams dialogInitParams = new CustomDialogInitParams.Builder()
                .setThemeId(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();

        dialog = new CustomDialog(this.context, dialogInitParams.themeId, dialogInitParams);
        dialog.setContentView(dialogView.getView());
    }

    @Override
    public final void setKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
    }

    @Override
    public final void show() {
        try {
            if (dialog.canShow()) {
                dialogView.onShow();
                dialog.show();
            }
        } catch (Exception exc) {
            LogTool.debug(XorCodec.decode("", ""), "", exc);
        }
    }

    @Override
    public final void dismiss() {
        try {
            dialogView.onDismiss();
            dialog.dismiss();
        } catch (Exception exc) {
            LogTool.debug(XorCodec.decode("", ""), "", exc);
        }
    }
}
