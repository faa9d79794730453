package com.oppo.mobad.biz.ui.widget.video;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.exoplayer.core.ExoPlaybackException;
import com.oppo.exoplayer.core.ExoPlayerFactory;
import com.oppo.exoplayer.core.PlaybackParameters;
import com.oppo.exoplayer.core.Player;
import com.oppo.exoplayer.core.SimpleExoPlayer;
import com.oppo.exoplayer.core.Timeline;
import com.oppo.exoplayer.core.source.ExtractorMediaSource;
import com.oppo.exoplayer.core.source.MediaSource;
import com.oppo.exoplayer.core.source.TrackGroupArray;
import com.oppo.exoplayer.core.trackselection.AdaptiveTrackSelection;
import com.oppo.exoplayer.core.trackselection.DefaultTrackSelector;
import com.oppo.exoplayer.core.trackselection.TrackSelectionArray;
import com.oppo.exoplayer.core.upstream.DataSource;
import com.oppo.exoplayer.core.upstream.DefaultBandwidthMeter;
import com.oppo.exoplayer.core.upstream.DefaultDataSourceFactory;
import com.oppo.exoplayer.core.util.Util;
import com.oppo.exoplayer.ui.PlayerView;
import com.oppo.mobad.biz.ui.widget.video.player.BaseVideoPlayer;
import com.oppo.mobad.biz.ui.widget.video.player.VideoControl;
import com.oppo.mobad.biz.ui.widget.video.player.listener.PlayerListener;

public final class VideoPlayer extends BaseVideoPlayer implements Player.EventListener, VideoControl {
    private MediaSource mediaSource;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;

    public VideoPlayer(Context context, PlayerListener material, boolean enablePlayerView) {
        super(context, material);

        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + enablePlayerView);

        try {
            // 1. Create a default TrackSelector
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            try {
                //Measures bandwidth during playback.
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                //Factory创建可以在给定范围内适应可用带宽的TrackSelections
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                        new AdaptiveTrackSelection.Factory(bandwidthMeter);
                DefaultTrackSelector defaultTrackSelector =
                        new DefaultTrackSelector(videoTrackSelectionFactory);
                //2. Create the player
                player = ExoPlayerFactory.newSimpleInstance(this.context, defaultTrackSelector);
                player.a(this);
                player.a(true);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }

            //3. Create renderer/surfaceView
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + enablePlayerView);
            try {
                if (enablePlayerView) {
                    PlayerView.a();
                }
                playerView = new PlayerView(this.context);
                playerView.a(0);
                playerView.b();
                playerView.setPlayer(player);
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }

            //4. Create data factory
            dataSourceFactory = new DefaultDataSourceFactory(this.context
                    , Util.getUserAgent(this.context, this.context.getPackageName()));
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void setVolume(float volume) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + volume);
        player.setVolume(volume);
    }

    @Override
    public final void setDataSource(String videoUrl) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (videoUrl != null ? videoUrl : XorCodec.decode("", "")));
        try {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (videoUrl != null ? videoUrl : XorCodec.decode("", "")));

            //1.设置数据源
            try {
                if (!com.oppo.cmn.an.text.StringUtils.isEmpty(videoUrl)) {
                    Uri uri = Uri.parse(videoUrl);
                    mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                }else{
                    LogTool.warn(XorCodec.decode("", ""), XorCodec.decode("", ""));
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);
            }

            //2. Play with data source
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playState);
            try {
                if (null != mediaSource) {
                    // prepared, waiting for the first ready state
                    playState = 1;
                    player.prepare(mediaSource);
                }
            } catch (Exception e) {
                LogTool.debug(XorCodec.decode("", ""), "", e);

            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final long getCurrentPosition() {
        long currentPosition = 0;
        try {
            currentPosition = player.j();
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + currentPosition);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return currentPosition;
    }


    @Override
    public final long getDuration() {
        long duration = 0;
        try {
            duration = player.k();
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + duration);
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
        return duration;
    }

    //打印播放状态，用于调试
    @Override
    public final void logPlaybackState() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playState);
    }

    @Override
    public final View getView() {
        return playerView;
    }

    @Override
    public final void pause() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playState);
        try {
            // playing (2) or buffering (4)
            if (2 == playState || 4 == playState) {
                player.a(false);
                savedPosition = getCurrentPosition();

                // Only a playing state becomes paused (3); buffering keeps its state.
                if (2 == playState) {
                    playState = 3;
                }
                getControl().onVideoPause();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void resume() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playState);
        try {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playState);
            // paused (3) or buffering (4)
            if (3 == playState || 4 == playState) {
                long savedPositionCpy = savedPosition;
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + savedPositionCpy);
                if (savedPositionCpy >= 0) {
                    try {
                        player.seekTo(savedPositionCpy);
                    } catch (Exception e) {
                        LogTool.debug(XorCodec.decode("", ""), "", e);
                    }
                }
                player.a(true);
                LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));

                // Only a paused state becomes playing (2); buffering keeps its state.
                if (3 == playState) {
                    playState = 2;
                }
                getControl().onVideoResume();
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final void release() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playState);
        try {
            if (null != player) {
                player.f();
            }
            if (null != playerView) {
                playerView = null;
            }
            if (null != mediaSource) {
                mediaSource = null;
            }
            if (null != dataSourceFactory) {
                dataSourceFactory = null;
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    @Override
    public final int getPlaybackState() {
        return playState;
    }

    @Override
    public final void resizeView() {
        try {
            LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
            if (null != playerView) {
                playerView.a(3);
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    //Listener覆写
    //下载变化
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + isLoading);
    }

    //播放参数改变
    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (playbackParameters != null ? playbackParameters.toString() : XorCodec.decode("", "")));
    }

    //播放失败
    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        LogTool.error(XorCodec.decode("", ""), XorCodec.decode("", "") + (error != null ? error.toString() : XorCodec.decode("", "")), error);
        try {
            playState = -1;
            if (null != error) {
                getControl().onVideoError(error.a, XorCodec.decode("", "")
                        + (null != error.getCause() ? error.getCause() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (null != error.getMessage() ? error.getMessage() : XorCodec.decode("", "")));
            } else {
                getControl().onVideoError(-1, XorCodec.decode("", ""));
            }
        } catch (Exception e) {
            LogTool.debug(XorCodec.decode("", ""), "", e);
        }
    }

    //播放器状态改变
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playWhenReady + XorCodec.decode("", "") + playbackState);
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + playState);
        switch (playbackState) {
            case 2:
                try {
                    // Buffering while playing.
                    if (playWhenReady && 2 == playState) {
                        savedPosition = getCurrentPosition();
                        getControl().onBufferingStart();
                        playState = 4;
                    }
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""), "", e);
                }
                break;
            case 3:
                try {
                    if (playWhenReady) {
                        // The player is able to immediately play from the current position.
                        if (1 == playState) {
                            getControl().onVideoPrepared();
                            getControl().onVideoStart();
                        } else if (4 == playState) {
                            // Buffering has finished.
                            getControl().onBufferingEnd();
                        }
                        playState = 2;
                    }
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""), "", e);
                }
                break;
            case 4:
                try {
                    // The player has finished playing the media.
                    playState = 5;
                    getControl().onVideoComplete();
                } catch (Exception e) {
                    LogTool.debug(XorCodec.decode("", ""), "", e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + reason);
    }

    //播放重复模式改变
    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + repeatMode);
    }

    //快进和快退完成回调
    @Override
    public final void onSeekProcessed() {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", ""));
    }

    //洗牌模式开关改变
    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + shuffleModeEnabled);
    }

    //时间线改变
    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (timeline != null ? timeline.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (manifest != null ? manifest.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + reason);
    }

    //播放轨道组和方案选择更改
    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        LogTool.debug(XorCodec.decode("", ""), XorCodec.decode("", "") + (trackGroups != null ? trackGroups.toString() : XorCodec.decode("", "")) + XorCodec.decode("", "") + (trackSelections != null ? trackSelections.toString() : XorCodec.decode("", "")));
    }
}
