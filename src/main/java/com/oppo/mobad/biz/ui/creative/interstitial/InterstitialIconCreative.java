package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig;
import com.oppo.mobad.biz.ui.widget.interstitial.RoundedDialogBackground;

import java.util.List;

public final class InterstitialIconCreative extends InterstitialCreativeBase {

    private RoundCornerImageView iconView;
    private Bitmap iconBitmap = null;
    private TextView titleView;
    private TextView subtitleView;

    public InterstitialIconCreative(Activity activity, InterstitialConfig clickListener) {
        super(activity, clickListener);
    }

    public final void bindAdItem(AdItemData adItemData) {
        if (adItemData == null) {
            return;
        }
        MaterialData materialData = adItemData.getMaterialDataList().get(0);
        if (materialData == null) {
            return;
        }
        attachLabel(adItemData, contentLayout);
        addImageContainer(true, adItemData.getStyleInfo());
        bindActionText(adItemData);
        attachTouchAndClickArea(contentLayout, adItemData, ClickArea.CONTENT);// 中间整体点击
        attachTouchAndClickArea(actionButton, adItemData, ClickArea.BUTTON);
        setIconStyle(adItemData.getStyleInfo(), adItemData);
        List<MaterialFileData> imgurls = materialData.getIconFileList();
        if (imgurls != null && imgurls.size() > 0 && imgurls.get(0) != null) {
            iconBitmap = BitmapLoader.loadBitmap(imgurls.get(0).getUrl(), DisplayInfo.dipToPx(activity, 60), DisplayInfo.dipToPx(activity, 60));
            if (null != iconBitmap) {
                iconView.setImageBitmap(iconBitmap);
            }
        }
        setTextOrEmpty(titleView, materialData.getTitle());
        setTextOrEmpty(subtitleView, materialData.getDesc());

    }

    @Override
    public final void prepare() {

    }

    @Override
    public final void initViews() {
        // 布局
        RelativeLayout.LayoutParams layoutParams;

        // 背景
        RoundedDialogBackground imageView = new RoundedDialogBackground(activity);
        imageView.setImageDrawable(AssetLoader.loadDrawable(activity, XorCodec.decode("", "")));
        layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 240), DisplayInfo.dipToPx(activity, 95));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentLayout.addView(imageView, layoutParams);

        // icon
        iconView = new RoundCornerImageView(activity, 20);
        layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 60), DisplayInfo.dipToPx(activity, 60));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = DisplayInfo.dipToPx(activity, 19);
        contentLayout.addView(iconView, layoutParams);

        // 按钮
        addActionButton(contentLayout);

        RelativeLayout textLayout = new RelativeLayout(activity);
        BitmapLoader.setBackground(textLayout, AssetLoader.loadDrawable(activity, XorCodec.decode("", "")));

        // 标题
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setMaxEms(9);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = DisplayInfo.dipToPx(activity, 39);
        textLayout.addView(titleView, layoutParams);

        // 副标题
        subtitleView = new TextView(activity);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitleView.setMaxEms(13);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setSingleLine();
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = DisplayInfo.dipToPx(activity, 35);
        textLayout.addView(subtitleView, layoutParams);

        // textLayout
        layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 240), DisplayInfo.dipToPx(activity, 120));
        layoutParams.addRule(RelativeLayout.ABOVE, 3);
        contentLayout.addView(textLayout, layoutParams);

        // contentLayout
        RelativeLayout.LayoutParams mAllImageParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 240),
                DisplayInfo.dipToPx(activity, 234));// 告诉父视图，此控件居中显示
        mAllImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageContainer.addView(contentLayout, mAllImageParams);

    }

    @Override
    public final void release() {
        try {

            tagView.setText(null);
            detachLabel((ViewGroup) contentLayout);

            if (null != iconBitmap) {
                if (!iconBitmap.isRecycled()) {
                    iconBitmap.recycle();
                    iconBitmap = null;
                    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
                }
            }
            clearListeners(contentLayout);
            clearListeners(actionButton);
            setTextOrEmpty(titleView, "");
            setTextOrEmpty(subtitleView, "");
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "");
        }
    }

}
