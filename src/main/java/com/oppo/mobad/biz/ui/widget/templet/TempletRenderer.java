package com.oppo.mobad.biz.ui.widget.templet;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;

/**
 * 模板广告的渲染容器，即NativeAdContainer
 */
public interface TempletRenderer {

    void render(AdItemData adItemData);

    View getContainer();

    void destroy();

    default View getView() {
        return getContainer();
    }
}
