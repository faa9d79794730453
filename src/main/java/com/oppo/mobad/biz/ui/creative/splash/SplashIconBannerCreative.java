/*
 * Builds a splash ad screen with a full-screen asset background, an icon in a padded frame, a bold
 * title between two small asset images and a one-line description, then fills these from ad data.
 * initViews creates the view tree and keeps the views and the asset bitmap in fields. bindData
 * writes into those fields without null checks, so it needs initViews to have run first. bindData
 * reads the first material, loads its first icon, sets a blurred copy of it behind the background
 * image, sets the texts, starts the countdown and reports success. release recycles the three
 * bitmaps and clears the texts and listeners. The class extends SplashCreativeLegacyBase and lays
 * out the skip control itself through initSkipLayout.
 */
package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Bitmap;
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
 * 闪屏-图标Banner 创意布局
 */
public final class SplashIconBannerCreative extends SplashCreativeLegacyBase {

    /**
     * Full-screen view that holds two images: the asset bitmap as its content and, after bindData,
     * the blurred icon as its background, which is drawn behind that content.
     */
    private ImageView backgroundView;
    /**
     * Loaded from assets in initViews and held here so release can recycle it.
     */
    private Bitmap backgroundBitmap;
    /**
     * Made from iconBitmap in bindData; stays null if no icon loads. Recycled in release.
     */
    private Bitmap blurredBitmap;
    private RoundCornerImageView iconView;
    /**
     * Icon decoded at 85dp square to match iconView; it is both what iconView shows and the source
     * of the blur.
     */
    private Bitmap iconBitmap;
    private TextView titleView;
    private TextView descView;

    /**
     * Asset path of the full-screen background bitmap, decoded once when the class loads.
     */
    private static final String bgImagePath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLAdLVgM3FxYeBQYbNE1KBhgMDxE7GBoTdVkDNwYBLQ0YFEVaVgA=",
                    "ghdfrdusk*8");
    /**
     * Asset path of the drawable behind the icon frame.
     */
    private static final String iconBgPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLAdLVgM3FxYeBQYbNENbCAY7BBU7HB4MBEgJDw==", "ghdfrdusk*8");

    /**
     * Asset paths of the drawables placed left and right of the title text.
     */
    private static final String titleLeftIconPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkGDQEfDnVMETcIAxQQKgACTl04AQkBXBQbFA==",
                    "ghdfrdusk*8");

    private static final String titleRightIconPath = XorCodec
            .decode("CBgUCS0JGhceRl04Cg0cLREcLBhaVAYbDDkGDQEfDnVMETcWDxUMASwYQ1wCNw0LFUoFHQw=",
                    "ghdfrdusk*8");

    /**
     * Only passes its arguments to the base class; views are made in initViews and filled in
     * bindData.
     */
    public SplashIconBannerCreative(Context context, AdActionListener splashInteractionListener,
            View closeButton) {
        super(context, splashInteractionListener, closeButton);
    }

    /**
     * 回收位图并释放视图
     */
    @Override
    public final void release() {
        // Each bitmap is recycled only if it exists and is not yet recycled, and is then nulled,
        // so a second call skips all recycling.
        try {
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconBitmap.recycle();
                iconBitmap = null;
                LogTool.log(XorCodec.decode("KwkKAjUWFAMDQ1sqARw1AggUAAM=",
                        "ghdfrdusk*8"), XorCodec
                        .decode("CiEHCRwmHAcGS0hJGgEFCwcZFkMD", "ghdfrdusk*8"));
            }
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
                LogTool.log(XorCodec.decode("KwkKAjUWFAMDQ1sqARw1AggUAAM=",
                        "ghdfrdusk*8"), XorCodec
                        .decode("CioDJBsQGBIbBEoCCx0FHgFdWg==", "ghdfrdusk*8"));
            }
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
                blurredBitmap = null;
                LogTool.log(XorCodec.decode("KwkKAjUWFAMDQ1sqARw1AggUAAM=",
                        "ghdfrdusk*8"), XorCodec
                        .decode("CioIEwAmHAcGS0hJGgEFCwcZFkMD", "ghdfrdusk*8"));
            }
            // Texts are set to empty strings and listeners are removed from the click targets that
            // bindData set.
            fillText(titleView, "");
            fillText(descView, "");
            clearListeners(contentLayout);
            clearListeners(skipText);
        } catch (Exception e) {
            // Any Exception thrown while recycling or clearing is caught and logged here, so
            // release does not pass it to the caller.
            LogTool.log(XorCodec.decode("KwkKAjUWFAMDQ1sqARw1AggUAAM=",
                    "ghdfrdusk*8"), "");
        }
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void initViews() {
        // The background is added to rootLayout before anything else, so every later child is
        // drawn above it.
        this.backgroundView = new ImageView(context);
        this.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.backgroundBitmap = AssetLoader.loadBitmap(context, bgImagePath);
        this.backgroundView.setImageBitmap(this.backgroundBitmap);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(this.backgroundView, relativeLayoutParams);
        // The skip layout goes into rootLayout before contentLayout, which is later placed above a
        // sibling with id 2.
        initSkipLayout();
        contentLayout = new RelativeLayout(context);
        RelativeLayout description = new RelativeLayout(context);
        description.setGravity(Gravity.CENTER_HORIZONTAL);

        RelativeLayout iconBg = new RelativeLayout(context);
        // Id 3 is the anchor for the title's BELOW rule.
        iconBg.setId(3);
        // 7dp padding on every side plus the 85dp icon gives 7 + 85 + 7 = 99dp, the frame size set
        // below.
        iconBg.setPadding(DisplayInfo.dipToPx(context, 7f),
                DisplayInfo.dipToPx(context, 7f), DisplayInfo.dipToPx(context, 7f),
                DisplayInfo.dipToPx(context, 7f));
        BitmapLoader.setBackground(iconBg, AssetLoader.loadDrawable(context, iconBgPath));

        this.iconView = new RoundCornerImageView(context, 50.0f);
        this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(context, 85f), DisplayInfo.dipToPx(context, 85f));

        iconBg.addView(this.iconView, iconViewParams);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(context, 99f), DisplayInfo.dipToPx(context, 99f));
        iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        description.addView(iconBg, iconLayoutParams);
        this.titleView = new TextView(context);
        // Id 4 is the anchor for the description's BELOW rule.
        this.titleView.setId(4);
        this.titleView.setGravity(Gravity.CENTER);

        // -1 is the colour int 0xFFFFFFFF, opaque white.
        this.titleView.setTextColor(-1);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0f);
        this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // With the single-line setting and END ellipsis, a title wider than 9 ems is cut off and
        // ends in an ellipsis.
        this.titleView.setMaxEms(9);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine();
        Drawable leftIcon = AssetLoader.loadDrawable(context, titleLeftIconPath);
        // setCompoundDrawables uses the bounds already on each drawable, so they are set here:
        // half the 21sp text size wide and the full size high. For example, if spToPx gives 63px,
        // each image is 31 by 63px after integer division.
        leftIcon.setBounds(0, 0, DisplayInfo.spToPx(context, 21f) / 2,
                DisplayInfo.spToPx(context, 21f));
        Drawable rightIcon = AssetLoader.loadDrawable(context, titleRightIconPath);
        rightIcon.setBounds(0, 0, DisplayInfo.spToPx(context, 21f) / 2,
                DisplayInfo.spToPx(context, 21f));

        this.titleView.setCompoundDrawables(leftIcon, null, rightIcon, null);
        // The gap between each side image and the text is the same half text size as the images'
        // width.
        this.titleView.setCompoundDrawablePadding(DisplayInfo.spToPx(context, 21f) / 2);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.BELOW, 3);
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleLayoutParams.topMargin = DisplayInfo.dipToPx(context, 14f);
        description.addView(this.titleView, titleLayoutParams);

        this.descView = new TextView(context);
        this.descView.setGravity(Gravity.CENTER);

        this.descView.setTextColor(-1);
        this.descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // The description allows 13 ems before it is cut off with an ellipsis.
        this.descView.setMaxEms(13);
        this.descView.setEllipsize(TextUtils.TruncateAt.END);
        this.descView.setSingleLine();
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.addRule(RelativeLayout.BELOW, 4);
        descParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        descParams.topMargin = DisplayInfo.dipToPx(context, 7f);
        description.addView(this.descView, descParams);

        // -2 is WRAP_CONTENT, so the icon, title and description block takes only the space it
        // needs and is centred, 62dp below the top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                -2, -2);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = DisplayInfo.dipToPx(context, 62f);
        contentLayout.addView(description, layoutParams);

        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If rootLayout has no child with id 2, RelativeLayout ignores this rule and contentLayout
        // fills the whole root.
        adLayoutParams.addRule(RelativeLayout.ABOVE, 2);
        rootLayout.addView(contentLayout, adLayoutParams);
    }

    public final void bindData(final AdItemData adItemData) {
        // A null item, or a null first material, returns without calling the listener, so no
        // render result is reported.
        if (adItemData == null) {
            return;
        }

        // Only the first material in the list is used.
        MaterialData materialData = adItemData.getMaterialDataList().get(0);
        if (materialData == null) {
            return;
        }

        layoutAdDefault(adItemData);
        // Clicks on the content area are tagged CONTENT and clicks on the skip text are tagged
        // BUTTON.
        setClickArea(contentLayout, adItemData, ClickArea.CONTENT);
        setClickArea(skipText, adItemData, ClickArea.BUTTON);
        setSkipText(adItemData);
        List<MaterialFileData> fileDatas = materialData.getIconFileList();
        // Only the first icon file is used; an empty or null list leaves the icon blank and the
        // background as the asset image.
        if (fileDatas != null && fileDatas.size() > 0) {
            MaterialFileData materialFileData = fileDatas.get(0);

            if (materialFileData != null) {
                this.iconBitmap = BitmapLoader.loadBitmap(materialFileData.getUrl(),
                        DisplayInfo.dipToPx(context, 85f), DisplayInfo
                        .dipToPx(context, 85f));
                // If the icon fails to load, blurredBitmap stays null and neither image changes,
                // but the rest of the binding and the success callback still happen.
                if (this.iconBitmap != null) {
                    // The blur is made from the icon, so the background colours follow the icon;
                    // both bitmaps are kept for release.
                    this.blurredBitmap = BlurUtils.blur(context, this.iconBitmap);
                    BitmapLoader.setBackground(this.backgroundView, new BitmapDrawable(this.blurredBitmap));
                    this.iconView.setImageBitmap(this.iconBitmap);
                }

            }
        }
        addSkipText(adItemData);
        startCountdown(adItemData);
        // A null title or description goes straight to fillText, which decides how to show it.
        fillText(titleView, materialData.getTitle());
        fillText(descView, materialData.getDesc());

        // Success is reported whenever a listener is set, whether or not the icon loaded.
        if (adActionListener != null) {
            adActionListener.onRenderSuccess(rootLayout, adItemData);
        }
    }
}
