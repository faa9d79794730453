/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core;

import android.content.Context;

import com.oppo.exoplayer.core.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
  private ExoPlayerFactory() {
  }

  public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
    // The track selector is ignored, unlike in ExoPlayer.
    return new SimpleExoPlayer(context);
  }
}
