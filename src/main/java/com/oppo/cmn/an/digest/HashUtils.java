package com.oppo.cmn.an.digest;

import com.elnorel.spycatsquad.XorCodec;
import com.oppo.cmn.an.log.LogTool;
import com.oppo.cmn.an.text.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * 摘要工具类
 */
public final class HashUtils {

    /**
     * 取得文件的摘要
     *
     * @param file 文件对象
     * @return 摘要的十六进制字符串
     */
    public static String hashFile(final File file) {
        String value = "";
        if (null != file && file.isFile() && file.exists()) {
            byte[] buffer = new byte[4096];
            FileInputStream in = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(XorCodec.decode("", ""));
                in = new FileInputStream(file);
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {// 读取数据
                    digest.update(buffer, 0, bytesRead);
                }
                byte messageDigest[] = digest.digest();
                for (byte md : messageDigest) {
                    String h = Integer.toHexString(md & 0xFF);
                    if (h.length() == 1) {
                        h = XorCodec.decode("", "") + h;
                    }
                    value += h;
                }
            } catch (Exception e) {
                LogTool.print(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    LogTool.print(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
                }
            }
        }
        LogTool.print(XorCodec.decode("", ""),
                XorCodec.decode("", "") + (file == null ? XorCodec.decode("", "") : file.getAbsolutePath()) + XorCodec.decode("", "")
                        + value);
        return value;
    }

    /**
     * 对源字符串计算摘要
     *
     * @param plainText 源字符串
     * @return 摘要的十六进制字符串
     */
    public static String hashString(String plainText) {
        String value = "";
        if (!StringUtils.isEmpty(plainText)) {
            value = hashBytes(plainText.getBytes());
        }
        LogTool.print(XorCodec.decode("", ""),
                XorCodec.decode("", "") + (plainText == null ? XorCodec.decode("", "") : plainText) + XorCodec.decode("", "")
                        + value);
        return value;
    }

    /**
     * 对字节数组计算摘要
     *
     * @param src 源字节数组
     * @return 摘要的十六进制字符串
     */
    private static String hashBytes(byte[] src) {
        String value = "";
        if (src != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(XorCodec.decode("", ""));
                messageDigest.update(src);
                for (byte md : messageDigest.digest()) {
                    String h = Integer.toHexString(md & 0xFF);
                    if (h.length() == 1) {
                        h = XorCodec.decode("", "") + h;
                    }
                    value += h;
                }
            } catch (Exception e) {
                LogTool.print(XorCodec.decode("", ""), XorCodec.decode("", ""), e);
            }
        }
        LogTool.print(XorCodec.decode("", ""),
                XorCodec.decode("", "") + (src != null ? new String(src) : XorCodec.decode("", "")) + XorCodec.decode("", "")
                        + value);
        return value;
    }
}
