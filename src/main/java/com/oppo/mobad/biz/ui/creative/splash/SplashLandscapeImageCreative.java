package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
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
 * Splash creative that shows one full-screen image. Its content layer sits above the view with id
 * 2, and the layer takes the content click area.
 */
public final class SplashLandscapeImageCreative extends SplashCreativeLegacyBase {

    private ImageView imageView;

    private Bitmap bitmap;

    public SplashLandscapeImageCreative(Context context, AdActionListener listener, View adView) {
        super(context, listener, adView);
    }

    @Override // com.oppo.mobad.biz.ui.creative.splash.SplashCreativeLegacyBase
    public final void initViews() {
        this.imageView = new ImageView(this.context);
        // FIT_XY is only the starting scale type. bindData switches to CENTER_CROP when the
        // decoded bitmap fails the ratio check.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.rootLayout.addView(this.imageView, layoutParams);

        // The skip layout is set up before the content layer is added. The content layer anchors
        // above id 2. RelativeLayout ignores the ABOVE rule if no sibling has that id.
        initSkipLayout();
        this.contentLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.ABOVE, 2);
        this.rootLayout.addView(this.contentLayout, layoutParams2);
    }

    @Override // com.oppo.mobad.biz.ui.creative.splash.SplashCreativeLegacyBase
    public final void prepare() {
    }

    @Override // com.oppo.mobad.biz.ui.creative.splash.SplashCreativeLegacyBase
    public final void release() {
        try {
            // The isRecycled check makes a second release call do nothing. Listeners are cleared
            // only when a live bitmap was present.
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
                this.bitmap = null;
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
                clearListeners(this.contentLayout);
                clearListeners(this.skipText);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "");
        }
    }

    public final void bindData(AdItemData adData) {
        if (adData != null) {
            // Only the first material is rendered.
            MaterialData material_data = adData.getMaterials().get(0);
            if (material_data != null) {
                layoutAdDefault(adData);

                setClickArea(this.contentLayout, adData, ClickArea.CONTENT);
                setClickArea(this.skipText, adData, ClickArea.BUTTON);

                setSkipText(adData);

                List<MaterialFileData> fileData = material_data.getImageFileList();
                if (!(fileData == null || fileData.size() <= 0 || fileData.get(0) == null)) {
                    MaterialFileData fData = fileData.get(0);
                    // Decoding is bounded by the screen's short side as width and its long side as
                    // height.
                    this.bitmap = BitmapLoader.loadBitmap(fData.getUrl(), DisplayInfo.getShortSide(this.context), DisplayInfo.getLongSide(this.context));
                    if (this.bitmap != null) {
                        // When isRatioLessThan is false for the screen sides against the bitmap
                        // height and width, the image is center-cropped instead of stretched.
                        if (!BitmapLoader.isRatioLessThan(DisplayInfo.getShortSide(this.context), DisplayInfo.getLongSide(this.context), this.bitmap.getHeight(), this.bitmap.getWidth())) {
                            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        this.imageView.setImageBitmap(this.bitmap);
                    }
                }
                // The skip text and countdown start even when no image was loaded.
                addSkipText(adData);
                startCountdown(adData);
                // Success is reported only when a bitmap was decoded. Otherwise onRenderError gets
                // null.
                if (this.adActionListener != null && this.bitmap != null) {
                    this.adActionListener.onRenderSuccess(this.rootLayout, adData);
                } else if (this.adActionListener != null) {
                    this.adActionListener.onRenderError(null);
                }
            }
        }
    }
}
