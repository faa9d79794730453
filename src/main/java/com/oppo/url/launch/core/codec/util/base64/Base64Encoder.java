package com.oppo.url.launch.core.codec.util.base64;

import android.util.Base64;

public final class Base64Encoder {
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
