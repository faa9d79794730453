package com.oppo.mobad.biz.ui.creative.interstitial;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.interstitial.InterstitialConfig;

/**
 * 卡片式插屏创意基类：卡片即contentLayout，放在居中的imageContainer里
 */
public abstract class AbstractInterstitialCreative extends InterstitialCreativeBase {
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView titleText;
    protected TextView subtitleText;
    protected ActionButton ctaButton;

    public AbstractInterstitialCreative(Activity activity, InterstitialConfig clickListener) {
        super(activity, clickListener);
    }

    /** 把广告标识加入parent */
    protected final void addLabelView(RelativeLayout parent, RelativeLayout.LayoutParams params) {
        // tagView must have no parent yet, or addView throws.
        parent.addView(tagView, params);
    }

    /** 把卡片放进imageContainer */
    protected final void setContentParams(RelativeLayout.LayoutParams params) {
        imageContainer.addView(contentLayout, params);
    }

    /** 带白色圆角背景的imageContainer，居中放入rootLayout */
    protected final void setImageParams(RelativeLayout.LayoutParams params) {
        // Detach first, because adding a view that already has a parent throws. This lets the
        // container be re-added with new params.
        if (imageContainer.getParent() != null) {
            rootLayout.removeView(imageContainer);
        }
        // The rounded white background is added once, at index 0 so it sits under the card.
        // Repeated calls do not stack another one.
        if (imageContainer.getChildCount() == 0 || !(imageContainer.getChildAt(0) instanceof RoundCornerImageView)) {
            RoundCornerImageView background = new RoundCornerImageView(activity, 14.0f);
            // -1 is 0xFFFFFFFF, opaque white.
            background.setImageDrawable(new ColorDrawable(-1));
            imageContainer.addView(background, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // This changes the caller's params object.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(imageContainer, params);
    }
}
