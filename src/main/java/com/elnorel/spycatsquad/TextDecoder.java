package com.elnorel.spycatsquad;

public final class TextDecoder {

    public static String decode(String data, String key) {
        // Passes both arguments to XorCodec.decode unchanged.
        return XorCodec.decode(data, key);
    }
}
