package com.oppo.exoplayer.core.text;

import java.util.List;

/**
 * A listener for changes to the subtitle of a video.
 */
public interface CuesListener {

  /**
   * Called when there is a change in the subtitle.
   *
   * @param cues The {@link Cue}s for the current video time.
   */
  void onCues(List<Cue> cues);

}
