/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.upstream;

import android.content.Context;

/** Data source factory for files and URLs; MediaPlayer reads both itself. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
  /**
   * Both arguments are ignored; the library builds data sources from them.
   */
  public DefaultDataSourceFactory(Context context, String userAgent) {
  }
}
