/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.source;

import android.net.Uri;

/** A source of media: here only the Uri that MediaPlayer opens. */
public interface MediaSource {
  Uri getUri();
}
