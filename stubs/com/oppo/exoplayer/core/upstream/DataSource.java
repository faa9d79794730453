/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.upstream;

/** Where media bytes come from; MediaPlayer reads them itself. */
public interface DataSource {
  /**
   * Empty here; the library's factory creates data sources.
   */
  interface Factory {
  }
}
