package com.oppo.url.launch.core.codec.util.transform;

public final class ByteTransformer {
    /**
     * 每个字节循环左移一位
     */
    public static byte[] transform(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xff;
            out[i] = (byte) ((b << 1) | (b >>> 7));
        }
        return out;
    }
}
