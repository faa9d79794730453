/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core;

/** A playback failure; {@code a} holds MediaPlayer's error code. */
public final class ExoPlaybackException extends Exception {
  public final int a;

  public ExoPlaybackException(int type, String message) {
    super(message);
    this.a = type;
  }
}
