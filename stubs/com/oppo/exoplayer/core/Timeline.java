/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core;

/** The media timeline; the MediaPlayer stand-in never reports one. */
public abstract class Timeline {
}
