package com.oppo.mobad.biz.ui.widget.view.video.listener;

import com.oppo.mobad.biz.ui.widget.video.player.listener.PlayerListener;

/**
 * 激励视频的播放器回调：PlayerListener的事件以激励视频自己的名字实现
 */
public interface VideoPlayListener extends PlayerListener {

    void bindAdClick();

    void reportShow();

    /** 播放完成，上报后发放奖励 */
    void reportClick();

    void onError(int type, String errorMsg);

    void reportComplete();

    void onFinish();

    void onStart();

    void onStop();

    @Override
    default void onVideoPrepared() {
        bindAdClick();
    }

    @Override
    default void onVideoStart() {
        reportShow();
    }

    @Override
    default void onVideoComplete() {
        reportClick();
    }

    @Override
    default void onVideoError(int errorType, String message) {
        onError(errorType, message);
    }

    @Override
    default void onVideoPause() {
        reportComplete();
    }

    @Override
    default void onVideoResume() {
        onFinish();
    }

    @Override
    default void onBufferingStart() {
        onStart();
    }

    @Override
    default void onBufferingEnd() {
        onStop();
    }
}
