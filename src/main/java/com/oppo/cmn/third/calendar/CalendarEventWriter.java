package com.oppo.cmn.third.calendar;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.format.Time;

import com.elnorel.spycatsquad.XorCodec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class CalendarEventWriter {
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static long getCalendarId(Context context) {
        long nRet = -1;
        String strUserName = XorCodec.decode("", "");
        String accountTypeName = XorCodec.decode("", "");
        Account account = new Account(strUserName, accountTypeName);

        StringBuilder builder = new StringBuilder(XorCodec.decode("", ""));
        builder.append(account.name);
        builder.append(XorCodec.decode("", ""));
        builder.append(account.type);
        builder.append(XorCodec.decode("", ""));

        String condition = builder.toString();

        Cursor cursor = null;

        try {
            final ContentResolver contentResolver = context
                    .getContentResolver();
            cursor = contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI, null, condition,
                    null, null);

            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    nRet = cursor.getLong(cursor
                            .getColumnIndex(XorCodec.decode("", "")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return nRet;
    }

    private static String getTomorrowDate() {
        String szDate = "";
        SimpleDateFormat f = new SimpleDateFormat(XorCodec.decode("", ""));
        String sDate = f.format(new Date());
        Calendar c = Calendar.getInstance();
        Date today = null;
        try {
            today = f.parse(sDate);
            c.setTime(today);
            c.add(Calendar.DAY_OF_YEAR, 1);
            szDate = f.format(c.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return szDate;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean insertCalendarEvent(String strTitle,
                                              String strTime, String strAskPrice, Context context) {
        boolean result = false;

        if (null == strTitle) {
            XorCodec.decode("", "");
            XorCodec.decode("", "");
            return false;
        }

        try {
            XorCodec.decode("", "");
            XorCodec.decode("", "");
            String REPEAT_RULE = null;

            if (-1 == strTime.indexOf(XorCodec.decode("", ""))) {
                StringBuilder sb = new StringBuilder(XorCodec.decode("", ""));
                sb.append(strTime);

                REPEAT_RULE = sb.toString();
            }

            // step 1: Insert a record in the Events table of the content
            // provider
            ContentValues values = new ContentValues();
            long calendarId = getCalendarId(context);

            if (-1 == strTime.indexOf(XorCodec.decode("", ""))) {
                strTime = getTomorrowDate();
            }

            String dateString = strTime;
            String hourString = strAskPrice;

            String[] dates = dateString.split(XorCodec.decode("", ""));
            String[] hours = hourString.split(XorCodec.decode("", ""));

            if (-1 == calendarId) {
                getOrCreateAccount(context);
                calendarId = getCalendarId(context);
                XorCodec.decode("", "");
                new StringBuilder(XorCodec.decode("", "")).append(calendarId);
            }

            if (-1 != calendarId) {
                XorCodec.decode("", "");
                new StringBuilder(XorCodec.decode("", "")).append(
                        calendarId);
                values.put(XorCodec.decode("", ""), calendarId);
            }

            if (strTitle.length() > 20) {
                strTitle = strTitle.substring(0, 20);
            }

            Time time = new Time();
            time.year = Integer.parseInt(dates[0]);
            time.month = Integer.parseInt(dates[1]) - 1;
            time.monthDay = Integer.parseInt(dates[2]);
            time.hour = Integer.parseInt(hours[0]);
            time.minute = Integer.parseInt(hours[1]);
            time.second = Integer.parseInt(hours[2]);

            long startMillis = time.normalize(true);

            values.put(XorCodec.decode("", ""), startMillis);
            values.put(XorCodec.decode("", ""), startMillis + 60 * 60 * 1000);

            String timeZone = TimeZone.getDefault().getID();
            values.put(XorCodec.decode("", ""), timeZone);

            if (strTitle != null) {
                values.put(XorCodec.decode("", ""), strTitle);
            }

            values.put(XorCodec.decode("", ""), 0);
            values.put(XorCodec.decode("", ""), 1);
            values.put(XorCodec.decode("", ""), REPEAT_RULE);
            values.put(XorCodec.decode("", ""), (String) null);

            final ContentResolver contentResolver = context
                    .getContentResolver();

            Uri event = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);

            // step 2: Add a reminder for the event
            values = new ContentValues();
            long eventID = Long.parseLong(event.getLastPathSegment());
            values.put(XorCodec.decode("", ""), eventID);
            values.put(XorCodec.decode("", ""), 0);
            values.put(XorCodec.decode("", ""), CalendarContract.Reminders.METHOD_ALERT);

            contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values);

            result = true;	
        } catch (Exception e) {
            XorCodec.decode("", "");
            XorCodec.decode("", "");
        }

        return result;
    }

    /**
     * 取得已有的或者创建一个日历账号
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static Account getOrCreateAccount(Context context) {
        Account result = null;
        String strUserName = XorCodec.decode("", "");
        String accountTypeName = XorCodec.decode("", "");
        Account account = new Account(strUserName, accountTypeName);

        StringBuilder builder = new StringBuilder(XorCodec.decode("", ""));
        builder.append(account.name);
        builder.append(XorCodec.decode("", ""));
        builder.append(account.type);
        builder.append(XorCodec.decode("", ""));

        String condition = builder.toString();

        Cursor cursor = null;

        try {
            final ContentResolver contentResolver = context
                    .getContentResolver();
            cursor = contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI, null,
                    condition, null, null);

            if (null != cursor && cursor.moveToFirst()) {
                try {
                    String emailAddress = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(XorCodec.decode("", "")));
                    String accountType = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(XorCodec.decode("", "")));

                    if (null != emailAddress) {
                        result = new Account(emailAddress, accountType);
                    } else {
                        result = account;
                    }

                } catch (RuntimeException e) {
                }
            } else {
                final int DEFAULT_VISIBLE = 1;
                final int DEFAULT_SYNC_EVENTS = 1;

                ContentValues values = new ContentValues();
                values.put(XorCodec.decode("", ""),
                        Integer.toString(700));
                values.put(XorCodec.decode("", ""),
                        -14069085);
                values.put(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                values.put(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));
                values.put(XorCodec.decode("", ""),
                        DEFAULT_VISIBLE);
                values.put(XorCodec.decode("", ""),
                        DEFAULT_SYNC_EVENTS);
                values.put(XorCodec.decode("", ""),
                        account.name);
                values.put(XorCodec.decode("", ""),
                        account.type);
                values.put(XorCodec.decode("", ""),
                        TimeZone.getDefault().getID());
                values.put(XorCodec.decode("", ""),
                        XorCodec.decode("", ""));

                contentResolver.insert(
                        CalendarContract.Calendars.CONTENT_URI, values);

                result = account;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return result;
    }
}
