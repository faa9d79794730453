/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.decoder;

/**
 * A buffer carrying flags.
 */
public abstract class Buffer {

  private int flags;

  public final void clearFlag(int flag) {
    flags &= ~flag;
  }

}
