package com.oppo.mobad.biz.ui.widget.interstitial;

import android.view.KeyEvent;
import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 插屏广告视图的回调，实现方为插屏广告
 */
public interface InterstitialConfig {

    /** 点击关闭图标 */
    void onAdClosed(View view, int[] coordinates, AdItemData adItemData);

    /** 点击广告区域 */
    void onAdTouched(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea);

    /** 返回键 */
    void onKeyClose(KeyEvent keyEvent, AdItemData adItemData);

    /** 广告已展示 */
    void onAdShown(View view, AdItemData adItemData);
}
