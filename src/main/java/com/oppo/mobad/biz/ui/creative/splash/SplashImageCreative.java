/*
 * Builds a splash ad screen made of one image filling contentLayout, which goes into rootLayout
 * above a sibling with id 1. bindData loads the first image file of the first material at the
 * screen's short side by its long side less scaleDp. It switches the view to MATRIX scaling when
 * isRatioLessThan returns true. After starting the countdown, it reports render success or render
 * error depending on whether that bitmap loaded. release recycles the loaded bitmap.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;

import java.util.List;

/**
 * 闪屏-图片 创意布局
 */
public final class SplashImageCreative extends SplashCreativeBase {
    private ImageView imageView;
    /**
     * Image loaded in bindData; it stays null if nothing loads, and that null decides the render
     * callback.
     */
    private Bitmap bitmap;

    public SplashImageCreative(Context context, AdActionListener splashInteractionListener,
            View closeButton) {
        super(context, splashInteractionListener, closeButton);
    }

    /**
     * 回收位图
     */
    @Override
    public final void release() {
        try {
            // The bitmap is recycled only once and then nulled; any Exception is caught and logged
            // instead of being thrown.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
                LogTool.log(XorCodec.decode("LgUDNQIIFAAD", "ghdfrdusk*8"), XorCodec
                        .decode("CiEJATANAR4KWhYVDQcfEQgQW0I=", "ghdfrdusk*8"));
            }
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("LgUDNQIIFAAD", "ghdfrdusk*8"), "");
        }
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void initViews() {
        super.addCreativeView();
        contentLayout = new RelativeLayout(context);
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view, whatever its aspect ratio, unless bindData
        // changes the scale type.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(imageView, relativeLayoutParams);

        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adLayoutParams.addRule(RelativeLayout.ABOVE, 1);
        rootLayout.addView(contentLayout, adLayoutParams);
    }

    public final void bindData(final AdItemData adItemData) {
        // A null item, or a null first material, returns before either callback, so the listener
        // hears nothing.
        if (adItemData == null) {
            return;
        }

        MaterialData materialData = adItemData.getMaterialDataList().get(0);
        if (materialData == null) {
            return;
        }

        layoutAdDefault(adItemData);
        // Here the image view itself is the CONTENT click target.
        setClickArea(imageView, adItemData, ClickArea.CONTENT);
        List<MaterialFileData> fileDatas = materialData.getImageFileList();
        if (fileDatas != null && fileDatas.size() > 0) {
            MaterialFileData materialFileData = fileDatas.get(0);

            if (materialFileData != null) {
                // Target size is the long side less what scaleDp returns, by the short side. For
                // example, a 2400 by 1080 screen with scaleDp at 300 gives 1080 wide by 2100 high.
                int screenheight = DisplayInfo.getLongSide(context) - scaleDp(context);
                int screenWidth = DisplayInfo.getShortSide(context);
                bitmap = BitmapLoader.loadBitmap(materialFileData.getUrl(), screenWidth, screenheight);
                if (bitmap != null) {
                    // When isRatioLessThan returns true, MATRIX scaling draws the bitmap through
                    // the view's image matrix instead of stretching it with FIT_XY.
                    if (BitmapLoader.isRatioLessThan(screenheight, screenWidth,
                            bitmap.getHeight(), bitmap.getWidth())) {
                        this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    }
                    this.imageView.setImageBitmap(bitmap);
                }
            }
        }
        addSkipText(adItemData);
        startCountdown(adItemData);

        // An image that did not load is a render error, not an empty view reported as rendered.
        if (adActionListener != null && bitmap != null) {
            adActionListener.onRenderSuccess(rootLayout, adItemData);
        } else if (adActionListener != null) {
            // The error callback gets null, so the listener learns only that the image did not
            // load, not why.
            adActionListener.onRenderError(null);
        }
    }
}
