/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core;

import com.oppo.exoplayer.core.source.TrackGroupArray;
import com.oppo.exoplayer.core.trackselection.TrackSelectionArray;

/** Playback states: 2 buffering, 3 ready, 4 ended. */
public interface Player {

  interface EventListener {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);

    void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onLoadingChanged(boolean isLoading);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

    void onPlayerError(ExoPlaybackException error);

    void onPositionDiscontinuity(int reason);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    void onSeekProcessed();
  }
}
