package com.oppo.cmn.third.calendar;

import android.content.Context;

public final class CalendarHelper {
    public static boolean addCalendarEvent(Context context, String title, String tomorrowDate, String askPriceOnTime) {
        boolean result = false;

        if (null != context && null != title && null != tomorrowDate && null != askPriceOnTime) {
            try {
                //添加一个事件
                result = CalendarEventWriter.insertCalendarEvent(title,
                        tomorrowDate, askPriceOnTime, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
