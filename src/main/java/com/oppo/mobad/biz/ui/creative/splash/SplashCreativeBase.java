package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.creative.CreativeView;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.utils.BitmapLoader;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;

/**
 * 开屏广告创意基类
 */
public abstract class SplashCreativeBase extends CreativeView {
    protected final String countdownFormatShort = XorCodec.decode(
            "",
            "");
    protected final String countdownFormatLong = XorCodec.decode(
            "",
            "");
    protected final String skipTextPrimary = XorCodec.decode(
            "",
            "");
    protected final String skipTextSecondary = XorCodec.decode(
            "",
            "");

    private AdItemData adData;
    protected AdActionListener adActionListener;
    protected TextView countdownText;
    protected View creativeView;
    protected int countdownSeconds;
    protected RelativeLayout rootLayout;
    protected RelativeLayout contentLayout;
    protected Context context2;

    /** 是否点击并已触发回调 */
    protected boolean clicked = false;
    /** 倒计时任务 */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (!SplashCreativeBase.this.clicked) {
                if (SplashCreativeBase.this.countdownSeconds <= 0) {
                    SplashCreativeBase.this.adActionListener.onAdItemSelected(SplashCreativeBase.this.adData);
                    return;
                }
                LogTool.debug(XorCodec.decode("", ""),
                        new StringBuilder(XorCodec.decode("",
                                "")).append(SplashCreativeBase.this.countdownSeconds).toString());
                if (SplashCreativeBase.this.adData.isCountdownClickable()) {
                    SplashCreativeBase.this.countdownText
                            .setText(String.format(SplashCreativeBase.this.countdownFormatLong, SplashCreativeBase.this.countdownSeconds));
                } else {
                    SplashCreativeBase.this.countdownText.setText(String.format(SplashCreativeBase.this.countdownFormatShort, SplashCreativeBase.this.countdownSeconds));
                }
                SplashCreativeBase.this.countdownSeconds--;
                SplashCreativeBase.this.handler.postDelayed(this, 1000L);
            }
        }
    };
    /** 销毁任务 */
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            SplashCreativeBase.this.adActionListener.onAdItemSelected(SplashCreativeBase.this.adData);
        }
    };
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public RelativeLayout getLayout() {
        return this.rootLayout;
    }

    public SplashCreativeBase(Context context, AdActionListener adActionListener, View view) {
        super(context);
        this.context2 = context;
        this.adActionListener = adActionListener;
        this.creativeView = view;
        initRootLayout();
        initViews();
    }

    protected static int scaleDp(Context context) {
        if (context != null) {
            return (int) ((DisplayInfo.getShortSide(context) * 0.3778F) + 0.5F);
        }
        return 504;
    }

    /** 设置文本，空字符串时清空 */
    protected static void fillText(TextView view, String s) {
        if (view != null) {
            view.setText(StringUtils.isEmpty(s) ? "" : s);
        }
    }

    /** 获取顶部偏移量（dp） */
    private int getTopOffset() {
        return !isRatioExact() && !isTallScreen() ? 22 : 27;
    }

    protected final void bindCloseClick(View view, final AdItemData adItemData) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                SplashCreativeBase.this.touchPoints[0] = (int) motionEvent.getX();
                                SplashCreativeBase.this.touchPoints[1] = (int) motionEvent.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                SplashCreativeBase.this.touchPoints[2] = (int) motionEvent.getX();
                                SplashCreativeBase.this.touchPoints[3] = (int) motionEvent.getY();
                                break;
                        }
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!SplashCreativeBase.this.clicked) {
                        if (SplashCreativeBase.this.countdownTask != null) {
                            SplashCreativeBase.this.handler.removeCallbacks(SplashCreativeBase.this.countdownTask);
                        }
                        SplashCreativeBase.this.clicked = true;
                        SplashCreativeBase.this.adActionListener.onCloseClick(view, SplashCreativeBase.this.touchPoints, adItemData);
                    }
                }
            });
        }
    }

    protected final void setClickArea(View view, final AdItemData adItemData, final ClickArea adClickArea) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                SplashCreativeBase.this.touchPoints[0] = (int) motionEvent.getX();
                                SplashCreativeBase.this.touchPoints[1] = (int) motionEvent.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                SplashCreativeBase.this.touchPoints[2] = (int) motionEvent.getX();
                                SplashCreativeBase.this.touchPoints[3] = (int) motionEvent.getY();
                                break;
                        }
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!SplashCreativeBase.this.clicked && BitmapLoader.isActionEnabled(SplashCreativeBase.this.context2, adItemData, adClickArea)) {
                        SplashCreativeBase.this.adActionListener.onAdViewClick(view, SplashCreativeBase.this.touchPoints, adItemData, adClickArea);
                        if (SplashCreativeBase.this.countdownTask != null) {
                            SplashCreativeBase.this.handler.removeCallbacks(SplashCreativeBase.this.countdownTask);
                        }
                        SplashCreativeBase.this.clicked = true;
                        SplashCreativeBase.this.handler.postDelayed(SplashCreativeBase.this.dismissTask, 500L);
                    }
                }
            });
        }
    }

    /**
     * 将标签添加到左下角
     */
    protected void layoutAdDefault(AdItemData adItemData) {
        updateTag(adItemData);
        RelativeLayout.LayoutParams layoutParams = getTagLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.contentLayout.addView(this.tagView, layoutParams);
    }

    @Override
    public final void clearViews() {
        this.rootLayout.removeAllViews();
    }

    /**
     * 开始倒计时
     */
    protected void startCountdown(AdItemData adItemData) {
        if (adItemData != null) {
            this.adData = adItemData;
            this.countdownSeconds = (int) (this.adData.getCountdownMillis() / 1000L);
            if (this.adData.isCountdownClickable()) {
                bindCloseClick(this.countdownText, this.adData);
            }
            this.handler.post(this.countdownTask);
        }
    }

    protected final void addSkipText(AdItemData adItemData) {

        this.countdownText = new TextView(this.context2);
        this.countdownText.setGravity(Gravity.CENTER);
        this.countdownText.setTextColor(Color.parseColor(XorCodec.decode("", "")));
        this.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        if (adItemData.isCountdownClickable()) {
            BitmapLoader.setBackground(this.countdownText,
                    AssetLoader.loadDrawable(this.context2, this.skipTextPrimary));
        } else {
            BitmapLoader.setBackground(this.countdownText,
                    AssetLoader.loadDrawable(this.context2, this.skipTextSecondary));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DisplayInfo.dipToPx(this.context2, adItemData.isCountdownClickable() ? 64.0F : 30.0F),
                DisplayInfo.dipToPx(this.context2, adItemData.isCountdownClickable() ? 27.0F : 30.0F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.topMargin = DisplayInfo.dipToPx(this.context2, getTopOffset());
        layoutParams.rightMargin = DisplayInfo.dipToPx(this.context2, 16.0F);
        this.contentLayout.addView(this.countdownText, layoutParams);
    }

    /**
     * 将标签添加到左上角
     */
    protected final void layoutTopAd(AdItemData adItemData) {
        updateTag(adItemData);
        RelativeLayout.LayoutParams foreParams = getTagLayoutParams();
        foreParams.topMargin = DisplayInfo.dipToPx(this.context2, getTopOffset());
        foreParams.leftMargin = DisplayInfo.dipToPx(this.context2, 16.0F);
        foreParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        foreParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.contentLayout.addView(this.tagView, foreParams);
    }

    protected void initRootLayout() {
        this.rootLayout = new RelativeLayout(this.context2);
        this.rootLayout.setBackgroundColor(Color.parseColor(XorCodec.decode("", "")));
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 添加素材布局
     */
    protected final void addCreativeView() {
        this.creativeView.setId(1);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, scaleDp(this.context2));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.rootLayout.addView(this.creativeView, layoutParams);
    }
}
