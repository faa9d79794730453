package com.oppo.mobad.biz.ui.widget.video.player.listener;

/**
 * 播放器事件回调
 */
public interface PlayerListener {

    /** 准备完成，首次可播 */
    void onVideoPrepared();

    /** 开始播放 */
    void onVideoStart();

    /** 播放完成 */
    void onVideoComplete();

    /** 播放出错 */
    void onVideoError(int errorType, String message);

    /**
     * These are separate from buffering, which is reported through onBufferingStart and
     * onBufferingEnd.
     */
    void onVideoPause();

    void onVideoResume();

    /** 播放中开始缓冲 */
    void onBufferingStart();

    /** 缓冲结束 */
    void onBufferingEnd();
}
