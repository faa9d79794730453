package com.oppo.mobad.biz.ui.widget.video.player.listener;

/**
 * 开屏视频创意的播放器回调：PlayerListener的事件以创意自己的名字实现
 */
public interface VideoListener extends PlayerListener {

    void onShow();

    void onClick2();

    void onError(int errorType, String message);

    void onExpose();

    void onVideoEnd();

    @Override
    default void onVideoPrepared() {
        onShow();
    }

    @Override
    default void onVideoComplete() {
        onClick2();
    }

    @Override
    default void onVideoError(int errorType, String message) {
        onError(errorType, message);
    }

    @Override
    default void onBufferingStart() {
        onExpose();
    }

    @Override
    default void onBufferingEnd() {
        onVideoEnd();
    }
}
