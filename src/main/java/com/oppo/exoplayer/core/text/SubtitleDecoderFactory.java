package com.oppo.exoplayer.core.text;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.exoplayer.core.Format;
import com.oppo.exoplayer.core.text.a.a;
import com.oppo.exoplayer.core.text.cea.Cea608Decoder;
import com.oppo.exoplayer.core.text.cea.Cea708Decoder;
import com.oppo.exoplayer.core.text.dvb.DvbDecoder;
import com.oppo.exoplayer.core.text.pgs.PgsDecoder;
import com.oppo.exoplayer.core.text.ttml.TtmlDecoder;
import com.oppo.exoplayer.core.text.webvtt.b;

/**
 * A factory for subtitle decoders.
 */
public interface SubtitleDecoderFactory {

  /**
   * A default implementation of the {@link SubtitleDecoderFactory} interface.
   */
  public static final SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory() {

    @Override
    public boolean supportsFormat(Format format) {
      String mimeType = format.sampleMimeType;
      return XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType)
          || XorCodec.decode("", "").equals(mimeType);
    }

    @Override
    public SubtitleDecoder createDecoder(Format format) {
      String mimeType = format.sampleMimeType;
      if (mimeType.equals(XorCodec.decode("", ""))) {
        return new com.oppo.exoplayer.core.text.webvtt.e();
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new a(format.initializationData);
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new b();
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new TtmlDecoder();
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new com.oppo.exoplayer.core.text.b.a();
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new com.oppo.exoplayer.core.text.c.a(format.initializationData);
      } else if (mimeType.equals(XorCodec.decode("", ""))
          || mimeType.equals(XorCodec.decode("", ""))) {
        return new Cea608Decoder(format.sampleMimeType, format.accessibilityChannel);
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new Cea708Decoder(format.accessibilityChannel);
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new DvbDecoder(format.initializationData);
      } else if (mimeType.equals(XorCodec.decode("", ""))) {
        return new PgsDecoder();
      }
      throw new IllegalArgumentException(XorCodec.decode(
          "", ""));
    }

  };

  /**
   * Returns whether this factory can instantiate a {@link SubtitleDecoder} for the given
   * {@link Format}.
   *
   * @param format The {@link Format}.
   * @return Whether this factory can instantiate a {@link SubtitleDecoder} for the given
   *     {@link Format}.
   */
  boolean supportsFormat(Format format);

  /**
   * Creates a {@link SubtitleDecoder} for the given {@link Format}.
   *
   * @param format The {@link Format}.
   * @return The new {@link SubtitleDecoder}.
   */
  SubtitleDecoder createDecoder(Format format);

}
