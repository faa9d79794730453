package com.oppo.exoplayer.core.text;

/**
 * Thrown when a subtitle decoder error occurs.
 */
public final class SubtitleDecoderException extends Exception {

  public SubtitleDecoderException(String message) {
    super(message);
  }

  public SubtitleDecoderException(String message, Throwable cause) {
    super(message, cause);
  }

}
