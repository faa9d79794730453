/* Stand-in for the outside player library, built on android.media.MediaPlayer: only the members this project calls. */
package com.oppo.exoplayer.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.oppo.exoplayer.core.SimpleExoPlayer;

/**
 * Shows a {@link SimpleExoPlayer}'s video on a TextureView, or on a SurfaceView once {@link #a()}
 * was called. Resize mode 0 fits the video by its aspect ratio, 3 fills the view.
 */
public final class PlayerView extends FrameLayout implements SimpleExoPlayer.VideoSizeListener {
  private static boolean useSurfaceView;

  private final View videoView;
  private SimpleExoPlayer player;
  private Surface surface;
  private int resizeMode;
  private int videoWidth;
  private int videoHeight;

  public PlayerView(Context context) {
    super(context);
    videoView = useSurfaceView ? new SurfaceView(context) : new TextureView(context);
    addView(videoView, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    if (videoView instanceof SurfaceView) {
      ((SurfaceView) videoView).getHolder().addCallback(new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
          if (player != null) {
            player.setVideoSurfaceHolder(holder);
          }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
          if (player != null) {
            player.setVideoSurfaceHolder(null);
          }
        }
      });
    } else {
      ((TextureView) videoView).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
          surface = new Surface(texture);
          if (player != null) {
            player.setVideoSurface(surface);
          }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
          if (player != null) {
            player.setVideoSurface(null);
          }
          surface = null;
          return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
      });
    }
  }

  /** Views made after this call draw on a SurfaceView. */
  public static void a() {
    useSurfaceView = true;
  }

  /** Sets the resize mode: 0 fit, 3 fill. */
  public void a(int resizeMode) {
    this.resizeMode = resizeMode;
    requestLayout();
  }

  /** Hides the playback controls; this view has none. */
  public void b() {
  }

  public void setPlayer(SimpleExoPlayer player) {
    // The previous player keeps this view's surface and size listener; the library's view detaches
    // it.
    this.player = player;
    if (player == null) {
      return;
    }
    player.setVideoSizeListener(this);
    if (surface != null) {
      player.setVideoSurface(surface);
    } else if (videoView instanceof SurfaceView) {
      SurfaceHolder holder = ((SurfaceView) videoView).getHolder();
      if (holder.getSurface() != null && holder.getSurface().isValid()) {
        player.setVideoSurfaceHolder(holder);
      }
    }
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    videoWidth = width;
    videoHeight = height;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Only mode 0 resizes, and every other mode fills the view; the library also has fixed-width,
    // fixed-height and zoom modes.
    if (resizeMode != 0 || videoWidth <= 0 || videoHeight <= 0) {
      return;
    }
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    if (width <= 0 || height <= 0) {
      return;
    }
    if ((long) width * videoHeight > (long) height * videoWidth) {
      width = (int) ((long) height * videoWidth / videoHeight);
    } else {
      height = (int) ((long) width * videoHeight / videoWidth);
    }
    videoView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }
}
