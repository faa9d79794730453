package com.oppo.mobad.biz.ui.widget.video.player;

import android.view.View;

/**
 * 播放器控制
 */
public interface VideoControl {

    void setVolume(float volume);

    void setDataSource(String videoUrl);

    long getCurrentPosition();

    long getDuration();

    void logPlaybackState();

    View getView();

    void pause();

    void resume();

    void release();

    int getPlaybackState();

    void resizeView();

    /** 播放器在构造时已创建，无需另外初始化 */
    default void init() {
    }
}
