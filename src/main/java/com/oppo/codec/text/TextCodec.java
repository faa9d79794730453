/*
 * Turns a string into Base64 text of encrypted bytes. The input goes through stringToBytes, then
 * CipherEngine.encrypt, then Base64Encoder. The Base64 bytes are turned back into a String by
 * bytesToString. Both helpers use the charset name from XorCodec.decode and return empty results
 * when that lookup or the conversion fails.
 */
package com.oppo.codec.text;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.url.launch.core.codec.CipherEngine;
import com.oppo.url.launch.core.codec.util.base64.Base64Encoder;
import com.oppo.url.launch.core.codec.util.transform.ByteTransformer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class TextCodec {
    /**
     * 若传入 null，将返回 null
     */
    public static String encryptToString(String appId) {
        if (appId == null) {
            return null;
        }

        // The second argument to encrypt is the decoded string's bytes run through
        // ByteTransformer.transform twice. The inner call's output feeds the outer one, so the two
        // passes cannot be merged or reordered.
        byte[] buffers = Base64Encoder.encode(new CipherEngine().encrypt(stringToBytes(appId), ByteTransformer.transform(ByteTransformer.transform(
                        XorCodec.decode("", "").getBytes()))));
        // The full Base64 buffer length is passed, so every encoded byte becomes part of the
        // returned string.
        return bytesToString(buffers, buffers.length);
    }

    private static String bytesToString(byte[] buf, int len) {
        // A null buffer gives an empty string, and so does a charset name the runtime rejects.
        if (buf == null) {
            return "";
        }
        try {
            return new String(buf, 0, len, XorCodec.decode(
                "", ""));
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static byte[] stringToBytes(String string) {
        // Null input yields an empty array instead of throwing.
        if (string == null) {
            return new byte[0];
        } else {
            try {
                return string.getBytes(XorCodec.decode(
                    "",
                    ""));
            } catch (UnsupportedEncodingException e) {
                // If the charset name is unsupported, DataOutputStream.writeUTF gives modified
                // UTF-8 instead. Example: "ab" is written as 00 02 61 62, and the copy keeps 61
                // 62. writeUTF throws an IOException when the encoded form exceeds 65535 bytes,
                // and that case ends in an empty array.
                try {
                    ByteArrayOutputStream se = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(se);
                    dos.writeUTF(string);
                    byte[] ret = se.toByteArray();
                    se.close();
                    dos.close();
                    // 去掉 writeUTF 写入的两字节长度前缀
                    byte[] ret1 = new byte[ret.length - 2];
                    System.arraycopy(ret, 2, ret1, 0, ret1.length);
                    return ret1;
                } catch (IOException e1) {
                    return new byte[0];
                }
            }
        }
    }
}
