package com.oppo.mobad.biz.ui.creative.splash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.res.asset.AssetLoader;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.display.DisplayInfo;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.widget.splash.AdActionListener;
import com.oppo.mobad.biz.ui.widget.video.player.VideoControl;
import com.oppo.mobad.biz.ui.widget.video.VideoPlayer;
import com.oppo.mobad.biz.ui.widget.video.player.listener.PlayerListener;

public abstract class CountdownSplashCreative extends SplashCreativeBase
        implements
            PlayerListener {
    protected VideoControl player;
    protected ImageView soundButton;
    protected boolean muted = false;
    protected AdItemData adItem;
    protected boolean anchorAbove = false;

    public CountdownSplashCreative(Context context, AdActionListener actionListener, View creative,
            boolean muted, boolean anchorAbove) {
        super(context, actionListener, creative);
        this.anchorAbove = anchorAbove;
        player = new VideoPlayer(context2, this, muted);
        player.init();
        player.setVolume(0f);
        buildLayout();
    }

    protected abstract void buildLayout();

    public final void onVolumeKey(boolean toMute) {
        if (soundButton == null) {
            return;
        } else if (toMute) {
            if (!muted) {
                player.setVolume(1f);
                soundButton.setImageDrawable(AssetLoader.loadDrawable(context2, XorCodec.decode("", "")));
                muted = true;
            }
        } else if (muted) {
            player.setVolume(0f);
            soundButton.setImageDrawable(AssetLoader.loadDrawable(context2, XorCodec.decode("", "")));
            muted = false;
        }
    }

    @Override
    public final void initViews() {}

    @SuppressWarnings("deprecation")
    @Override
    protected final void initRootLayout() {
        super.initRootLayout();
        soundButton = new ImageView(context2);
        soundButton.setScaleType(ScaleType.FIT_XY);
        soundButton.setImageDrawable(AssetLoader.loadDrawable(context2, XorCodec.decode("", "")));
        soundButton.setVisibility(View.GONE);
        soundButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                int fixbug=motionEvent.getAction();
                if ((fixbug==MotionEvent.ACTION_DOWN) || (fixbug==MotionEvent.ACTION_MOVE)) {
                    v.setBackgroundDrawable(new ColorDrawable(Color.WHITE & 0x001FFFFF));
                } else {
                    v.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                }
                return false;
            }
        });
        soundButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // flip the flag, then apply the new state
                if (muted = muted == false) {
                    player.setVolume(1f);
                    soundButton.setImageDrawable(AssetLoader.loadDrawable(context2, XorCodec.decode("", "")));
                    muted = true;
                } else {
                    player.setVolume(0f);
                    soundButton.setImageDrawable(AssetLoader.loadDrawable(context2, XorCodec.decode("", "")));
                    muted = false;
                }
            }
        });
    }

    protected final void addMaskView() {
        ImageView maskView = new ImageView(context2);
        maskView.setScaleType(ScaleType.FIT_XY);
        maskView.setImageDrawable(new ColorDrawable(Color.WHITE));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        contentLayout.addView(maskView, lp);
        this.maskView = maskView;
    }

    protected final void hideMaskView() {
        try {
            if (maskView != null) {
                maskView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogTool.log(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    protected final void startCountdown(AdItemData adItemData) {
        if (adItemData == null) {
            return;
        }
        adItem = adItemData;
        countdownSeconds = (int) (adItemData.getCountdownMillis() / 1000l);
        if (adItem.isCountdownClickable()) {
            bindCloseClick(countdownText, adItem);
        }
        handler.post(countdownTask2);
    }

    // ticks once per second until the countdown ends or the ad was clicked
    private final Runnable countdownTask2 = new Runnable() {
        @Override
        public void run() {
            if ((clicked) || (countdownSeconds <= 0)) {
                return;
            }
            LogTool.log(XorCodec.decode("", ""),
                    XorCodec.decode("", "") + countdownSeconds);
            if (adItem.isCountdownClickable()) {
                countdownText.setText(String.format(XorCodec.decode("", ""), countdownSeconds));
            } else {
                countdownText.setText(String.format(XorCodec.decode("", ""), countdownSeconds));
            }
            countdownSeconds--;
            handler.postDelayed(this, 1000l);
        }
    };
    private ImageView maskView;

    protected final void getTopOffset() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayInfo.dipToPx(context2, 30.0F),
                DisplayInfo.dipToPx(context2, 30.0F));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.rightMargin = DisplayInfo.dipToPx(context2, 13.0F);
        lp.bottomMargin = DisplayInfo.dipToPx(context2, 13.0F);

        contentLayout.addView(soundButton, lp);
    }
}
