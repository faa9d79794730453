/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text;

/**
 * A piece of subtitle shown at a time.
 */
public class Cue {
}
