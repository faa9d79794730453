package com.oppo.mobad.biz.ui.widget.splash;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 开屏广告创意的回调，实现方为开屏广告
 */
public interface AdActionListener {

    /** 广告视图已展示 */
    void onRenderSuccess(View view, AdItemData adItemData);

    /** 点击倒计时（跳过） */
    void onCloseClick(View view, int[] coordinates, AdItemData adItemData);

    /** 点击广告区域 */
    void onAdViewClick(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea);

    /** 倒计时结束，或广告不能展示 */
    void onAdItemSelected(AdItemData adItemData);

    /** 渲染失败 */
    void onRenderError(String cause);
}
