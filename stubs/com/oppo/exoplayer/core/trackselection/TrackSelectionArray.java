/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.trackselection;

/** The selected tracks; the MediaPlayer stand-in never reports them. */
public final class TrackSelectionArray {
}
