package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;

import java.util.List;

/**
 * Splash creative showing one image with the top-ad layout. The content layer covers the whole
 * root and takes the content click area.
 */
public final class SplashSimpleCreative extends SplashCreativeBase {
    private Bitmap bitmap;
    private ImageView imageView;

    public SplashSimpleCreative(Context context2, AdActionListener actionListener, View creative) {
        super(context2, actionListener, creative);
    }

    @Override
    public final void initViews() {
        imageView = new ImageView(context2);
        // FIT_XY is the default. bindData switches to MATRIX when the ratio check passes.
        imageView.setScaleType(ScaleType.FIT_XY);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        rootLayout.addView(imageView, lp);

        contentLayout = new RelativeLayout(context2);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        rootLayout.addView(contentLayout, lp2);
    }

    @Override
    public final void prepare() {}

    public final void bindData(AdItemData adItemData) {
        if (adItemData == null) {
            return;
        }
        // Only the first material is used. A null entry returns without any render callback.
        MaterialData material = adItemData.getMaterialDataList().get(0);
        if (material == null) {
            return;
        }
        layoutTopAd(adItemData);
        setClickArea(contentLayout, adItemData, ClickArea.CONTENT);

        List<MaterialFileData> files = material.getImageFileList();
        if ((files != null) && (files.size() > 0) && (files.get(0) != null)) {
            String imageUrl = files.get(0).getUrl();
            // The image is loaded scaled to the screen width, with the short side as width and the
            // long side as height.
            bitmap = BitmapLoader.loadBitmapScaledToWidth(imageUrl,
                    DisplayInfo.getShortSide(context2), DisplayInfo.getLongSide(context2));
            if (bitmap != null) {
                // This check passes the long side before the short side, the reverse of
                // SplashLandscapeImageCreative. When it holds, MATRIX draws the bitmap at its own
                // size from the top-left corner instead of stretching it.
                if (BitmapLoader.isRatioLessThan(DisplayInfo.getLongSide(context2),
                        DisplayInfo.getShortSide(context2), bitmap.getHeight(), bitmap.getWidth())) {
                    imageView.setScaleType(ScaleType.MATRIX);
                }
                imageView.setImageBitmap(bitmap);
            }
        }
        // The skip text and countdown start even when the image failed to load. Only the render
        // callback depends on the bitmap.
        addSkipText(adItemData);

        startCountdown(adItemData);
        if (adActionListener != null && bitmap != null) {
            adActionListener.onRenderSuccess(rootLayout, adItemData);
        } else if (adActionListener != null) {
            adActionListener.onRenderError(null);
        }
    }

    @Override
    public final void release() {
        try {
            // The isRecycled check makes repeated release calls harmless. Exceptions are logged
            // and swallowed.
            if ((bitmap != null) && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
                LogTool.log(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "");
        }
    }
}
