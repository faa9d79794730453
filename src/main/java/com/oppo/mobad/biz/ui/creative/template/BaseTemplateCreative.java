package com.oppo.mobad.biz.ui.creative.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.cmn.module.ui.cmn.ActionButton;
import com.oppo.mobad.biz.ui.creative.CreativeView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.AdParams;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.image.RoundCornerImageView;
import com.oppo.mobad.biz.ui.widget.nativead.AdClickListener;

public abstract class BaseTemplateCreative extends CreativeView {
    protected int materialHeight;
    protected int materialWidth;
    protected RelativeLayout rootLayout;
    protected RelativeLayout contentLayout;
    protected RelativeLayout bottomLayout;
    protected TextView brandView;
    protected ActionButton buttonView;
    protected TextView titleView;
    protected ActionButton actionView;

    protected float scale;
    protected AdClickListener clickListener;

    public BaseTemplateCreative(Context context, AdParams adParams, AdClickListener clickListener) {
        super(context);
        this.materialWidth = 0;
        this.materialHeight = 0;
        this.scale = 1.0f;
        this.materialWidth = adParams.getWidth();
        this.materialHeight = adParams.getHeight();
        LogTool.debug(XorCodec.decode("", ""),
                XorCodec.decode("", "") + materialWidth
                        + XorCodec.decode("", "") + materialHeight);
        if (materialWidth > 0 && materialHeight > 0) {
            scale = (float) DisplayInfo.dipToPx(this.context, materialWidth) * 1.0F / (float) DisplayInfo.getShortSide(this.context);
            LogTool.debug(XorCodec.decode("", ""),
                    XorCodec.decode("", "") + scale);
        }
        this.clickListener = clickListener;
        rootLayout = new RelativeLayout(this.context);
        contentLayout = new RelativeLayout(this.context);
        contentLayout.setId(1);
        //内容区域
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(getContentWidth(), getImageHeight());
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageParams.leftMargin = dpToPx(16);
        imageParams.rightMargin = dpToPx(16);
        rootLayout.addView(contentLayout, imageParams);
        //底部
        this.bottomLayout = new RelativeLayout(this.context);
        //圆角背景
        RoundCornerImageView bgRoundCornerImageView = new RoundCornerImageView(this.context, 6.66f);
        bgRoundCornerImageView.setImageDrawable(new ColorDrawable(Color.parseColor(XorCodec.decode("", ""))));
        RelativeLayout.LayoutParams bgImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bottomLayout.addView(bgRoundCornerImageView, bgImageParams);
        //品牌
        this.brandView = new TextView(this.context);
        this.brandView.setGravity(Gravity.CENTER);
        this.brandView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.brandView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f * scale);
        this.brandView.setMaxEms(9);
        this.brandView.setEllipsize(TextUtils.TruncateAt.END);
        this.brandView.setSingleLine();
        RelativeLayout.LayoutParams brandParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        brandParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        brandParams.addRule(RelativeLayout.CENTER_VERTICAL);
        brandParams.leftMargin = dpToPx(16);
        bottomLayout.addView(this.brandView, brandParams);
        //按钮
        this.buttonView = new ActionButton(this.context,
                XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        this.buttonView.setGravity(Gravity.CENTER);
        this.buttonView.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f * scale);
        this.buttonView.setSingleLine();
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(dpToPx(79), dpToPx(24));
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);//垂直居中
        buttonParams.rightMargin = dpToPx(16);
        bottomLayout.addView(buttonView, buttonParams);
        //加入主布局
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(getContentWidth(), dpToPx(40));
        bottomParams.addRule(RelativeLayout.BELOW, 1);
        bottomParams.leftMargin = dpToPx(16);
        bottomParams.rightMargin = dpToPx(16);
        bottomParams.topMargin = dpToPx(10);
        bottomParams.bottomMargin = dpToPx(20);
        rootLayout.addView(bottomLayout, bottomParams);

        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(getContentWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.setLayoutParams(rootLayoutParams);
        initViews();
    }

    protected abstract int getImageHeight();

    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final void clearViews() {
        if (rootLayout != null && rootLayout.getChildCount() > 0) {
            rootLayout.removeAllViews();
        }
    }

    protected final int dpToPx(float dp) {
        return DisplayInfo.dipToPx(context, (dp * this.scale));
    }

    private int getContentWidth() {
        return (int) (DisplayInfo.getShortSide(context) * scale);
    }

    protected final float getScale() {
        return scale;
    }

    protected static void setTextOrEmpty(TextView view, String text) {
        if (view != null) {
            view.setText(StringUtils.isEmpty(text) ? "" : text);
        }
    }

    protected final void bindCloseClick(View view, final AdItemData adItemData) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                touchPoints[0] = (int) event.getX();
                                touchPoints[1] = (int) event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                touchPoints[2] = (int) event.getX();
                                touchPoints[3] = (int) event.getY();
                                break;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    clickListener.onAdClick(v, touchPoints, adItemData);
                }
            });
        }
    }

    protected final void bindClickArea(View view, final AdItemData adItemData, final ClickArea adClickArea) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                touchPoints[0] = (int) event.getX();
                                touchPoints[1] = (int) event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                touchPoints[2] = (int) event.getX();
                                touchPoints[3] = (int) event.getY();
                                break;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    clickListener.onAdClick(v, touchPoints, adItemData, adClickArea);
                }
            });
        }
    }

    protected final void addImageToContent(RelativeLayout.LayoutParams params) {
        contentLayout.addView(tagView, params);
    }

    protected final void addActionView(RelativeLayout.LayoutParams params) {
        actionView = new ActionButton(context,
                XorCodec.decode("", ""),
                XorCodec.decode("", ""));
        actionView.setGravity(Gravity.CENTER);
        actionView.setTextColor(Color.WHITE);
        actionView.setSingleLine();
        contentLayout.addView(actionView, params);
    }

    protected final void setDescription(AdItemData adItemData) {
        buttonView.setText(getTagText(adItemData));
    }

    /**
     * 更新标识；标识在每次绑定时重新加入内容区，先从上次的父视图移除
     */
    protected final void initLogo(AdItemData data) {
        if (tagView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tagView.getParent()).removeView(tagView);
        }
        updateTag(data);
    }
}
