package com.oppo.cmn.third;

public final class StringUtils {
	 /**
     * 检测字符串是否为空或无意义字符串
     * 
     * @return true：空值 false：非空值
     */
    public static boolean isBlank(String str) {
        return (null == str || "".equals(str.trim()));
    }
}
