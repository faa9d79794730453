package com.nearme.instant.router.sign;

import com.elnorel.spycatsquad.XorCodec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {
    /**
     * 算法
     */
    private static final String ALGORITHM = XorCodec.decode("", "");

    /**
     * 用指定的密钥加密 <code>String</code>，返回十六进制形式的字符串。
     * @param siginKey 密钥
     * @param text 要加密的 <code>String</code>
     * @return 加密结果，失败时为 null
     */
    public static String sign(String siginKey, String text) {
        try {
            byte[] sign_key = siginKey.getBytes();

            byte[] raw = text.getBytes();

            SecretKeySpec key = new SecretKeySpec(sign_key, ALGORITHM);

            Cipher mac = Cipher.getInstance(ALGORITHM);
            mac.init(Cipher.ENCRYPT_MODE, key);

            return toHex(mac.doFinal(raw));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 二进制转十六进制。
     *
     * @param bytes 二进制
     * @return 十六进制
     */
    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] char_table = XorCodec.decode("", "").toCharArray();

        // 用StringBuffer来存储结果
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // 转换高位,右移4位，剔除低4位
            sb.append(char_table[(bytes[i] >> 4) & 0x0f]);

            // 转换低位
            sb.append(char_table[bytes[i] & 0x0f]);
        }

        return sb.toString();
    }
}
