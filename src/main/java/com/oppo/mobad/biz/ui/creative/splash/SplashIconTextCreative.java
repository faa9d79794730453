/*
 * Builds a splash ad screen with a background image, an icon in a padded frame, a bold title
 * between two small asset images, a one-line description and an action button, then fills these
 * from ad data. Unlike the icon-banner layout, all these views sit inside contentLayout, which
 * goes into rootLayout above a sibling with id 1. The block's distance from the top depends on the
 * base class's screen-shape checks. initViews stores the views and the asset bitmap in fields.
 * bindData fills those fields, so it needs initViews to have run first. bindData shows the button
 * text, loads and blurs the first icon, starts the countdown and reports success. release recycles
 * the bitmaps and clears the texts and listeners.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.cmn.module.ui.cmn.BlurUtils;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;

import java.util.List;

/**
 * 闪屏-图文Banner 创意布局
 */
public final class SplashIconTextCreative extends SplashCreativeBase {
    /**
     * Holds the asset bitmap as its content; after bindData it also holds the blurred icon as its
     * background, drawn behind that content.
     */
    private ImageView backgroundView;
    private Bitmap backgroundBitmap;
    /**
     * Made from iconBitmap in bindData and null until then; recycled in release.
     */
    private Bitmap blurredBitmap;
    private RoundCornerImageView iconView;
    /**
     * Icon decoded at 85dp square; shown in iconView and used as the blur source.
     */
    private Bitmap iconBitmap;
    private TextView titleView;
    private TextView descView;
    /**
     * Hidden until bindData gives it text, so it takes no space and gets no clicks before then.
     */
    private ActionButton actionButton;

    /**
     * Asset paths are decoded once per class, so they are set before the base constructor runs
     * initViews, where AssetLoader and ActionButton read them.
     */
    private static final String bgImagePath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkVFhQDA0NbOAUNHi0FESwJTWcOBQNIAgoS",
                    "ghdfrdusk*8");
    /**
     * Asset paths given to ActionButton as its normal-state and pressed-state backgrounds.
     */
    private static final String buttonNormalBgPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkRCBwQAHVaCTcNCxVKBR0M",
                    "ghdfrdusk*8");

    private static final String buttonPressedBgPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkRCBwQAHVaCTcNCxVKBR0M", "ghdfrdusk*8");

    private static final String titleLeftIconPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkGDQEfDnVMETcIAxQQKgACTl04AQkBXBQbFA==",
                    "ghdfrdusk*8");

    private static final String titleRightIconPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkGDQEfDnVMETcWDxUMASwYQ1wCNw0LFUoFHQw=",
                    "ghdfrdusk*8");

    /**
     * Asset path of the drawable behind the icon frame.
     */
    private static final String iconBgPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkbBxodNEhfOAEJAVwUGxQ=", "ghdfrdusk*8");

    public SplashIconTextCreative(Context context, AdActionListener splashInteractionListener,
            View closeButton) {
        super(context, splashInteractionListener, closeButton);
    }

    /**
     * 回收位图并释放视图
     */
    @Override
    public final void release() {
        try {
            // Each bitmap is recycled only if it exists and is not yet recycled, and is then
            // nulled, so a second call skips all recycling.
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconBitmap.recycle();
                iconBitmap = null;
                LogTool.log(XorCodec.decode("IBoFFhoNFj4CUmsXBAUVGg==", "ghdfrdusk*8"), XorCodec
                        .decode("CiEHCRwmHAcGS0hJGgEFCwcZFkMD", "ghdfrdusk*8"));
            }
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
                LogTool.log(XorCodec.decode("IBoFFhoNFj4CUmsXBAUVGg==", "ghdfrdusk*8"), XorCodec
                        .decode("CioDJBsQGBIbBEoCCx0FHgFdWg==", "ghdfrdusk*8"));
            }
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
                blurredBitmap = null;
                LogTool.log(XorCodec.decode("IBoFFhoNFj4CUmsXBAUVGg==", "ghdfrdusk*8"), XorCodec
                        .decode("CioIEwAmHAcGS0hJGgEFCwcZFkMD", "ghdfrdusk*8"));
            }
            // Texts are set to empty strings and the listeners that bindData set on the content
            // and the button are removed.
            fillText(titleView, "");
            fillText(descView, "");
            clearListeners(contentLayout);
            clearListeners(actionButton);
        } catch (Exception e) {
            // Any Exception thrown during cleanup is caught and logged here instead of reaching
            // the caller.
            LogTool.log(XorCodec.decode("IBoFFhoNFj4CUmsXBAUVGg==", "ghdfrdusk*8"), "");
        }
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void initViews() {
        // Base-class setup runs before any view of this class is made.
        super.addCreativeView();
        contentLayout = new RelativeLayout(context);
        backgroundView = new ImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundBitmap = AssetLoader.loadBitmap(context, bgImagePath);
        backgroundView.setImageBitmap(backgroundBitmap);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the background lives inside contentLayout, it is limited by the same ABOVE rule
        // as the content and does not cover the view with id 1.
        contentLayout.addView(backgroundView, relativeLayoutParams);
        RelativeLayout descriptionLayout = new RelativeLayout(context);
        descriptionLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout iconLayout = new RelativeLayout(context);
        // Id 2 is the anchor for the title's BELOW rule.
        iconLayout.setId(2);
        // The padding is 12dp left and right, 8dp top and 16dp bottom. Around the 85dp icon this
        // gives 12 + 85 + 12 = 109dp wide and 8 + 85 + 16 = 109dp high, the frame size set below.
        iconLayout.setPadding(DisplayInfo.dipToPx(context, 12f),
                DisplayInfo.dipToPx(context, 8f), DisplayInfo.dipToPx(context, 12f),
                DisplayInfo.dipToPx(context, 16f));
        BitmapLoader.setBackground(iconLayout, AssetLoader.loadDrawable(context, iconBgPath));

        this.iconView = new RoundCornerImageView(context, 33.0f);
        this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(context, 85f), DisplayInfo.dipToPx(context, 85f));

        iconLayout.addView(this.iconView, iconViewParams);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(context, 109f), DisplayInfo.dipToPx(context, 109f));
        iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        descriptionLayout.addView(iconLayout, iconLayoutParams);
        this.titleView = new TextView(context);
        // Id 3 is the anchor for the description's BELOW rule.
        this.titleView.setId(3);
        this.titleView.setGravity(Gravity.CENTER);

        // Both text colours come from the same decoded string. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, which would stop initViews here.
        this.titleView.setTextColor(Color.parseColor(XorCodec.decode("RA4CABQCEw==",
                "ghdfrdusk*8")));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
        this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.titleView.setMaxEms(9);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        Drawable leftIcon = AssetLoader.loadDrawable(context, titleLeftIconPath);
        // setCompoundDrawables uses preset bounds, so each side image is given half the 22sp text
        // size as width and the full size as height. For example, if spToPx gives 66px, each image
        // is 33 by 66px.
        leftIcon.setBounds(0, 0, DisplayInfo.spToPx(context, 22f) / 2,
                DisplayInfo.spToPx(context, 22f));
        Drawable rightIcon = AssetLoader.loadDrawable(context, titleRightIconPath);
        rightIcon.setBounds(0, 0, DisplayInfo.spToPx(context, 22f) / 2,
                DisplayInfo.spToPx(context, 22f));

        this.titleView.setCompoundDrawables(leftIcon, null, rightIcon, null);
        // The gap between each side image and the text equals the images' width.
        this.titleView.setCompoundDrawablePadding(DisplayInfo.spToPx(context, 22f) / 2);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.BELOW, 2);
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleLayoutParams.topMargin = DisplayInfo.dipToPx(context, 12f);
        descriptionLayout.addView(this.titleView, titleLayoutParams);

        this.descView = new TextView(context);
        this.descView.setGravity(Gravity.CENTER);

        this.descView.setTextColor(Color.parseColor(XorCodec.decode("RA4CABQCEw==",
                "ghdfrdusk*8")));
        this.descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        // The description fits 13 ems on one line before an ellipsis replaces the rest.
        this.descView.setMaxEms(13);
        this.descView.setEllipsize(TextUtils.TruncateAt.END);
        this.descView.setSingleLine();
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.addRule(RelativeLayout.BELOW, 3);
        descParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        descParams.topMargin = DisplayInfo.dipToPx(context, 10f);
        descriptionLayout.addView(this.descView, descParams);

        // -2 is WRAP_CONTENT, so the icon, title and description block is only as large as its
        // children and is centred horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                -2, -2);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin is 144dp by default, 202dp when isTallScreen or isRatioExact is true, and
        // 182dp when only isRatioTwo is true. The first test is checked first, so a screen that
        // passes both tests gets 202dp.
        int mt = 144;
        if (isTallScreen() || isRatioExact()) {
            mt = 202;
        } else if (isRatioTwo()) {
            mt = 182;
        }

        layoutParams.topMargin = DisplayInfo.dipToPx(context, mt);
        contentLayout.addView(descriptionLayout, layoutParams);

        // The button is 176 by 38dp, centred, 40dp above the bottom of contentLayout.
        this.actionButton = new ActionButton(context, buttonNormalBgPath, buttonPressedBgPath);
        this.actionButton.setGravity(Gravity.CENTER);
        this.actionButton.setTextColor(-1);
        this.actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        this.actionButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(context, 176f), DisplayInfo.dipToPx(context, 38f));
        buttonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayoutParams.bottomMargin = DisplayInfo.dipToPx(context, 40f);
        contentLayout.addView(this.actionButton, buttonLayoutParams);

        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If rootLayout has no child with id 1, RelativeLayout ignores this rule and contentLayout
        // fills the whole root.
        adLayoutParams.addRule(RelativeLayout.ABOVE, 1);
        rootLayout.addView(contentLayout, adLayoutParams);
    }

    public final void bindData(final AdItemData adItemData) {
        // A null item, or a null first material, returns before any click area, countdown or
        // callback is set up.
        if (adItemData == null) {
            return;
        }

        // Only the first material in the list is used.
        MaterialData materialData = adItemData.getMaterialDataList().get(0);
        if (materialData == null) {
            return;
        }

        layoutAdDefault(adItemData);
        // Clicks on the content are tagged CONTENT and clicks on the button are tagged BUTTON; the
        // button is a child of contentLayout but has its own tag.
        setClickArea(contentLayout, adItemData, ClickArea.CONTENT);
        setClickArea(actionButton, adItemData, ClickArea.BUTTON);
        if (adItemData != null) {
            // The button text comes from getTagText, and only then is the button made visible.
            this.actionButton.setText(getTagText(adItemData));
            this.actionButton.setVisibility(View.VISIBLE);
        }

        List<MaterialFileData> fileDatas = materialData.getIconFileList();
        // Only the first icon file is used; a missing or failed icon leaves the icon blank and the
        // background as the asset image.
        if (fileDatas != null && fileDatas.size() > 0) {
            MaterialFileData materialFileData = fileDatas.get(0);

            if (materialFileData != null) {
                this.iconBitmap = BitmapLoader.loadBitmap(materialFileData.getUrl(), DisplayInfo.dipToPx(context,
                        85f), DisplayInfo.dipToPx(context, 85f));
                if (this.iconBitmap != null) {
                    // The blurred icon becomes the background behind the asset image; both bitmaps
                    // are kept for release.
                    this.blurredBitmap = BlurUtils.blur(context, this.iconBitmap);
                    BitmapLoader.setBackground(backgroundView, new BitmapDrawable(this.blurredBitmap));
                    this.iconView.setImageBitmap(this.iconBitmap);
                }
            }
        }
        addSkipText(adItemData);
        startCountdown(adItemData);

        fillText(titleView, materialData.getTitle());
        fillText(descView, materialData.getDesc());

        // Success is reported whenever a listener is set, even if the icon did not load.
        if (adActionListener != null) {
            adActionListener.onRenderSuccess(rootLayout, adItemData);
        }
    }
}
