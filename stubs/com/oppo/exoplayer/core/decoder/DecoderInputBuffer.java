/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.decoder;

import java.nio.ByteBuffer;

/**
 * Input buffer of a decoder: one sample's data (heap-backed) and its time.
 */
public class DecoderInputBuffer extends Buffer {

  public ByteBuffer data;

  public long timeUs;

  /**
   * The mode is ignored; ExoPlayer keeps it.
   */
  public DecoderInputBuffer(int bufferReplacementMode) {
    data = ByteBuffer.allocate(0);
  }

}
