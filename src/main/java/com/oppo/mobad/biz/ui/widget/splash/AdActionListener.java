package com.oppo.mobad.biz.ui.widget.splash;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 开屏广告创意的回调，实现方为开屏广告
 */
public interface AdActionListener {

    /** 广告视图已展示 */
    void onAdViewShown(View view, AdItemData adItemData);

    /** 点击倒计时（跳过） */
    void onCloseClick(View view, int[] coordinates, AdItemData adItemData);

    /** 点击广告区域 */
    void onAdViewClick(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea);

    /** 倒计时结束，或广告不能展示 */
    void onCountdownFinished(AdItemData adItemData);

    /** 渲染失败 */
    void onRenderError(String cause);

    default void onAdShow(View view, AdItemData adItemData) {
        onAdViewShown(view, adItemData);
    }

    default void onRenderSuccess(View view, AdItemData adItemData) {
        onAdViewShown(view, adItemData);
    }

    default void onAdBound(View view, AdItemData adItemData) {
        onAdViewShown(view, adItemData);
    }

    default void onAdClick(View view, int[] coordinates, AdItemData adItemData) {
        onCloseClick(view, coordinates, adItemData);
    }

    default void onAdAreaClick(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea) {
        onAdViewClick(view, coordinates, adItemData, clickArea);
    }

    default void onAdDismiss(AdItemData adItemData) {
        onCountdownFinished(adItemData);
    }

    default void onAdClick(AdItemData adItemData) {
        onCountdownFinished(adItemData);
    }

    default void onAdItemSelected(AdItemData adItemData) {
        onCountdownFinished(adItemData);
    }

    default void onAdFailed(String cause) {
        onRenderError(cause);
    }
}
