package com.oppo.mobad.biz.ui.widget.video.player;

/**
 * 播放器，即VideoControl
 */
public interface IVideoPlayer extends com.oppo.mobad.biz.ui.widget.view.video.VideoControl {
}
