package com.oppo.exoplayer.core.text;

import com.oppo.exoplayer.core.decoder.DecoderInputBuffer;

/**
 * Input buffer to a {@link SubtitleDecoder}.
 */
public class SubtitleInputBuffer extends DecoderInputBuffer {

  /**
   * Subsample offset passed to the output buffer together with the decoded subtitle.
   */
  public long subsampleOffsetUs;

  public SubtitleInputBuffer() {
    super(1);
  }

}
