package com.oppo.mobad.biz.ui.listener;

/**
 * 对话框按钮回调
 */
public interface DialogListener {
    /**
     * Neither callback receives the dialog, so an implementer must track which dialog it belongs
     * to.
     */
    void onConfirm();

    void onCancel();
}
