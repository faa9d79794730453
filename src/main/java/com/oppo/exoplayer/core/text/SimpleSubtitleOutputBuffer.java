package com.oppo.exoplayer.core.text;

/* package */ final class SimpleSubtitleOutputBuffer extends SubtitleOutputBuffer {

  private final SimpleSubtitleDecoder decoder;

  public SimpleSubtitleOutputBuffer(SimpleSubtitleDecoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public final void release() {
    decoder.releaseOutputBuffer(this);
  }

}
