/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core;

import java.util.List;

/**
 * Describes a media format.
 */
public final class Format {

  public String sampleMimeType;

  public List<byte[]> initializationData;

  public int accessibilityChannel;

}
