/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text;

import java.util.Collections;
import java.util.List;

/**
 * Base of the format decoders that only the unused {@link SubtitleDecoderFactory#DEFAULT} names:
 * each decodes any data to a subtitle with no cues.
 */
public abstract class PlaceholderDecoder extends SimpleSubtitleDecoder {

  private static final Subtitle EMPTY = new Subtitle() {
    @Override
    public List<Cue> getCues(long timeUs) {
      return Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
      return -1;
    }

    @Override
    public int getEventTimeCount() {
      return 0;
    }

    @Override
    public long getEventTime(int index) {
      throw new IndexOutOfBoundsException();
    }
  };

  protected PlaceholderDecoder(String name) {
    super(name);
  }

  /**
   * Any data decodes to no cues, unlike the library's decoders, which parse it.
   */
  @Override
  protected final Subtitle decode(byte[] data, int size, boolean reset) {
    return EMPTY;
  }

}
