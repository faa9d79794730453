package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.creative.CreativeView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig;

public abstract class InterstitialCreativeBase extends CreativeView {
    protected InterstitialConfig clickListener;
    protected Activity activity;
    protected RelativeLayout rootLayout;
    protected RelativeLayout imageContainer;
    protected RelativeLayout contentLayout;
    protected ActionButton actionButton;
    protected ImageView closeIcon;
    protected ImageView dividerLine;
    protected ImageView bottomIcon;

    public InterstitialCreativeBase(Activity activity, InterstitialConfig clickListener) {
        super(activity);
        this.activity = activity;
        this.clickListener = clickListener;
        this.rootLayout = new RelativeLayout(this.activity);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView backButton = new ImageView(this.activity);
        backButton.setImageDrawable(new ColorDrawable(Color.BLACK));
        backButton.setAlpha(0.6f);
        LayoutParams backButtonParams = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        rootLayout.addView(backButton, backButtonParams);
        this.imageContainer = new RelativeLayout(this.activity);
        imageContainer.setId(1);
        this.contentLayout = new RelativeLayout(this.activity);
        initViews();
    }

    @Override
    public final void clearViews() {

    }

    public final void bindData(AdItemData data) {
        if (data != null && data.isShowLogo()) {
            Drawable drawable = null;
            if (data != null) {
                String adIconStyle = data.getAdTagType();
                if (!StringUtils.isEmpty(adIconStyle)) {
                    if (adIconStyle.equals(XorCodec.decode("", ""))
                            || adIconStyle.equals(XorCodec.decode("", ""))) {
                        drawable = AssetLoader.loadDrawable(context, XorCodec.decode("", ""));
                    } else {
                        drawable = loadTagDrawable(data);
                    }
                }
            }
            this.tagDrawable = drawable;
            if (this.tagDrawable != null) {
                BitmapLoader.setBackground(this.tagView, this.tagDrawable);
            } else {
                BitmapLoader.setBackground(this.tagView, AssetLoader.loadDrawable(context, XorCodec.decode("", "")));
                if (!StringUtils.isEmpty(data.getLogoText())) {
                    this.tagView.setText(data.getLogoText());
                }
            }
            this.tagView.setVisibility(View.VISIBLE);
        } else {
            this.tagView.setVisibility(View.GONE);
        }
    }

    protected final void attachLabel(AdItemData data, RelativeLayout adTabLayout) {
        bindData(data);
        LayoutParams adTagParams = getTagLayoutParams();
        adTagParams.addRule(RelativeLayout.ABOVE, 3);
        adTagParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adTabLayout.addView(this.tagView, adTagParams);
    }

    protected final void detachLabel(ViewGroup groupView) {
        groupView.removeView(this.tagView);
    }

    protected static void setTextOrEmpty(TextView view, String txt) {
        if (view != null) {
            view.setText(StringUtils.isEmpty(txt) ? "" : txt);
        }
    }

    protected final void setIconStyle(int style, AdItemData data) {
        ImageView closeIcon = null;
        if (this.closeIcon != null) {
            this.imageContainer.removeView(this.closeIcon);
        }
        if (this.dividerLine != null) {
            this.rootLayout.removeView(this.dividerLine);
        }
        if (this.bottomIcon != null) {
            this.rootLayout.removeView(this.bottomIcon);
        }
        switch (style) {
            case 2:
                RelativeLayout panel = this.rootLayout;
                if (this.dividerLine == null) {
                    this.dividerLine = new ImageView(this.activity);
                    this.dividerLine.setAlpha(0.35f);
                    this.dividerLine.setImageDrawable(new ColorDrawable(Color.parseColor(XorCodec.decode("", ""))));
                }
                LayoutParams dividerLineParams;
                if (DisplayInfo.isPortrait(this.activity)) {
                    dividerLineParams = new LayoutParams(
                            DisplayInfo.dipToPx(this.activity, 1.0f),
                            DisplayInfo.dipToPx(this.activity, 44.0f));
                } else {
                    dividerLineParams = new LayoutParams(
                            DisplayInfo.dipToPx(this.activity, 1.0f),
                            DisplayInfo.dipToPx(this.activity, 37.0f));
                }
                dividerLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                dividerLineParams.addRule(RelativeLayout.BELOW, 1);
                dividerLineParams.topMargin = DisplayInfo.dipToPx(this.activity, -12.0f);
                panel.addView(this.dividerLine, dividerLineParams);
                if (this.bottomIcon == null) {
                    this.bottomIcon = new ImageView(this.activity);
                    this.bottomIcon.setAlpha(0.7f);
                    this.bottomIcon.setImageDrawable(AssetLoader.loadDrawable(this.activity, XorCodec.decode("", "")));
                    this.bottomIcon.setScaleType(ScaleType.FIT_XY);
                }
                LayoutParams bottomIconParams = new LayoutParams(
                        DisplayInfo.dipToPx(this.activity, 37.0f), DisplayInfo.dipToPx(this.activity, 37.0f));
                bottomIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bottomIconParams.addRule(RelativeLayout.BELOW, 1);
                if (DisplayInfo.isPortrait(this.activity)) {
                    bottomIconParams.topMargin = DisplayInfo.dipToPx(this.activity, 28.0f);
                } else {
                    bottomIconParams.topMargin = DisplayInfo.dipToPx(this.activity, 21.0f);
                }
                panel.addView(this.bottomIcon, bottomIconParams);
                closeIcon = this.bottomIcon;
                break;
            default:
                addCloseIcon(imageContainer);
                closeIcon = this.closeIcon;
                break;
        }
        attachTouchAndClick(closeIcon, data);
    }

    private void addCloseIcon(RelativeLayout panel) {
        if (closeIcon == null) {
            closeIcon = new ImageView(activity);
            closeIcon.setAlpha(0.7f);
            closeIcon.setImageDrawable(AssetLoader.loadDrawable(activity, XorCodec.decode("", "")));
            closeIcon.setScaleType(ScaleType.FIT_XY);
        }
        LayoutParams closeIconParams = new LayoutParams(
                DisplayInfo.dipToPx(activity, 37.0f), DisplayInfo.dipToPx(activity, 37.0f));
        closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeIconParams.topMargin = DisplayInfo.dipToPx(activity, -4.0f);
        closeIconParams.rightMargin = DisplayInfo.dipToPx(activity, -5.0f);
        panel.addView(closeIcon, closeIconParams);
    }

    private void attachTouchAndClick(View v, final AdItemData adItemData) {
        if (v != null) {
            v.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()) {
                        switch (event.getAction()) {
                            case 0:
                                touchPoints[0] = (int) event.getX();
                                touchPoints[1] = (int) event.getY();
                                break;
                            case 1:
                                touchPoints[2] = (int) event.getX();
                                touchPoints[3] = (int) event.getY();
                                break;
                        }
                    }
                    return false;
                }
            });
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAdClosed(v, touchPoints, adItemData);
                }
            });
        }
    }

    protected final void attachTouchAndClickArea(View v, final AdItemData adItemData, final ClickArea adClickArea) {
        if (v != null) {
            v.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()) {
                        switch (event.getAction()) {
                            case 0:
                                touchPoints[0] = (int) event.getX();
                                touchPoints[1] = (int) event.getY();
                                break;
                            case 1:
                                touchPoints[2] = (int) event.getX();
                                touchPoints[3] = (int) event.getY();
                                break;
                        }
                    }
                    return false;
                }
            });
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAdTouched(v, touchPoints, adItemData, adClickArea);
                }
            });
        }
    }

    protected final void addImageContainer(boolean z, int i) {
        if (imageContainer != null) {
            rootLayout.removeView(imageContainer);
        }
        if (z) {
            BitmapLoader.setBackground(imageContainer, AssetLoader.loadDrawable(activity, XorCodec.decode("", "")));
        }
        LayoutParams imageContainerParams = new LayoutParams(
                DisplayInfo.dipToPx(activity, 264.0f), DisplayInfo.dipToPx(activity, 258.0f));
        int statusBarHeight;
        if (DisplayInfo.isPortrait(activity)) {
            statusBarHeight = DisplayInfo.isFullScreen(activity) ? DisplayInfo.dipToPx(activity, 191.0f) :
                    (DisplayInfo.dipToPx(activity, 191.0f) - DisplayInfo.getReflectedDimensionPx(activity));
            imageContainerParams.topMargin = statusBarHeight;
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + imageContainerParams.topMargin);
        } else {
            switch (i) {
                case 1:
                    statusBarHeight = DisplayInfo.isFullScreen(activity) ? DisplayInfo.dipToPx(activity, 53.0f) :
                            (DisplayInfo.dipToPx(activity, 53.0f) - DisplayInfo.getReflectedDimensionPx(activity));
                    imageContainerParams.topMargin = statusBarHeight;
                    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + imageContainerParams.topMargin);
                    break;
                case 2:
                    statusBarHeight = DisplayInfo.isFullScreen(activity) ? DisplayInfo.dipToPx(activity, 29.0f) :
                            (DisplayInfo.dipToPx(activity, 29.0f) - DisplayInfo.getReflectedDimensionPx(activity));
                    imageContainerParams.topMargin = statusBarHeight;
                    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + imageContainerParams.topMargin);
                    break;
                default:
                    statusBarHeight = DisplayInfo.isFullScreen(activity) ? DisplayInfo.dipToPx(activity, 53.0f) :
                            (DisplayInfo.dipToPx(activity, 53.0f) - DisplayInfo.getReflectedDimensionPx(activity));
                    imageContainerParams.topMargin = statusBarHeight;
                    LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + imageContainerParams.topMargin);
                    break;
            }
        }
        imageContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.addView(imageContainer, imageContainerParams);
    }

    protected final void addActionButton(RelativeLayout adLayout) {
        actionButton = new ActionButton(activity, XorCodec.decode("", ""), XorCodec.decode("", ""));
        actionButton.setId(3);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        actionButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        actionButton.setSingleLine();
        actionButton.setVisibility(View.GONE);
        LayoutParams actionButtonParams = new LayoutParams(
                DisplayInfo.dipToPx(activity, 240f), DisplayInfo.dipToPx(activity, 34f));
        actionButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        actionButtonParams.addRule(RelativeLayout.BELOW, 2);
        adLayout.addView(actionButton, actionButtonParams);
    }

    protected final void bindActionText(AdItemData data) {
        if (data != null) {
            actionButton.setText(getTagText(data));
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
