/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core;

/** Playback speed and pitch; the MediaPlayer stand-in never changes them. */
public final class PlaybackParameters {
}
