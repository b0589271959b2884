/*
 * Formats, parses and compares dates with SimpleDateFormat, building a new formatter on every call
 * so none is shared between threads. Several helpers pass Locale.CHINA, while getriqi(int), both
 * daysBetween methods, nDaysAfterOneDateString and refFormatDate use the default locale. The
 * helpers chain together: changeFormat parses through getCalendar and formats through
 * getCalDateString, and getDaysBetween turns both dates into text before handing them to
 * daysBetween. Day differences are measured at midnight in the default time zone and rounded to
 * whole days.
 */
package com.brarovik.adsdk.configsdk.controller.util;

import android.text.TextUtils;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarUtil {


    /**
     * Patterns that callers pass to getCalendar, getDate, getCalDateString and getDateString;
     * STR_FOMATER_DATA and STR_FOMATER_DATA_TIME are also used inside this class.
     */
    public static String STR_FOMATER_DATA = "yyyy-MM-dd";
    public static String STR_FOMATER_DATA2 = "yyyy-M-d";
    public static String STR_FOMATER_DATA3 = "yyyy-MM-dd F";
    public static String STR_FOMATER_DATA4 = "yyyy-MM-dd   EEEE";
    public static String STR_FOMATER_DATA5 = "MM/dd";
    public static String STR_FOMATER_DATA_TIME2 = "yyyy-MM-dd HH:mm";
    public static String STR_FOMATER_DATA_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Adds a calendar days in the default time zone, rolling over months and years, and a negative
     * a moves back; for example, the 31st plus 1 lands on the 1st of the next month.
     */
    public static Date getriqi(Date date, int a) {
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        c.add(Calendar.DATE, a);
        return c.getTime();
    }

    /**
     * Applies the same shift to the current moment and formats it as yyyy-MM-dd in the default
     * locale.
     */
    public static String getriqi(int a) {
        Date date = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        c.add(Calendar.DATE, a);
        Date m = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String mon = sdf.format(m);
        return mon;
    }

    /**
     * A null cal means now; any formatting error is swallowed and null is returned.
     */
    public static String getDateTimeString(Calendar cal) {
        String str = null;
        try {
            SimpleDateFormat f = new SimpleDateFormat(STR_FOMATER_DATA_TIME, Locale.CHINA);
            if (cal == null)
                cal = Calendar.getInstance();
            str = f.format(cal.getTime());
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Returns null for empty text and for text that does not parse, so callers must check for
     * null. Parsing is lenient, so an out-of-range field such as month 13 rolls into the next year
     * instead of failing.
     */
    public static Calendar getCalendar(String str, String stringFormatData) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(stringFormatData, Locale.CHINA);
        try {
            Date d = f.parse(str);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike getCalendar, text that fails to parse yields the current time instead of null; only
     * null or empty text yields null.
     */
    public static Date getDate(String str, String stringFormatData) {
        Date d = null;

        if (!TextUtils.isEmpty(str)) {
            SimpleDateFormat f = new SimpleDateFormat(stringFormatData, Locale.CHINA);
            try {
                d = f.parse(str);
            } catch (ParseException e) {
                d = Calendar.getInstance().getTime();
                e.printStackTrace();
            }
        }
        return d;
    }

    public static Date getDateWithHMS(Date date, String time) {
        // time must supply the HH:mm:ss part. A malformed time, or a null date whose text becomes
        // "null" plus the time, falls back to the current time through getDate.
        return getDate(getDateString(date, STR_FOMATER_DATA) + " " + time, STR_FOMATER_DATA_TIME);
    }

    public static String getDateTimeNow() {
        return getDateTimeString(Calendar.getInstance());
    }

    public static String getDateTimeNow(String stringFormatData) {
        return getCalDateString(Calendar.getInstance(), stringFormatData);
    }

    /**
     * Same null-calendar and swallowed-error handling as getDateTimeString, but with a pattern
     * chosen by the caller.
     */
    public static String getCalDateString(Calendar cal, String stringFormatData) {
        String str = null;
        try {
            SimpleDateFormat f = new SimpleDateFormat(stringFormatData, Locale.CHINA);
            if (cal == null)
                cal = Calendar.getInstance();
            str = f.format(cal.getTime());
        } catch (Exception e) {
        }
        return str;
    }

    public static String getDateStr(long milliSeconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliSeconds);
        return getDateTimeString(cal);
    }

    public static int getDateInt(Date date) {

        // yyyyMMdd gives eight digits, which fit in an int and sort in date order. A null date
        // gives null text, and Integer.valueOf then throws NumberFormatException.
        return Integer.valueOf(getDateString(date, "yyyyMMdd"));
    }

    public static int getTimeInt(Date date) {

        // Leading zeros are lost: 09:30:05 becomes 93005 and midnight becomes 0.
        return Integer.valueOf(getDateString(date, "HHmmss"));
    }

    /**
     * @param date
     * @param stringFormatData
     * @return
     */
    public static String getDateString(Date date, String stringFormatData) {
        String str = null;
        // A null date returns null instead of throwing.
        if (date != null) {
            SimpleDateFormat f = new SimpleDateFormat(stringFormatData, Locale.CHINA);
            try {
                str = f.format(date);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * @param startDate
     * @param endDate
     * @return
     * @throws ParseException
     */
    public static int daysBetween(Date startDate, Date endDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and then reparsing drops the time of day, so only calendar days count.
        startDate = sdf.parse(sdf.format(startDate));
        endDate = sdf.parse(sdf.format(endDate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(endDate);
        long time2 = cal.getTimeInMillis();
        // Rounding absorbs daylight-saving days: a 23-hour gap is 0.958 days and rounds to 1.
        long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));
        return Integer.parseInt(String.valueOf(between_days));
    }


    /**
     * 根据Date获取两个日期之间的天数（首尾都计入）
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 相差天数加1
     * @throws ParseException
     */
    public static int getDaysBetween(Date startDate, Date endDate) throws ParseException {

        // Example: the same day gives 0 + 1 = 1, and an end one day before the start gives -1 + 1
        // = 0.
        return daysBetween(getDateString(startDate, "yyyy-MM-dd"), getDateString(endDate, "yyyy-MM-dd")) + 1;
    }

    /**
     * 根据日期字符串获取两个之间相差的天数
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 如果结束日期小于开始日期则会返回负数
     * @throws ParseException
     */
    public static int daysBetween(String startDate, String endDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // parse reads only the leading yyyy-MM-dd, so trailing text such as a time of day is
        // ignored. Text that does not start with a date throws ParseException to the caller.
        cal.setTime(sdf.parse(startDate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(endDate));
        long time2 = cal.getTimeInMillis();
        long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static boolean isAB(Date dateA, Date dateB) {
        // Equal instants count as true.
        return dateA.getTime() >= dateB.getTime();
    }

    public static long hoursBetween(long smallDate, long bigDate) {// - 表示  后面  的  减去   前面的
        // The difference is only divided by 1000, so the result is in whole seconds, truncated
        // toward zero: 5,400,000 ms gives 5400.
        long diff = bigDate - smallDate;
        try {
            diff = (diff / 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return diff;
    }

    //判断日期d1是否在d2与d3之间
    public static boolean isInDate(String d1, String d2, String d3) {
        // Reads the fixed positions 0-4, 5-7 and 8-10, so each string must begin with a
        // zero-padded yyyy-MM-dd; anything else throws from substring or parseInt.
        int year1 = Integer.parseInt(d1.substring(0, 4));
        int month1 = Integer.parseInt(d1.substring(5, 7));
        int day1 = Integer.parseInt(d1.substring(8, 10));

        int year2 = Integer.parseInt(d2.substring(0, 4));
        int month2 = Integer.parseInt(d2.substring(5, 7));
        int day2 = Integer.parseInt(d2.substring(8, 10));

        int year3 = Integer.parseInt(d3.substring(0, 4));
        int month3 = Integer.parseInt(d3.substring(5, 7));
        int day3 = Integer.parseInt(d3.substring(8, 10));
        // d1 is placed at noon, d2 at 00:00 and d3 at 23:59, so the strict comparisons still
        // accept a d1 that falls on the same day as d2 or d3.
        Date dateN = new Date(year1 - 1900, month1 - 1, day1, 12, 00);
        Date date1 = new Date(year2 - 1900, month2 - 1, day2, 00, 00);
        Date date3 = new Date(year3 - 1900, month3 - 1, day3, 23, 59);
        if (dateN.getTime() > date1.getTime() && dateN.getTime() < date3.getTime()) {
            return true;
        } else {
            return false;
        }
    }


    public static String nDaysAfterOneDateString(String basicDate, int n) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(basicDate);
        } catch (Exception e) {
            // 日期型字符串格式错误
        }
        // Shifts by n days through getriqi and reformats, so an n of -1 gives the previous day.
        long nDay = getriqi(tmpDate, n).getTime();
        tmpDate.setTime(nDay);
        return sdf.format(tmpDate);
    }

    /**
     * @param time   毫秒
     * @param format 格式
     * @return
     */
    public static String refFormatDate(long time, String format) {
        // Uses the default locale and time zone; an invalid pattern throws
        // IllegalArgumentException.
        Format formatter = new SimpleDateFormat(format);
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * @param time   毫秒
     * @return
     */
    public static String refFormatDate(long time) {
        Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return formatter.format(date);
    }

    public static String changeFormat(String oldTime, String oldFormat, String nowFormat) {
        // An empty or unparseable oldTime gives a null calendar, which getCalDateString replaces
        // with now, so the result is then the current time in nowFormat.
        Calendar oldCalendar = getCalendar(oldTime,oldFormat);
        String newTimes = getCalDateString(oldCalendar, nowFormat);
        return newTimes;
    }

}
