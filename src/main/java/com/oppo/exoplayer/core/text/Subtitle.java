package com.oppo.exoplayer.core.text;

import java.util.List;

/**
 * Presents a list of {@link Cue}s at given time.
 */
public interface Subtitle {

  /**
   * Gets the {@link Cue}s at the specified time.
   *
   * @param timeUs The time to get {@link Cue}s, in microseconds.
   * @return The {@link Cue}s.
   */
  List<Cue> getCues(long timeUs);

  /**
   * Returns the index of the next event time for the given time.
   *
   * @param timeUs The time to query, in microseconds.
   * @return The index of the next event time.
   */
  int getNextEventTimeIndex(long timeUs);

  /**
   * Returns the count of event times.
   *
   * @return The count.
   */
  int getEventTimeCount();

  /**
   * Returns the time of a particular event.
   *
   * @param index Index of the event time to query.
   * @return The event time.
   */
  long getEventTime(int index);
}
