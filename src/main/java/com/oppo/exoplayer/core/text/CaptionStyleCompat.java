package com.oppo.exoplayer.core.text;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import com.oppo.exoplayer.core.util.Util;

/**
 * Provides access to caption style information exposed via
 * {@link android.view.accessibility.CaptioningManager.CaptionStyle} in a cross platform manner.
 */
public final class CaptionStyleCompat {

  /**
   * The default caption style.
   */
  public static final CaptionStyleCompat DEFAULT =
      new CaptionStyleCompat(Color.WHITE, Color.BLACK, Color.TRANSPARENT,
          CaptioningManager.CaptionStyle.EDGE_TYPE_NONE, Color.WHITE, null);

  /**
   * The preferred foreground color.
   */
  public final int foregroundColor;

  /**
   * The preferred background color.
   */
  public final int backgroundColor;

  /**
   * The preferred window color.
   */
  public final int windowColor;

  /**
   * The preferred edge type, as defined by {@code CaptioningManager.CaptionStyle.EDGE_TYPE_*}.
   */
  public final int edgeType;

  /**
   * The preferred edge color.
   */
  public final int edgeColor;

  /**
   * The preferred typeface. May be null.
   */
  public final Typeface typeface;

  private CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor,
      int edgeType, int edgeColor, Typeface typeface) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
    this.edgeType = edgeType;
    this.edgeColor = edgeColor;
    this.typeface = typeface;
  }

  @TargetApi(19)
  public static CaptionStyleCompat fromCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
    if (Util.SDK_INT >= 21) {
      return new CaptionStyleCompat(
          captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : DEFAULT.foregroundColor,
          captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : DEFAULT.backgroundColor,
          captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
          captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
          captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
          captionStyle.getTypeface());
    }
    return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor,
        Color.TRANSPARENT, captionStyle.edgeType, captionStyle.edgeColor, captionStyle.getTypeface());
  }

}
