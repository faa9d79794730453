/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.decoder;

/**
 * A media decoder taking input buffers of type I to output buffers of type O, failing with E.
 */
public interface Decoder<I, O, E extends Exception> {
}
