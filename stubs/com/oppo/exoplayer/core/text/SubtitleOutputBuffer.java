/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.text;

import com.oppo.exoplayer.core.decoder.OutputBuffer;

import java.util.List;

/**
 * Output buffer of a {@link SubtitleDecoder}: a decoded {@link Subtitle} whose times are shifted
 * by the subsample offset.
 */
public abstract class SubtitleOutputBuffer extends OutputBuffer implements Subtitle {

  public long timeUs;
  private Subtitle subtitle;
  private long subsampleOffsetUs;

  public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
    this.timeUs = timeUs;
    this.subtitle = subtitle;
    this.subsampleOffsetUs = subsampleOffsetUs;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return subtitle.getCues(timeUs - subsampleOffsetUs);
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return subtitle.getNextEventTimeIndex(timeUs - subsampleOffsetUs);
  }

  @Override
  public int getEventTimeCount() {
    return subtitle.getEventTimeCount();
  }

  @Override
  public long getEventTime(int index) {
    return subtitle.getEventTime(index) + subsampleOffsetUs;
  }

}
