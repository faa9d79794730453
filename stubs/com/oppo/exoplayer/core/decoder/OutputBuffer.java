/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.decoder;

/**
 * Output buffer of a decoder, handed back to it through {@link #release()}.
 */
public abstract class OutputBuffer extends Buffer {

  public abstract void release();

}
