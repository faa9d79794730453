/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.pgs;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

public final class PgsDecoder extends PlaceholderDecoder {

  /**
   * Decodes nothing here, unlike the library decoder.
   */
  public PgsDecoder() {
    super("PgsDecoder");
  }

}
