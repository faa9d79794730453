package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig;

import java.util.List;

public final class ThreePictureInterstitialCreative extends AbstractInterstitialCreative {
    private Bitmap leftBitmap = null;
    private Bitmap centerBitmap = null;
    private Bitmap rightBitmap = null;
    private RoundCornerImageView leftImage;
    private RoundCornerImageView centerImage;
    private RoundCornerImageView rightImage;

    public ThreePictureInterstitialCreative(Activity activity, InterstitialConfig clickListener) {
        super(activity, clickListener);
    }

    @Override
    public final void initViews() {
        this.titleText = new TextView(this.context);
        this.titleText.setGravity(Gravity.CENTER);
        this.titleText.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
        this.titleText.setMaxEms(12);
        this.titleText.setEllipsize(TruncateAt.END);
        this.titleText.setSingleLine();
        LayoutParams titleTextParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleTextParams.topMargin = DisplayInfo.dipToPx(this.context, 15.0f);
        titleTextParams.leftMargin = DisplayInfo.dipToPx(this.context, 14.0f);
        this.contentLayout.addView(this.titleText, titleTextParams);
        this.leftImage = new RoundCornerImageView(this.context, 14.0f);
        this.leftImage.setId(2);
        this.leftImage.setScaleType(ScaleType.FIT_XY);
        LayoutParams leftImageParams = new LayoutParams(
                DisplayInfo.dipToPx(this.context, 86.0f), DisplayInfo.dipToPx(this.context, 56.0f));
        leftImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        leftImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftImageParams.topMargin = DisplayInfo.dipToPx(this.context, 44.0f);
        leftImageParams.leftMargin = DisplayInfo.dipToPx(this.context, 14.0f);
        this.contentLayout.addView(this.leftImage, leftImageParams);

        this.centerImage = new RoundCornerImageView(this.context, 14.0f);
        this.centerImage.setScaleType(ScaleType.FIT_XY);
        LayoutParams centerImageParams = new LayoutParams(
                DisplayInfo.dipToPx(this.context, 86.0f), DisplayInfo.dipToPx(this.context, 56.0f));
        centerImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        centerImageParams.topMargin = DisplayInfo.dipToPx(this.context, 44.0f);
        this.contentLayout.addView(this.centerImage, centerImageParams);
        this.rightImage = new RoundCornerImageView(this.context, 14.0f);
        this.rightImage.setId(4);
        this.rightImage.setScaleType(ScaleType.FIT_XY);
        LayoutParams rightImageParams = new LayoutParams(
                DisplayInfo.dipToPx(this.context, 86.0f), DisplayInfo.dipToPx(this.context, 56.0f));
        rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightImageParams.topMargin = DisplayInfo.dipToPx(this.context, 44.0f);
        rightImageParams.rightMargin = DisplayInfo.dipToPx(this.context, 14.0f);
        this.contentLayout.addView(this.rightImage, rightImageParams);
        ImageView cuttingLineImage = new ImageView(this.context);
        cuttingLineImage.setId(3);
        cuttingLineImage.setImageDrawable(new ColorDrawable(Color.parseColor(XorCodec.decode("", ""))));
        LayoutParams cuttingLineImageParams = new LayoutParams(
                DisplayInfo.dipToPx(this.context, 266.0f), DisplayInfo.dipToPx(this.context, 1.0f));
        cuttingLineImageParams.topMargin = DisplayInfo.dipToPx(this.context, 114.0f);
        cuttingLineImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.contentLayout.addView(cuttingLineImage, cuttingLineImageParams);
        this.ctaButton = this.actionButton = new ActionButton(this.context,
                XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        this.ctaButton.setGravity(Gravity.CENTER);
        this.ctaButton.setTextColor(Color.WHITE);
        this.ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        this.ctaButton.setSingleLine();
        LayoutParams ctaButtonLayoutParams = new LayoutParams(
                DisplayInfo.dipToPx(this.context, 107.0f), DisplayInfo.dipToPx(this.context, 28.0f));
        ctaButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ctaButtonLayoutParams.addRule(RelativeLayout.BELOW, 3);
        ctaButtonLayoutParams.topMargin = DisplayInfo.dipToPx(this.context, 13.0f);
        ctaButtonLayoutParams.rightMargin = DisplayInfo.dipToPx(this.context, 14.0f);
        this.contentLayout.addView(this.ctaButton, ctaButtonLayoutParams);
        this.subtitleText = new TextView(this.context);
        this.subtitleText.setGravity(Gravity.CENTER);
        this.subtitleText.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        this.subtitleText.setMaxEms(7);
        this.subtitleText.setEllipsize(TruncateAt.END);
        this.subtitleText.setSingleLine();
        LayoutParams subtitleTextParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleTextParams.addRule(RelativeLayout.RIGHT_OF, 5);
        subtitleTextParams.addRule(RelativeLayout.BELOW, 3);
        subtitleTextParams.topMargin = DisplayInfo.dipToPx(this.context, 18.0f);
        subtitleTextParams.leftMargin = DisplayInfo.dipToPx(this.context, 10.0f);
        this.contentLayout.addView(this.subtitleText, subtitleTextParams);
        LayoutParams params = new LayoutParams(
                DisplayInfo.dipToPx(this.activity, 294.0f), DisplayInfo.dipToPx(this.activity, 173.0f));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setContentParams(params);
    }

    @Override
    public final void prepare() {
    }


    @Override
    public final void release() {
        try {
            this.detachLabel(this.contentLayout);
            // 清除图片数据
            if (this.leftBitmap != null && !this.leftBitmap.isRecycled()) {
                this.leftBitmap.recycle();
                this.leftBitmap = null;
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            }
            if (this.centerBitmap != null && !this.centerBitmap.isRecycled()) {
                this.centerBitmap.recycle();
                this.centerBitmap = null;
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            }
            if (this.rightBitmap != null && !this.rightBitmap.isRecycled()) {
                this.rightBitmap.recycle();
                this.rightBitmap = null;
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            }
            this.clearListeners((View) this.contentLayout);
            this.clearListeners(this.ctaButton);
            //清除文本
            setTextOrEmpty(this.subtitleText, "");
            setTextOrEmpty(this.titleText, "");
        } catch (Exception var0) {
            LogTool.debug(XorCodec.decode("", ""), "");
        }
    }

    public final void bindMaterials(AdItemData adItemData) {
        if (adItemData != null) {
            MaterialData materialData = adItemData.getMaterials().get(0);
            if (materialData == null) {
                return;
            }
            this.bindData(adItemData);
            LayoutParams bottomTextRelativeLayoutParams =
                    this.getTagLayoutParams();
            bottomTextRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bottomTextRelativeLayoutParams.addRule(RelativeLayout.BELOW, 3);
            bottomTextRelativeLayoutParams.topMargin = DisplayInfo.dipToPx(this.context, 19.0f);
            bottomTextRelativeLayoutParams.leftMargin = DisplayInfo.dipToPx(this.context, 14.0f);
            this.addLabelView(this.contentLayout, bottomTextRelativeLayoutParams);
            LayoutParams bottomPictureRelativeLayoutParams = new LayoutParams(
                    DisplayInfo.dipToPx(this.context, 318.0f), DisplayInfo.dipToPx(this.context, 197.0f));
            this.setImageParams(bottomPictureRelativeLayoutParams);
            setTextOrEmpty(this.titleText, materialData.getTitle());
            this.bindActionText(adItemData);
            this.attachTouchAndClickArea(this.contentLayout, adItemData, ClickArea.CONTENT);
            this.attachTouchAndClickArea(this.ctaButton, adItemData, ClickArea.BUTTON);
            setTextOrEmpty(this.subtitleText, materialData.getDesc());
            this.setIconStyle(adItemData.getStyleInfo(), adItemData);
            List<MaterialFileData> imgs = materialData.getImageFileList();
            if (imgs == null || imgs.size() < 3) {
                return;
            }
            MaterialFileData materialFileData0 = imgs.get(0);
            MaterialFileData materialFileData1 = imgs.get(1);
            MaterialFileData materialFileData2 = imgs.get(2);
            if (materialFileData0 == null || materialFileData1 == null || materialFileData2 == null) {
                return;
            }
            this.leftBitmap = BitmapLoader.loadBitmap(
                    materialFileData0.getUrl(),
                    DisplayInfo.dipToPx(this.activity, 86.0f),
                    DisplayInfo.dipToPx(this.activity, 56.0f));
            if (this.leftBitmap != null) {
                this.leftImage.setImageBitmap(this.leftBitmap);
            }
            this.centerBitmap = BitmapLoader.loadBitmap(
                    materialFileData1.getUrl(),
                    DisplayInfo.dipToPx(this.activity, 86.0f),
                    DisplayInfo.dipToPx(this.activity, 56.0f));
            if (this.centerBitmap != null) {
                this.centerImage.setImageBitmap(this.centerBitmap);
            }
            this.rightBitmap = BitmapLoader.loadBitmap(
                    materialFileData2.getUrl(),
                    DisplayInfo.dipToPx(this.activity, 86.0f),
                    DisplayInfo.dipToPx(this.activity, 56.0f));
            if (this.rightBitmap != null) {
                this.rightImage.setImageBitmap(this.rightBitmap);
            }
        }
    }
}
