/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core.source;

import android.net.Uri;

import com.oppo.exoplayer.core.upstream.DataSource;

/** A media file (local path or URL) that MediaPlayer opens itself. */
public final class ExtractorMediaSource implements MediaSource {
  private final Uri uri;

  private ExtractorMediaSource(Uri uri) {
    this.uri = uri;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  public static final class Factory {
    /**
     * The data source factory is ignored here; the library reads media through it.
     */
    public Factory(DataSource.Factory dataSourceFactory) {
    }

    public ExtractorMediaSource createMediaSource(Uri uri) {
      return new ExtractorMediaSource(uri);
    }
  }
}
