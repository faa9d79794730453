package com.oppo.mobad.biz.ui.widget.templet;

import android.content.Context;

import com.oppo.mobad.biz.ui.data.AdParams;
import com.oppo.mobad.biz.ui.widget.nativead.AdClickListener;
import com.oppo.mobad.biz.ui.widget.nativead.NativeAdContainer;

/**
 * 模板广告的渲染容器，即NativeAdContainer
 */
public final class TempletRendererImpl extends NativeAdContainer {
    public TempletRendererImpl(Context context, AdParams adParams, AdClickListener listener) {
        super(context, adParams, listener);
    }
}
