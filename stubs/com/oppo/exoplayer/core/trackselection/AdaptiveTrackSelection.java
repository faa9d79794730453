/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.trackselection;

import com.oppo.exoplayer.core.upstream.DefaultBandwidthMeter;

/** Track selection by bandwidth; MediaPlayer picks the tracks itself. */
public final class AdaptiveTrackSelection {
  public static final class Factory {
    /**
     * The meter is ignored; the library adapts its track choice to it.
     */
    public Factory(DefaultBandwidthMeter bandwidthMeter) {
    }
  }
}
