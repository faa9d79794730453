package com.oppo.mobad.biz.ui.widget.nativead;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 模板广告视图的回调，实现方为模板广告视图
 */
public interface AdClickListener {

    /** 渲染结果，0为成功，其他为错误码 */
    void onRenderResult(int result);

    /** 广告已展示 */
    void onAdRendered(View view, AdItemData adItemData);

    /** 点击关闭 */
    void onAdClick(View view, int[] coordinates, AdItemData adItemData);

    /** 点击广告区域 */
    void onAdClick(View view, int[] coordinates, AdItemData adItemData, ClickArea clickArea);
}
