/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.oppo.exoplayer.core.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player over MediaPlayer. It reports through {@link Player.EventListener#onPlayerStateChanged}
 * the states 3 (ready) once prepared and after buffering, 2 (buffering) and 4 (ended), and
 * MediaPlayer errors through {@link Player.EventListener#onPlayerError}.
 */
public final class SimpleExoPlayer {
  private final Context context;
  private final MediaPlayer mediaPlayer = new MediaPlayer();
  private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
  private boolean playWhenReady;
  private boolean prepared;
  private boolean released;
  private VideoSizeListener videoSizeListener;

  /** Told the size of the video once MediaPlayer knows it. */
  public interface VideoSizeListener {
    void onVideoSizeChanged(int width, int height);
  }

  SimpleExoPlayer(Context context) {
    this.context = context;
    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenReady) {
          mediaPlayer.start();
        }
        notifyState(3);
      }
    });
    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
          notifyState(2);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
          notifyState(3);
        }
        return false;
      }
    });
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        notifyState(4);
      }
    });
    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        notifyError(new ExoPlaybackException(what, "MediaPlayer error " + what + "/" + extra));
        return true;
      }
    });
    mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
      @Override
      public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (videoSizeListener != null) {
          videoSizeListener.onVideoSizeChanged(width, height);
        }
      }
    });
  }

  /** Adds a listener. */
  public void a(Player.EventListener listener) {
    listeners.add(listener);
  }

  /** Play when ready: starts or pauses once prepared. */
  public void a(boolean playWhenReady) {
    this.playWhenReady = playWhenReady;
    if (!prepared || released) {
      return;
    }
    if (playWhenReady) {
      mediaPlayer.start();
    } else if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
  }

  /** Opens the source's Uri: a path or file: Uri directly, anything else through the Context. */
  public void prepare(MediaSource mediaSource) {
    if (released) {
      return;
    }
    Uri uri = mediaSource.getUri();
    try {
      mediaPlayer.reset();
      prepared = false;
      if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
        mediaPlayer.setDataSource(uri.getPath());
      } else {
        mediaPlayer.setDataSource(context, uri);
      }
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      notifyError(new ExoPlaybackException(MediaPlayer.MEDIA_ERROR_UNKNOWN, String.valueOf(e)));
    }
  }

  public void setVolume(float volume) {
    if (!released) {
      mediaPlayer.setVolume(volume, volume);
    }
  }

  public void seekTo(long positionMs) {
    // A seek before preparing is dropped; ExoPlayer keeps it and starts playback from that
    // position.
    if (prepared && !released) {
      mediaPlayer.seekTo((int) positionMs);
    }
  }

  /** Current position in ms, 0 until prepared. */
  public long j() {
    return prepared && !released ? mediaPlayer.getCurrentPosition() : 0;
  }

  /** Duration in ms, 0 until prepared. */
  public long k() {
    // Gives 0 while the duration is unknown, where ExoPlayer gives C.TIME_UNSET.
    return prepared && !released ? mediaPlayer.getDuration() : 0;
  }

  /** Releases the player. */
  public void f() {
    if (!released) {
      released = true;
      prepared = false;
      listeners.clear();
      mediaPlayer.release();
    }
  }

  public void setVideoSurface(Surface surface) {
    if (!released) {
      mediaPlayer.setSurface(surface);
    }
  }

  public void setVideoSurfaceHolder(SurfaceHolder holder) {
    if (!released) {
      mediaPlayer.setDisplay(holder);
    }
  }

  public void setVideoSizeListener(VideoSizeListener listener) {
    this.videoSizeListener = listener;
  }

  private void notifyState(int state) {
    for (Player.EventListener listener : listeners) {
      listener.onPlayerStateChanged(playWhenReady, state);
    }
  }

  private void notifyError(ExoPlaybackException error) {
    for (Player.EventListener listener : listeners) {
      listener.onPlayerError(error);
    }
  }
}
