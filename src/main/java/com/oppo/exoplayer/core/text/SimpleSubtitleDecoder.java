package com.oppo.exoplayer.core.text;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.exoplayer.core.decoder.SimpleDecoder;

import java.nio.ByteBuffer;

/**
 * A {@link SubtitleDecoder} that decodes the data of each input buffer into a {@link Subtitle}.
 */
public abstract class SimpleSubtitleDecoder
    extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer,
    SubtitleDecoderException> implements SubtitleDecoder {

  private final String name;

  /**
   * @param name The name of the decoder.
   */
  protected SimpleSubtitleDecoder(String name) {
    super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
    this.name = name;

    e();
  }

  @Override
  public final void setPositionUs(long positionUs) {
    // Do nothing
  }

  @Override
  public final SubtitleInputBuffer f() {
    return new SubtitleInputBuffer();
  }

  @Override
  public final SubtitleOutputBuffer g() {
    return new SimpleSubtitleOutputBuffer(this);
  }

  @Override
  protected final void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
    super.releaseOutputBuffer(outputBuffer);
  }

  @Override
  public final SubtitleDecoderException createUnexpectedDecodeException(
      Throwable error) {
    return new SubtitleDecoderException(
        XorCodec.decode("", ""), error);
  }

  @Override
  public final SubtitleDecoderException decode(SubtitleInputBuffer inputBuffer,
                                               SubtitleOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer inputData = inputBuffer.data;
      Subtitle subtitle = decode(inputData.array(), inputData.limit(), reset);
      outputBuffer.setContent(inputBuffer.timeUs, subtitle,
          inputBuffer.subsampleOffsetUs);
      outputBuffer.clearFlag(Integer.MIN_VALUE);
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }

  /**
   * Decodes a {@link Subtitle} from the {@code data}.
   *
   * @param data The data to decode.
   * @param size The size of the data.
   * @param reset True if the decoder should be reset before decoding this input buffer. Else false.
   * @return A {@link Subtitle} representing the decoded subtitle information.
   * @throws SubtitleDecoderException If the subtitle could not be decoded.
   */
  protected abstract Subtitle decode(byte[] data, int size, boolean reset)
      throws SubtitleDecoderException;

}
