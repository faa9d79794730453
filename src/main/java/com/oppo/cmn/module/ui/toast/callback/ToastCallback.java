package com.oppo.cmn.module.ui.toast.callback;

/**
 * 功能描述:  Toast回调 (ToastWrapper持有, 目前没有成员)
 */
public interface ToastCallback {
}
