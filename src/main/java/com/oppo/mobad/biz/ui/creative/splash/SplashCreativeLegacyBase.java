package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;

/**
 * 开屏创意素材基类
 */
public abstract class SplashCreativeLegacyBase extends SplashCreativeBase {
    protected RelativeLayout skipLayout;
    protected TextView skipText;
    private final String skipIconName = XorCodec.decode(
            "",
            "");

    /**
     * 将标签添加到左上角
     */
    @Override
    protected final void layoutAdDefault(AdItemData adItemData) {
        updateTag(adItemData);
        RelativeLayout.LayoutParams layoutParams = getTagLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.leftMargin = DisplayInfo.dipToPx(this.context2, 27.0F);
        layoutParams.topMargin = DisplayInfo.dipToPx(this.context2, 22.0F);
        this.contentLayout.addView(this.tagView, layoutParams);
    }

    protected final void initSkipLayout() {
        this.skipLayout = new RelativeLayout(this.context2);
        this.skipLayout.setId(2);
        this.skipLayout.setBackgroundColor(Color.argb(102, 0, 0, 0));
        this.skipText = new TextView(this.context2);
        this.skipText.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.skipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        this.skipText.setGravity(Gravity.CENTER);
        Drawable drawable = AssetLoader.loadDrawable(this.context2, this.skipIconName);
        drawable.setBounds(0, DisplayInfo.spToPx(this.context2, 0.96F), DisplayInfo.spToPx(this.context2, 16.0F) / 2,
                DisplayInfo.spToPx(this.context2, 13.6F));
        this.skipText.setCompoundDrawables(null, null, drawable, null);
        this.skipText.setCompoundDrawablePadding(DisplayInfo.spToPx(this.context2, 16.0F) / 2);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.rightMargin = DisplayInfo.dipToPx(this.context2, 27.0F);
        this.skipLayout.addView(this.skipText, layoutParams1);
        layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayInfo.dipToPx(this.context2, 40.0F));
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.rootLayout.addView(this.skipLayout, layoutParams1);
    }

    public SplashCreativeLegacyBase(Context context, AdActionListener adActionListener, View view) {
        super(context, adActionListener, view);
    }

    protected final void setSkipText(AdItemData adItemData) {
        if (adItemData != null) {
            this.skipText.setText(getTagText(adItemData));
            this.skipText.setVisibility(View.VISIBLE);
        }
    }
}
