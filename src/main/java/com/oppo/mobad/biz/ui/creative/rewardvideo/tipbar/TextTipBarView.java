package com.oppo.mobad.biz.ui.creative.rewardvideo.tipbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.creative.rewardvideo.listener.RewardVideoListener;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;

import java.util.List;

/**
 * 支持图标类型的激励视频提示条
 */
public final class TextTipBarView extends TipBarBase {
    private TextView subtitleView;
    private RoundCornerImageView iconView;
    private TextView titleView;

    private ActionButton actionButton;
    private Bitmap iconBitmap = null;

    public TextTipBarView(Context context, RewardVideoListener listener) {
        super(context, listener);
    }

    public final void setActionText(String str) {
        if (!StringUtils.isEmpty(str)) {
            setTextSafe(actionButton, str);
        }
    }

    @Override
    public final void initViews() {
        BitmapLoader.setBackground(this.root,
                AssetLoader.loadDrawable(this.context, XorCodec.decode("", "")));
        this.iconView = new RoundCornerImageView(this.context, 13.0F);
        this.iconView.setId(1);
        this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(this.context, 43.0F), DisplayInfo.dipToPx(this.context, 43.0F));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = DisplayInfo.dipToPx(this.context, 27.0F);
        this.root.addView(this.iconView, layoutParams);
        this.titleView = new TextView(this.context);
        this.titleView.setId(2);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        this.titleView.setTypeface(Typeface.defaultFromStyle(1));
        this.titleView.setMaxEms(9);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, 1);
        layoutParams.leftMargin = DisplayInfo.dipToPx(this.context, 13.0F);
        layoutParams.topMargin = DisplayInfo.dipToPx(this.context, 14.0F);
        this.root.addView(this.titleView, layoutParams);
        this.subtitleView = new TextView(this.context);
        this.subtitleView.setGravity(Gravity.CENTER);
        this.subtitleView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        this.subtitleView.setMaxEms(13);
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        this.subtitleView.setSingleLine();
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, 2);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 2);
        this.root.addView(this.subtitleView, layoutParams);
        this.actionButton = new ActionButton(this.context, XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.actionButton.setGravity(Gravity.CENTER);
        this.actionButton.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        this.actionButton.setVisibility(View.GONE);
        layoutParams = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(this.context, 67.0F),
                DisplayInfo.dipToPx(this.context, 21.0F));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = DisplayInfo.dipToPx(this.context, 27.0F);
        this.root.addView(this.actionButton, layoutParams);
    }

    @Override
    public final void release() {
        try {
            if (this.tagView != null) {
                this.root.removeView(this.tagView);
            }
            if (!(this.iconBitmap == null || this.iconBitmap.isRecycled())) {
                this.iconBitmap.recycle();
                this.iconBitmap = null;
                LogTool.debug(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
            }
            setTextSafe(this.titleView, "");
            setTextSafe(this.subtitleView, "");
            clearListeners(this.root);
            clearListeners(this.actionButton);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "");
        }
    }

    @Override
    public final void reset() {

    }

    public final void bindData(AdItemData adItemData) {
        MaterialData materialData;
        if (adItemData != null) {
            materialData = adItemData.getMaterials().get(0);
            if (materialData != null) {
                setTextSafe(this.actionButton, this.getTagText(adItemData));
                bindClickArea(this.root, ClickArea.CONTENT);
                bindClickArea(this.actionButton, ClickArea.BUTTON);
                this.actionButton.setVisibility(View.VISIBLE);
                List<MaterialFileData> mediaFiles = materialData.getIconFileList();
                if (!(mediaFiles == null || mediaFiles.size() <= 0 || mediaFiles.get(0) == null)) {
                    this.iconBitmap = BitmapLoader.loadBitmap(mediaFiles.get(0).getUrl(),
                            DisplayInfo.dipToPx(this.context, 43.0F), DisplayInfo.dipToPx(this.context, 43.0F));
                    if (this.iconBitmap != null) {
                        this.iconView.setImageBitmap(this.iconBitmap);
                    }
                }
                setTextSafe(this.titleView, materialData.getTitle());
                setTextSafe(this.subtitleView, materialData.getDesc());
            }
        }
    }

    public final ActionButton getButton() {
        return this.actionButton;
    }
}
