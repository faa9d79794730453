package com.oppo.mobad.biz.ui.widget.video.player;

import android.content.Context;

import com.oppo.mobad.biz.ui.widget.video.player.listener.PlayerListener;

/**
 * 播放器基类
 */
public abstract class BaseVideoPlayer {
    protected Context context;
    /** 播放状态：0 空闲，1 准备中，2 播放，3 暂停，4 缓冲，5 完成，-1 出错 */
    protected int playState = 0;
    /** 暂停或缓冲时的播放位置（毫秒），恢复时从此处继续 */
    protected long savedPosition = 0;
    /**
     * Private and final, so subclasses reach it only through getControl(). The constructor does
     * not check it for null.
     */
    private final PlayerListener listener;

    public BaseVideoPlayer(Context context, PlayerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected final PlayerListener getControl() {
        return listener;
    }
}
