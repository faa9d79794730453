package com.oppo.url.launch.core.codec;

public final class CipherEngine {
    /**
     * 以密钥循环异或；密钥为空时原样复制
     */
    public byte[] encrypt(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
