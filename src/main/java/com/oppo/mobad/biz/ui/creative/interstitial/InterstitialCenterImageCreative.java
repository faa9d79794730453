package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig;

import java.util.List;

public final class InterstitialCenterImageCreative extends AbstractInterstitialCreative {

    private ImageView imageView;

    private Bitmap imageBitmap = null;

    public InterstitialCenterImageCreative(Activity activity, InterstitialConfig clickListener) {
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
        bindData(adItemData);// 绑定公共数据
        // 广告标签
        RelativeLayout.LayoutParams mAdLabelParams = getTagLayoutParams();
        mAdLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mAdLabelParams.addRule(RelativeLayout.BELOW, 2);
        mAdLabelParams.topMargin = DisplayInfo.dipToPx(context, 18);
        mAdLabelParams.leftMargin = DisplayInfo.dipToPx(context, 14);
        addLabelView(contentLayout, mAdLabelParams);
        // 图片
        RelativeLayout.LayoutParams mImageParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 264),
                DisplayInfo.dipToPx(context, 234));
        setImageParams(mImageParams);
        // 标题
        setTextOrEmpty(titleView, materialData.getDesc());
        // 按钮文本
        bindActionText(adItemData);
        attachTouchAndClickArea(contentLayout, adItemData, ClickArea.CONTENT);// 中间整体点击
        attachTouchAndClickArea(actionButton, adItemData, ClickArea.BUTTON);

        // 副标题
        setTextOrEmpty(subtitleView, materialData.getTitle());
        setIconStyle(adItemData.getStyleInfo(), adItemData);

        List<MaterialFileData> imgurls = materialData.getImageFileList();
        if (imgurls != null && imgurls.size() > 0 && imgurls.get(0) != null) {
            imageBitmap = BitmapLoader.loadBitmap(imgurls.get(0).getUrl(), DisplayInfo.dipToPx(activity, 240), DisplayInfo.dipToPx(activity, 120));
            if (null != imageBitmap) {
                imageView.setImageBitmap(imageBitmap);
            }
        }
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final void initViews() {
        RelativeLayout.LayoutParams headLayoutParams;

        // 标题
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        titleView.setMaxEms(12);// 设置最大的宽度
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        headLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headLayoutParams.topMargin = DisplayInfo.dipToPx(context, 13);
        contentLayout.addView(titleView, headLayoutParams);

        // 图片
        imageView = new ImageView(context);
        imageView.setId(2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayInfo.dipToPx(context, 120));
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(imageView, imageViewParams);

        RelativeLayout.LayoutParams actionButtonParams;
        actionButton = new ActionButton(context, XorCodec.decode("", ""), XorCodec.decode("", ""));

        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        actionButton.setSingleLine();
        actionButtonParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 77), DisplayInfo.dipToPx(context, 23));
        actionButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionButtonParams.addRule(RelativeLayout.BELOW, 2);
        actionButtonParams.topMargin = DisplayInfo.dipToPx(context, 13);
        actionButtonParams.rightMargin = DisplayInfo.dipToPx(context, 14);
        contentLayout.addView(actionButton, actionButtonParams);

        RelativeLayout.LayoutParams subtitleParams;
        // 副标题
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        subtitleView.setMaxEms(7);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setSingleLine();
        subtitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleParams.addRule(RelativeLayout.RIGHT_OF, 5);
        subtitleParams.addRule(RelativeLayout.BELOW, 2);
        subtitleParams.topMargin = DisplayInfo.dipToPx(context, 17);
        subtitleParams.leftMargin = DisplayInfo.dipToPx(context, 10);
        contentLayout.addView(subtitleView, subtitleParams);

        RelativeLayout.LayoutParams mAllImageParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 264 - 24), DisplayInfo.dipToPx(activity, 234 - 24));// 告诉父视图，此控件居中显示
        mAllImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setContentParams(mAllImageParams);

    }

    @Override
    public final void release() {
        try {
            detachLabel(contentLayout);
            if (null != imageBitmap) {
                if (!imageBitmap.isRecycled()) {
                    imageBitmap.recycle();
                    imageBitmap = null;
                    LogTool.log(XorCodec.decode("", ""), XorCodec.decode("", ""));
                }
            }
            clearListeners(contentLayout);
            clearListeners(actionButton);
            setTextOrEmpty(subtitleView, "");
            setTextOrEmpty(titleView, "");
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "");
        }
    }
}
