package com.oppo.exoplayer.core.text;

import com.oppo.exoplayer.core.decoder.Decoder;

/**
 * Decodes {@link Subtitle}s from {@link SubtitleInputBuffer}s.
 */
public interface SubtitleDecoder
    extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {

  /**
   * Notifies the decoder of the current player position.
   *
   * @param positionUs The player position, in microseconds.
   */
  void setPositionUs(long positionUs);

}
