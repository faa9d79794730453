package com.elnorel.spycatsquad;

public final class TextCodec {
    public static String decode(String data) {
        return XorCodec.decode(data, "ghdfrdusk*8");
    }
}
