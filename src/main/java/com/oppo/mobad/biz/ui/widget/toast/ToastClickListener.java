package com.oppo.mobad.biz.ui.widget.toast;

import android.view.View;

/**
 * Toast创意的点击回调，实现方为ToastWindow
 */
public interface ToastClickListener {

    /** 点击了Toast中带坐标的视图 */
    void notifyViewWithIds(View view, int[] viewIds, String viewId, Object... args);

    /** 点击了Toast中的视图 */
    void notifyView(View view, String viewId, Object... args);
}
