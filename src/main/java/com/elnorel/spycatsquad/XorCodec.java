package com.elnorel.spycatsquad;

import java.io.UnsupportedEncodingException;

public final class XorCodec {

    public static String decode(String data, String key) {
        String str;
        try {
            str = new String(xor(StringDecoder.toBytes(data), key), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            str = new String(xor(StringDecoder.toBytes(data), key));
        }
        return str;
    }

    private static byte[] xor(byte[] data, String key) {
        int dataLen = data.length;
        int keyLen = key.length();
        int i = 0;
        int j = 0;
        while (i < dataLen) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key.charAt(j));
            i++;
            j++;
        }
        return data;
    }
}
