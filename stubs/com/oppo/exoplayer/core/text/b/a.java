/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text.b;

import com.oppo.exoplayer.core.text.PlaceholderDecoder;

public final class a extends PlaceholderDecoder {

  public a() {
    super("a");
  }

}
