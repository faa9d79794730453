/* Stand-in for the outside player library: only the members this project calls. */
package com.oppo.exoplayer.core.decoder;

/**
 * A decoder with fixed pools of input and output buffers, filled by {@link #e()} from the
 * subclass's {@link #f()} and {@link #g()}. No decode thread: nothing here runs one.
 */
public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends OutputBuffer,
    E extends Exception> implements Decoder<I, O, E> {

  private final I[] inputBuffers;
  private final O[] outputBuffers;

  /**
   * The pools stay null until e(); ExoPlayer's SimpleDecoder fills them in its constructor.
   */
  protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
    this.inputBuffers = inputBuffers;
    this.outputBuffers = outputBuffers;
  }

  /**
   * Fills the buffer pools; called by the subclass once it can create its buffers.
   */
  protected final void e() {
    for (int i = 0; i < inputBuffers.length; i++) {
      inputBuffers[i] = f();
    }
    for (int i = 0; i < outputBuffers.length; i++) {
      outputBuffers[i] = g();
    }
  }

  protected abstract I f();

  protected abstract O g();

  /**
   * Takes back an output buffer; the pools are fixed, so it stays where it is.
   */
  protected void releaseOutputBuffer(O outputBuffer) {
  }

  protected abstract E createUnexpectedDecodeException(Throwable error);

  protected abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

}
