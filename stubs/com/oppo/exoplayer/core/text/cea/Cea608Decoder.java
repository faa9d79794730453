/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.cea;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

public final class Cea608Decoder extends PlaceholderDecoder {

  /**
   * Both arguments are ignored and no captions come out, unlike the library decoder.
   */
  public Cea608Decoder(String mimeType, int accessibilityChannel) {
    super("Cea608Decoder");
  }

}
