package com.elnorel.spycatsquad;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {

    public static byte[] toBytes(String data) {
        // Always UTF-8, whatever the platform default charset is.
        return data.getBytes(StandardCharsets.UTF_8);
    }

    public static String decode(String data, String key) {
        return XorCodec.decode(data, key);
    }
}
