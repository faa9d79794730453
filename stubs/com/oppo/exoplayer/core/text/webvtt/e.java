/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.webvtt;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

public final class e extends PlaceholderDecoder {

  public e() {
    super("e");
  }

}
