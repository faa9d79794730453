package com.oppo.mobad.biz.ui.widget.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.creative.template.LargeImageCreative;
import com.oppo.mobad.biz.ui.creative.template.SideImageCreative;
import com.oppo.mobad.biz.ui.creative.template.ThreeImageCreative;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdParams;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;

public final class NativeAdContainer {

    private LargeImageCreative videoCreative;
    private SideImageCreative imageCreative;
    private ThreeImageCreative textCreative;

    private RelativeLayout container;
    private RelativeLayout contentView;

    private Context context;
    private AdParams adParams;
    private AdClickListener listener;

    public NativeAdContainer(Context context, AdParams adParams, AdClickListener listener) {
        this.context = context;
        this.adParams = adParams;
        this.listener = listener;

        container = new RelativeLayout(context);
        BitmapLoader.setBackground(container, new ColorDrawable(Color.WHITE));
        container.setVisibility(View.GONE);
        if (adParams.getWidth() <= 0 || adParams.getHeight() <= 0) {
            container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, adParams.getWidth()), DisplayInfo.dipToPx(context, adParams.getHeight())));
        }
    }

    /**
     * 广告展示数据
     */
    public final void render(AdItemData adItemData) {
        try {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")));
            if (adItemData != null) {
                MaterialData materialData = adItemData.getMaterialDataList().get(0);
                if (materialData != null) {
                    if (videoCreative != null) {
                        videoCreative.release();
                    }
                    if (imageCreative != null) {
                        imageCreative.release();
                    }
                    if (textCreative != null) {
                        textCreative.release();
                    }
                    if (contentView != null) {
                        container.removeView(contentView);
                        contentView = null;
                    }
                    switch (materialData.getCreativeType()) {
                        case 6:
                            if (videoCreative == null) {
                                videoCreative = new LargeImageCreative(context, adParams, listener);
                            }
                            videoCreative.bindData(adItemData);
                            contentView = videoCreative.getRootLayout();
                            attachContent();
                            break;
                        case 7:
                            if (imageCreative == null) {
                                imageCreative = new SideImageCreative(context, adParams, listener);
                            }
                            imageCreative.bindData(adItemData);
                            contentView = imageCreative.getRootLayout();
                            attachContent();
                            break;
                        case 8:
                            if (textCreative == null) {
                                textCreative = new ThreeImageCreative(context, adParams, listener);
                            }
                            textCreative.bindData(adItemData);
                            contentView = textCreative.getRootLayout();
                            attachContent();
                            break;
                        default:
                            listener.onRenderResult(4);
                            break;
                    }
                } else {
                    listener.onRenderResult(3);
                }
            } else {
                listener.onRenderResult(2);
            }
        } catch (Exception exc) {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""), exc);
        }
    }

    private void attachContent(){
        if (contentView != null) {
            container.addView(contentView);
            container.setVisibility(View.VISIBLE);
            container.invalidate();
        }
    }

    /**
     * 当前渲染容器
     */
    public final View getContainer() {
        return container;
    }

    /**
     * 销毁布局
     */
    public final void destroy() {
        try {
            if (videoCreative != null) {
                videoCreative.release();
            }
            if (imageCreative != null) {
                imageCreative.release();
            }
            if (textCreative != null) {
                textCreative.release();
            }
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.setVisibility(View.GONE);
        } catch (Exception exc) {
            LogTool.debug(XorCodec.decode("", ""), "", exc);
        }
    }
}
