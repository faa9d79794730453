package com.oppo.mobad.biz.ui.widget.host;

import android.view.KeyEvent;
import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * Banner广告视图的回调，实现方为Banner广告
 */
public interface AdClickListener {

    /** 点击关闭图标 */
    void onViewClosed(View view, int[] coordinates, AdItemData adItemData);

    /** 点击广告区域 */
    void onViewClicked(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea);

    /** 广告已展示 */
    void onViewShown(View view, AdItemData adItemData);

    /** 宿主Activity的按键 */
    void onKeyEvent(KeyEvent keyEvent);
}
