package com.oppo.mobad.biz.ui.widget.view.video;

/**
 * 播放器控制，即widget.video.player.VideoControl
 */
public interface VideoControl extends com.oppo.mobad.biz.ui.widget.video.player.VideoControl {
}
