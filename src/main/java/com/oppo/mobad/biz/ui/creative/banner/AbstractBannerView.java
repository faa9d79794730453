package com.oppo.mobad.biz.ui.creative.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.creative.CreativeView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.widget.host.AdClickListener;

/**
 * banner 逻辑
 */
public abstract class AbstractBannerView extends CreativeView {
    // 父容器
    protected RelativeLayout container;
    // 广告 icon
    protected ImageView iconView;
    // 点击事件分发器
    protected AdClickListener clickListener;

    public AbstractBannerView(Context context, AdClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        container = new RelativeLayout(this.context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayInfo.dipToPx(this.context, 57F)));
        initViews();
    }

    protected static void setTextOrEmpty(TextView textView, String content) {
        if (null != textView) {
            textView.setText(StringUtils.isEmpty(content) ? "" : content);
        }
    }

    /**
     * 绑定关闭点击事件
     */
    protected final void bindCloseClick(View view, final AdItemData itemData) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || MotionEvent.ACTION_UP == event.getAction()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                touchPoints[0] = (int) event.getX();
                                touchPoints[1] = (int) event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                touchPoints[2] = (int) event.getX();
                                touchPoints[3] = (int) event.getY();
                                break;
                        }
                    }
                    return false;
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onViewClosed(v, touchPoints, itemData);
                }
            });
        }
    }

    /**
     * 绑定带点击区域的点击事件
     */
    protected final void bindClickWithArea(View view, final AdItemData itemData, final ClickArea clickArea) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || MotionEvent.ACTION_UP == event.getAction()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                touchPoints[0] = (int) event.getX();
                                touchPoints[1] = (int) event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                touchPoints[2] = (int) event.getX();
                                touchPoints[3] = (int) event.getY();
                                break;
                        }
                    }
                    return false;
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onViewClicked(v, touchPoints, itemData, clickArea);
                }
            });
        }
    }

    /**
     * 绑定广告标识
     */
    protected final void bindTagView(AdItemData adItemData, boolean top) {
        boolean bottom = !top;
        if (adItemData != null && adItemData.isShowLogo()) {
            Drawable drawable = null;
            if (adItemData != null) {
                // banner adType类型
                String adType = adItemData.getAdTagType();
                if (!StringUtils.isEmpty(adType)) {
                    if (adType.equals(XorCodec.decode("", ""))
                            || adType.equals(XorCodec.decode("", ""))) {
                        drawable = AssetLoader.loadDrawable(context, XorCodec.decode("", ""));
                    } else if (adType.equals(XorCodec.decode("", ""))
                            || adType.equals(XorCodec.decode("", ""))) {
                        if (bottom) {
                            drawable = AssetLoader.loadDrawable(context, XorCodec.decode("", ""));
                        } else {
                            drawable = AssetLoader.loadDrawable(context, XorCodec.decode("", ""));
                        }
                    } else {
                        drawable = loadTagDrawable(adItemData);
                    }
                }
            }

            tagDrawable = drawable;
            if (tagDrawable != null) {
                BitmapLoader.setBackground(tagView, tagDrawable);
            } else {
                BitmapLoader.setBackground(tagView, AssetLoader.loadDrawable(context, XorCodec.decode("", "")));
                if (!StringUtils.isEmpty(adItemData.getLogoText())) {
                    tagView.setText(adItemData.getLogoText());
                }
            }
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams params = getTagLayoutParams();
        params.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(tagView, params);
    }

    protected final void updateIcon(boolean top) {
        if (iconView == null) {
            iconView = new ImageView(context);
        }

        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context, 18F), DisplayInfo.dipToPx(context, 18F));
        if (top) {
            iconView.setImageDrawable(AssetLoader.loadDrawable(context, XorCodec.decode("", "")));
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            iconView.setImageDrawable(AssetLoader.loadDrawable(context, XorCodec.decode("", "")));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        container.addView(iconView, params);
    }

    @Override
    public final void clearViews() {
        container.removeAllViews();
    }

    public final RelativeLayout getContainer() {
        return container;
    }
}
