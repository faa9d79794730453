package com.oppo.mobad.biz.ui.widget.nativead;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 模板广告视图的回调，实现方为模板广告视图（TempletAdListener）
 */
public interface AdClickListener {

    /** 渲染结果，0为成功，其他为错误码 */
    void onRenderResult(int result);

    /** 广告已展示 */
    void onAdShowCallback(View view, AdItemData adItemData);

    /** 点击关闭 */
    void onAdCloseCallback(View view, int[] coordinates, AdItemData adItemData);

    /** 点击广告区域 */
    void onAdClickCallback(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea);

    default void onAdRendered(View view, AdItemData adItemData) {
        onAdShowCallback(view, adItemData);
    }

    default void onAdClick(View view, int[] coordinates, AdItemData adItemData) {
        onAdCloseCallback(view, coordinates, adItemData);
    }

    default void onAdClick(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea) {
        onAdClickCallback(view, coordinates, adItemData, clickArea);
    }

    default void onError(int code) {
        onRenderResult(code);
    }
}
