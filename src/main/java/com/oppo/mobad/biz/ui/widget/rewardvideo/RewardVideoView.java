package com.oppo.mobad.biz.ui.widget.rewardvideo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.biz.ui.creative.rewardvideo.RewardVideoPresenter;
import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.utils.ClickArea;

import java.lang.ref.WeakReference;

/**
 * @Desc: 激励视频展示布局
 */
public final class RewardVideoView extends RewardVideoWidgetBase implements AdInteractionListener {

    private ViewGroup contentView;
    private RewardVideoPresenter rewardCreative;

    /**
     * @param activityRef Activity弱引用
     * @param listener    广告状态监听
     */
    public RewardVideoView(WeakReference<Activity> activityRef, AdInteractionListener listener, boolean isExitOnClose) {
        super(activityRef, listener);
        if (rewardCreative == null) {
            rewardCreative = new RewardVideoPresenter(this.activityRef, this, isExitOnClose);
        }
        if (this.activityRef.get() != null) {
            contentView = (ViewGroup) this.activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        View videoPlayView = rewardCreative.getView();
        if (contentView != null) {
            contentView.addView(videoPlayView);
        }
    }

    /**
     * 销毁播放器
     */
    @Override
    public final void destroy() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        try {
            if (contentView != null && contentView.getChildCount() > 0) {
                contentView.removeAllViews();
            }
            if (rewardCreative != null) {
                rewardCreative.selectAdView();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void onVideoPlayError(int errorCode, String msg) {
        clickHandler.onVideoPlayError(errorCode, msg);
    }

    @Override
    public final void onVideoPlayStart(View view, AdItemData adItemData, MaterialFileData mediaFile) {
        clickHandler.onVideoPlayStart(view, adItemData, mediaFile);
    }

    @Override
    public final void onVideoPlayProcess(View view, AdItemData adItemData, MaterialFileData mediaFile, long timeStamp) {
        clickHandler.onVideoPlayProcess(view, adItemData, mediaFile, timeStamp);
    }

    @Override
    public final void onVideoClose(View view, int[] point, AdItemData adItemData, MaterialFileData mediaFile, long timeStamp) {
        clickHandler.onVideoClose(view, point, adItemData, mediaFile, timeStamp);
    }

    @Override
    public final void onVideoClick(View view, int[] point, AdItemData adItemData, MaterialFileData mediaFile, long timeStamp, ClickArea clickListener) {
        clickHandler.onVideoClick(view, point, adItemData, mediaFile, timeStamp, clickListener);
    }

    @Override
    public final void onVolumeSwitchClick(View view, int[] point, AdItemData adItemData, MaterialFileData mediaFile, long timeStamp, boolean videoFrame) {
        clickHandler.onVolumeSwitchClick(view, point, adItemData, mediaFile, timeStamp, videoFrame);
    }

    @Override
    public final void bindAd(final AdItemData adItemData, final MaterialFileData videoFileData, final String descriptionUrl) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (adItemData != null ? adItemData.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (videoFileData != null ? videoFileData : XorCodec.decode("", "")));
        try {
            if (adItemData != null && videoFileData != null) {
                final MaterialData materialData = adItemData.getMaterialDataList().get(0);
                if (materialData != null) {
                    if (materialData.getCreativeType() == 10) {
                        rewardCreative.bindAdData(adItemData, videoFileData, descriptionUrl);
                        if (contentView != null) {
                            contentView.invalidate();
                        }
                    } else {
                        //模版不支持
                        clickHandler.onVideoPlayError(101, XorCodec.decode("", ""));
                    }
                } else {
                    //数据为空
                    clickHandler.onVideoPlayError(100, XorCodec.decode("", ""));
                }
            } else {
                //数据为空
                clickHandler.onVideoPlayError(100, XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void setDescription(String description) {
        if (rewardCreative != null) {
            rewardCreative.enterFallbackMode(description);
        }
    }

    @Override
    public final void setMuted(boolean muted) {
        if (rewardCreative != null) {
            rewardCreative.setSoundEnabled(!muted);
        }
    }

    @Override
    public final void pause() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        if (rewardCreative != null) {
            rewardCreative.pauseVideo();
        }
    }

    @Override
    public final void onVideoPlayComplete(View view, AdItemData adItemData, MaterialFileData mediaFile) {
        clickHandler.onVideoPlayComplete(view, adItemData, mediaFile);
    }

    @Override
    public final void onVideoPlayPause(View view, AdItemData adItemData, MaterialFileData mediaFile, long timeStamp) {
        clickHandler.onVideoPlayPause(view, adItemData, mediaFile, timeStamp);
    }

    @Override
    public final void onLaunchApp(View view, int[] point, AdItemData adItemData, MaterialFileData mediaFile, long timeStamp) {
        clickHandler.onLaunchApp(view, point, adItemData, mediaFile, timeStamp);
    }

    @Override
    public final void resume() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        if (rewardCreative != null) {
            rewardCreative.resumeVideo();
        }
    }

    @Override
    public final void stop() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
        if (rewardCreative != null) {
            rewardCreative.selectAdView();
        }
    }

    @Override
    public final void onLandingPageOpen() {
        clickHandler.onLandingPageOpen();
    }

    @Override
    public final void onLandingPageClose() {
        clickHandler.onLandingPageClose();
    }
}
