package com.oppo.mobad.biz.ui.widget.rewardvideo;

import android.view.View;

import com.oppo.mobad.biz.ui.data.AdItemData;
import com.oppo.mobad.biz.ui.data.MaterialFileData;
import com.oppo.mobad.biz.ui.listener.AdInteractionListener;
import com.oppo.mobad.biz.ui.utils.ClickArea;

/**
 * 激励视频创意的回调，即AdInteractionListener；创意以自己的名字调用
 */
public interface AdClickHandler extends AdInteractionListener {

    default void onCountdownTick(View view, AdItemData adItemData, MaterialFileData materialFileData, long position) {
        onVideoPlayProcess(view, adItemData, materialFileData, position);
    }

    default void onSoundClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                              long position, boolean soundEnabled) {
        onVolumeSwitchClick(view, location, adItemData, materialFileData, position, soundEnabled);
    }

    default void onClose(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                         long position) {
        onVideoClose(view, location, adItemData, materialFileData, position);
    }

    default void onFallbackClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                                 long position) {
        onLaunchApp(view, location, adItemData, materialFileData, position);
    }

    default void onAdClick(View view, int[] location, AdItemData adItemData, MaterialFileData materialFileData,
                           long position, ClickArea clickArea) {
        onVideoClick(view, location, adItemData, materialFileData, position, clickArea);
    }

    default void trackError(int errorCode, String errorInfo) {
        onVideoPlayError(errorCode, errorInfo);
    }

    default void trackShow(View view, AdItemData adItemData, MaterialFileData materialFileData) {
        onVideoPlayStart(view, adItemData, materialFileData);
    }

    /** 播放完成，发放奖励 */
    default void trackClick(View view, AdItemData adItemData, MaterialFileData materialFileData) {
        onVideoPlayComplete(view, adItemData, materialFileData);
    }

    default void trackComplete(View view, AdItemData adItemData, MaterialFileData materialFileData, long position) {
        onVideoPlayPause(view, adItemData, materialFileData, position);
    }
}
