/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.cea;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

public final class Cea708Decoder extends PlaceholderDecoder {

  /**
   * The channel is ignored and no captions come out, unlike the library decoder.
   */
  public Cea708Decoder(int accessibilityChannel) {
    super("Cea708Decoder");
  }

}
