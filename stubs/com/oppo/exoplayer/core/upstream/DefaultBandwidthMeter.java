/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.upstream;

/** Bandwidth meter; MediaPlayer does its own buffering. */
public final class DefaultBandwidthMeter {
}
