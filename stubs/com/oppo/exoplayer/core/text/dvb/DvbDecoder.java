/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.dvb;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

import java.util.List;

public final class DvbDecoder extends PlaceholderDecoder {

  /**
   * The initialization data is ignored; the library decoder uses it.
   */
  public DvbDecoder(List<byte[]> initializationData) {
    super("DvbDecoder");
  }

}
