package com.oppo.cmn.date;

import com.elnorel.spycatsquad.XorCodec;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public final class DateUtils {

    /**
     * 获取格式化时间
     *
     * @return 格式化时间
     */
    public static String getCurrentTime() {
        String currentTimeStr = "";
        try {
            currentTimeStr = formatDate(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTimeStr;
    }

    /**
     * 把date格式化
     *
     * @param date date
     * @return 格式化时间
     */
    private static String formatDate(final Date date) {
        String dateStr = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    XorCodec.decode("", ""));
            // 返回String
            dateStr = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }
}
