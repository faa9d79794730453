/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.source;

/** The tracks of a source; the MediaPlayer stand-in never reports them. */
public final class TrackGroupArray {
}
