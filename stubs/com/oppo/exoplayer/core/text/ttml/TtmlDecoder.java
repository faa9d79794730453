/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.ttml;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

public final class TtmlDecoder extends PlaceholderDecoder {

  /**
   * Decodes nothing here, unlike the library decoder.
   */
  public TtmlDecoder() {
    super("TtmlDecoder");
  }

}
