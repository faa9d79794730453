/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.trackselection;

/** Track selector; MediaPlayer picks the tracks itself. */
public final class DefaultTrackSelector {
  /**
   * The factory is ignored; the library chooses tracks with it.
   */
  public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
  }
}
