package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig;

import java.util.List;

public final class InterstitialTopRightImageCreative extends AbstractInterstitialCreative {

    private Bitmap thumbnailBitmap = null;
    private RoundCornerImageView thumbnailView;

    public InterstitialTopRightImageCreative(Activity activity, InterstitialConfig clickListener) {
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
        mAdLabelParams.addRule(RelativeLayout.BELOW, 3);// 位于分割线下方
        mAdLabelParams.topMargin = DisplayInfo.dipToPx(context, 18);
        mAdLabelParams.leftMargin = DisplayInfo.dipToPx(context, 14);
        addLabelView(contentLayout, mAdLabelParams);
        // 图片
        RelativeLayout.LayoutParams mImageParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 318), DisplayInfo.dipToPx(context, 180));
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
            thumbnailBitmap = BitmapLoader.loadBitmap(imgurls.get(0).getUrl(), DisplayInfo.dipToPx(activity, 107), DisplayInfo.dipToPx(activity, 70));
            if (thumbnailBitmap != null)
                thumbnailView.setImageBitmap(thumbnailBitmap);
        }
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final void initViews() {

        // 缩略图
        thumbnailView = new RoundCornerImageView(context, 14);
        // 标题通过此 id 定位在其左侧
        thumbnailView.setId(2);
        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams thumbnailLayoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 107),
                DisplayInfo.dipToPx(context, 70));
        thumbnailLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        thumbnailLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        thumbnailLayoutParams.topMargin = DisplayInfo.dipToPx(context, 17);
        thumbnailLayoutParams.rightMargin = DisplayInfo.dipToPx(context, 14);
        contentLayout.addView(thumbnailView, thumbnailLayoutParams);
        RelativeLayout.LayoutParams titleLayoutParams;
        // 标题
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        titleView.setMaxEms(7);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(2);
        titleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, 2);// 始终位于右上角缩略图左侧
        titleLayoutParams.topMargin = DisplayInfo.dipToPx(context, 28);
        titleLayoutParams.leftMargin = DisplayInfo.dipToPx(context, 14);
        contentLayout.addView(titleView, titleLayoutParams);

        RelativeLayout.LayoutParams dividingLineParams;
        ImageView bottomDividingLine = new ImageView(context);
        bottomDividingLine.setId(3);
        bottomDividingLine.setImageDrawable(new ColorDrawable(Color.parseColor(XorCodec.decode("", ""))));
        dividingLineParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 266),
                DisplayInfo.dipToPx(context, 1));
        dividingLineParams.topMargin = DisplayInfo.dipToPx(context, 100);
        dividingLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.addView(bottomDividingLine, dividingLineParams);

        RelativeLayout.LayoutParams actionButtonParams;
        // 按钮
        actionButton = new ActionButton(context, XorCodec.decode("", ""), XorCodec.decode("", ""));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        actionButton.setSingleLine();
        actionButtonParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 107), DisplayInfo.dipToPx(context, 28));
        actionButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionButtonParams.addRule(RelativeLayout.BELOW, 3);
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
        subtitleParams.addRule(RelativeLayout.BELOW, 3);
        subtitleParams.topMargin = DisplayInfo.dipToPx(context, 18);
        subtitleParams.leftMargin = DisplayInfo.dipToPx(context, 10);
        contentLayout.addView(subtitleView, subtitleParams);

        RelativeLayout.LayoutParams mAllImageParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(activity, 312 - 18), DisplayInfo.dipToPx(activity, 162 - 6));// 告诉父视图，此控件居中显示
        mAllImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setContentParams(mAllImageParams);
    }

    @Override
    public final void release() {
        try {
            detachLabel(contentLayout);
            if (null != thumbnailBitmap) {
                if (!thumbnailBitmap.isRecycled()) {
                    thumbnailBitmap.recycle();
                    thumbnailBitmap = null;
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
