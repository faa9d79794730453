/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.c;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

import java.util.List;

public final class a extends PlaceholderDecoder {

  public a(List<byte[]> initializationData) {
    super("a");
  }

}
