package com.oppo.mobad.biz.ui.creative.rewardvideo;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.ClickArea;
import com.oppo.mobad.biz.ui.widget.rewardvideo.AdClickHandler;
import com.oppo.mobad.biz.ui.widget.view.video.VideoControl;
import com.oppo.mobad.biz.ui.widget.view.video.listener.VideoPlayListener;
import com.oppo.mobad.biz.ui.widget.video.VideoPlayer;

import java.lang.ref.WeakReference;

public final class RewardVideoPresenter extends AbstractRewardVideoView implements VideoPlayListener {
    private final Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            resumePlayback();
        }
    };

    public RewardVideoPresenter(WeakReference<Activity> weakReference, AdClickHandler adClickHandler, boolean landscape) {
        super(weakReference, adClickHandler, landscape);
    }

    @Override
    protected final VideoControl createPlayer() {
        return new VideoPlayer(this.context, this, this.landscape);
    }

    private int fetchTipType() {
        int i = 0;
        try {
            if (this.adItem != null) {
                i = this.adItem.getTipType();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + i);
        return i;
    }

    @Override
    public final void onError(int type, String errorMsg) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + type + XorCodec.decode("", "") + (errorMsg != null ? errorMsg : XorCodec.decode("", "")));
        this.rewardVideoTracker.trackError(type, errorMsg);
    }

    public final void bindAdData(AdItemData adItem, MaterialFileData materialFileData, String localFilePath) {
        if (adItem != null && materialFileData != null) {
            try {
                this.adItem = adItem;
                this.materialFile = materialFileData;
                this.minWatchSeconds = ((MaterialData) adItem.getMaterials().get(0)).getMinWatchSeconds();
                adItem.getMaterials().get(0);
                bindTitleAndIcon(adItem);
                layoutOverlay();
                setButtonText(adItem);
                bindClickListener(this.rootLayout, ClickArea.ROOT);
                switch (this.layoutType) {
                    case 0:
                        bindClickListener(this.adView, ClickArea.BUTTON);
                        break;
                    case 1:
                        if (this.textTipBar != null && this.textTipBar.getView() != null) {
                            bindClickListener(this.textTipBar.getView(), ClickArea.BUTTON);
                            bindClickListener(this.adView, ClickArea.VIDEO);
                        }
                        break;
                    case 2:
                        bindClickListener(this.adView, ClickArea.VIDEO);
                        break;
                }
                this.player.setDataSource(localFilePath);
                this.player.logPlaybackState();
                resumePlayback();
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }
        }
    }

    public final void selectAdView() {
        try {
            this.titleText.setText(null);
            pausePlayback();
            if (!(this.adItem == null || this.materialFile == null)) {
                this.player.release();
            }
            stopCountdownTimer();
            resetTipBars();
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void bindAdClick() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        pausePlayback();
        this.titleText.setVisibility(View.VISIBLE);
        this.skipButton.setVisibility(View.VISIBLE);
        this.soundIcon.setVisibility(View.VISIBLE);
        showAdView();
        recordTotalDuration();
        updateRemaining();
        startCountdownTimer();
        try {
            int tipType = fetchTipType();
            String str = "";
            switch (tipType) {
                case 1:
                    str = XorCodec.decode("", "");
                    break;
                case 2:
                    str = XorCodec.decode("", "");
                    break;
                case 3:
                    str = XorCodec.decode("", "");
                    break;
            }
            if (!(this.weakReference.get() == null || StringUtils.isEmpty(str))) {
                Toast.makeText(this.weakReference.get(), str, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void reportShow() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.rewardVideoTracker.trackShow(this.playerView, this.adItem, this.materialFile);
    }

    @Override
    public final void reportClick() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.rewardVideoTracker.trackClick(this.playerView, this.adItem, this.materialFile);
    }

    @Override
    public final void onFinish() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
    }

    @Override
    public final void reportComplete() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.rewardVideoTracker.trackComplete(this.playerView, this.adItem, this.materialFile, this.player.getDuration());
    }

    @Override
    public final void onStart() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.handler.postDelayed(this.autoHideTask, 1000);
        stopCountdownTimer();
        updateRemaining();
    }

    @Override
    public final void onStop() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.handler.removeCallbacks(this.autoHideTask);
        pausePlayback();
        startCountdownTimer();
    }

    public final void resumeVideo() {
        if (this.adItem != null && this.materialFile != null) {
            this.player.resume();
            if (2 == this.player.getPlaybackState()) {
                startCountdownTimer();
            }
        }
    }

    public final void pauseVideo() {
        if (this.adItem != null && this.materialFile != null) {
            stopCountdownTimer();
            this.player.pause();
            updateRemaining();
        }
    }

    // RewardVideoView中使用的名字
    public final void setMuted(boolean muted) {
        setSoundEnabled(muted);
    }

    public final void setDescription(String packageName) {
        enterFallbackMode(packageName);
    }

    public final void pause() {
        pauseVideo();
    }

    public final void resume() {
        resumeVideo();
    }

    public final void release() {
        selectAdView();
    }

    public final void destroy() {
        selectAdView();
    }
}
