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
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.biz.ui.widget.video.player.VideoControl;
import com.oppo.mobad.biz.ui.widget.video.player.listener.PlayerListener;
import com.oppo.mobad.biz.ui.widget.video.VideoPlayer;

import java.lang.ref.WeakReference;

public final class RewardVideoPresenter extends AbstractRewardVideoView implements PlayerListener {
    private final Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            resumePlayback();
        }
    };

    public RewardVideoPresenter(WeakReference<Activity> weakReference, AdInteractionListener adClickHandler, boolean landscape) {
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
    public final void onVideoError(int type, String errorMsg) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + type + XorCodec.decode("", "") + (errorMsg != null ? errorMsg : XorCodec.decode("", "")));
        this.clickHandler.onVideoPlayError(type, errorMsg);
    }

    public final void bindAdData(AdItemData adItem, MaterialFileData materialFileData, String localFilePath) {
        if (adItem != null && materialFileData != null) {
            try {
                this.adItem = adItem;
                this.materialFile = materialFileData;
                this.minWatchSeconds = adItem.getMaterials().get(0).getMinWatchSeconds();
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
                this.playbackController.setDataSource(localFilePath);
                this.playbackController.logPlaybackState();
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
                this.playbackController.release();
            }
            stopCountdownTimer();
            resetTipBars();
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoPrepared() {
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
            if (!(this.activityRef.get() == null || StringUtils.isEmpty(str))) {
                Toast.makeText(this.activityRef.get(), str, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoStart() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.clickHandler.onVideoPlayStart(this.playerView, this.adItem, this.materialFile);
    }

    @Override
    public final void onVideoComplete() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.clickHandler.onVideoPlayComplete(this.playerView, this.adItem, this.materialFile);
    }

    @Override
    public final void onVideoResume() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
    }

    @Override
    public final void onVideoPause() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.clickHandler.onVideoPlayPause(this.playerView, this.adItem, this.materialFile, this.playbackController.getDuration());
    }

    @Override
    public final void onBufferingStart() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.handler.postDelayed(this.autoHideTask, 1000);
        stopCountdownTimer();
        updateRemaining();
    }

    @Override
    public final void onBufferingEnd() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        this.handler.removeCallbacks(this.autoHideTask);
        pausePlayback();
        startCountdownTimer();
    }

    public final void resumeVideo() {
        if (this.adItem != null && this.materialFile != null) {
            this.playbackController.resume();
            if (2 == this.playbackController.getPlaybackState()) {
                startCountdownTimer();
            }
        }
    }

    public final void pauseVideo() {
        if (this.adItem != null && this.materialFile != null) {
            stopCountdownTimer();
            this.playbackController.pause();
            updateRemaining();
        }
    }
}
