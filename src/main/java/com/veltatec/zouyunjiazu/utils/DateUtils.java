/*
 * Static helpers that convert between dates, millisecond timestamps and strings, and turn elapsed
 * time into short relative labels. Most methods build a new SimpleDateFormat on each call, so no
 * formatter state is shared between callers. The relative-time methods measure against the current
 * clock, so their result depends on when they run. isTimeOut reads the last saved app time from
 * SPUtils under "APPTime".
 */
package com.veltatec.zouyunjiazu.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间快捷
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Time pattern constants.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Pattern strings for SimpleDateFormat; DATE_PATTERN and YYYY_MM_DD are identical, as are
     * DATE_PATTERN_1 and YYYY_MM_DD_HH_MM.
     */
    public static final String YYYY = "yyyy";
    public static final String MM = "MM";
    public static final String DD = "dd";
    public  static  final  String DATE_PATTERN_1="yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN_2 = "yyyyMMdd";
    public static final String DATE_PATTERN_3 = "yyyyMMddHHmm";
    public static final String YYYY_MM_DD     = "yyyy-MM-dd";
    public static final String ENG_DATE_FROMAT = "EEE, d MMM yyyy HH:mm:ss z";
    public static final String  YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String  YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";


    /**
     * Elapsed whole seconds pick the unit, with 30-day months and 360-day years; 7,200 s gives
     * "2小时前" and 90 days (7,776,000 s) gives "3月前".
     */
    public static String getFriendlyTime(Date date) {
        int ct = (int)((System.currentTimeMillis() - date.getTime())/1000);
        if(ct == 0) {
            return "刚刚";
        }

        if(ct > 0 && ct < 60) {
            return ct + "秒前";
        }

        if(ct >= 60 && ct < 3600) {
            return Math.max(ct/60,1)+"分钟前";
        }
        if(ct >= 3600 && ct < 86400)
            return ct/3600 + "小时前";
        if(ct >= 86400 && ct < 2592000){ //86400 * 30
            int day = ct/86400 ;
            return day + "天前";
        }
        if(ct >= 2592000 && ct < 31104000) { //86400 * 30
            return ct/2592000 + "月前";
        }
        return ct/31104000 + "年前";
    }


    /**
     * Compares now with the millisecond time stored under "APPTime" and reports whether at least
     * 30 seconds have passed; with nothing saved the default "0" makes it report true.
     */
    public static boolean isTimeOut(Context context){
        long lastTime = Long.parseLong(""+ SPUtils.get(context,"APPTime","0"));
        long currentTime = Long.parseLong(""+System.currentTimeMillis());

        double diff = (currentTime - lastTime) / 1000;
        return diff >= 30;//返回30s


    }

    /**
     * 字符串转换Date类型
     */
    public static Date string2date(String sDate) {
        // Accepts only the full "yyyy-MM-dd HH:mm:ss" form; input that fails to parse returns null
        // instead of throwing.
        DateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return formater.parse(sDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date类型转换为String类型
     */
    public static String date2string(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * Formatting and reparsing drops the milliseconds, so 12:00:00.750 comes back as 12:00:00.000.
     */
    public static Date date2date(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ss = dateFormat.format(date);
        try {
            return dateFormat.parse(ss);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 时间戳转String类型
     */
    public static String timestamp2string(Timestamp timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(timestamp);
    }

    /**
     * 毫秒时间戳转yyyy-MM-dd格式
     */
    public static String convertTimestamp2Date(Long timestamp) {
        // Formats in the device's default time zone, so the same timestamp can fall on different
        // days on different devices.
        return new SimpleDateFormat(DATE_PATTERN).format(new Date(timestamp));
    }

    /**
     * Date类型转换为时间戳
     */
    public static Timestamp date2timestamp(Date date) {
        if (date == null) {
            return null;
        }
        Timestamp ts = new Timestamp(date.getTime());
        return ts;
    }

    /**
     * 获取指定时间的yyyyMMddHHmmss格式
     */
    public static String getFileNameByDate(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
    }

    /**
     * Round-trips the string through one pattern, so a lenient parse of single-digit fields such
     * as "3" comes out zero-padded as "03"; returns null on a parse failure.
     */
    public static String formatString(String s) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormat.format(dateFormat.parse(s));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Takes the first run of digits in the string as epoch milliseconds; "/Date(1500000000000)/"
     * yields that instant formatted as yyyy-MM-dd.
     */
    public static String traJsonDate(String str) {

        String regEx = "\\d+";
        Pattern pattern = Pattern.compile(regEx);
        Matcher m = pattern.matcher(str);
        m.find();
        String date = android.text.format.DateFormat.format("yyyy-MM-dd",
                Long.parseLong(m.group())).toString();
        return date;
    }

    /**
     * Same digit extraction as the overload above, formatted with a caller-supplied Android
     * DateFormat pattern.
     */
    public static String traJsonDate(String str, String format) {

        String regEx = "\\d+";
        Pattern pattern = Pattern.compile(regEx);
        Matcher m = pattern.matcher(str);
        m.find();
        String date = android.text.format.DateFormat.format(format,
                Long.parseLong(m.group())).toString();
        return date;
    }

    /**
     * 获取当前日期二位数
     */
    public static String getNowDay() {
        return new SimpleDateFormat(DD).format(new Date());
    }

    /**
     * Parses the string as epoch milliseconds and formats it as yyyy-MM-dd in the default time
     * zone.
     */
    public static String getLongToString(String timeStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
        return formatter.format(Long.valueOf(timeStr));
    }

    public static String getLongToString(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
        // Moves the instant forward by eight hours (28,800,000 ms) before formatting, which the
        // String overload does not do.
        time = time + 8 * 60 * 60 * 1000;
        return formatter.format(Long.valueOf(time));
    }

    /**
     * 获取当前年份四位数
     */
    public static String getNowYear() {
        return new SimpleDateFormat(YYYY).format(new Date());
    }

    /**
     * 获取当前月份二位数
     */
    public static String getNowMonth() {
        return new SimpleDateFormat(MM).format(new Date());
    }

    /**
     * 毫秒数格式化为 时:分:秒（不足一小时为 分:秒）
     */
    public static String generateTime(long time) {
        // 3,725,000 ms is 3,725 s, giving 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 125,000
        // ms has no hours and gives "02:05".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                :String.format("%02d:%02d",minutes,seconds);
    }


    public static String getDateFormatByLong(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Always prints hours, so 125,000 ms gives "00:02:05"; hours are not wrapped at 24.
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);

    }

    public static String getInterval(Long dateTime) {
        Long nowDate = new Date().getTime();//当前时间戳
        Long interval = nowDate - dateTime; //时间差
        Long seconds = interval / 1000;//多少秒
        Long minutes = interval / 60000;//多少分钟        1000毫秒 60 秒
        long hours = interval / 60000 / 60;//多少小时     1000毫秒 60 秒 60 分钟
        long day = interval / 60000 / 60 / 24;//多少天  1000毫秒 60 秒 60 分钟 24小时

        String timeInterval;
        // The branches are tested in order. 5,400,000 ms (90 min) fails the seconds and minutes
        // tests and gives "1小时前", and anything 30 days or older falls back to a yyyy-MM-dd HH:mm
        // stamp.
        if (seconds < 10 && seconds >= 0) {
            timeInterval = "刚刚";
        } else if (seconds < 60 && seconds > 0) {
            timeInterval = (int) ((interval % 60000) / 1000) + "秒前";
        } else if (minutes < 60 && minutes > 0) {
            timeInterval = (int) ((interval % 3600000) / 60000) + "分钟前";
        } else if (hours < 24 && hours >= 0) {
            timeInterval = (int) hours + "小时前";
        } else if (day < 30 && day >= 0) {
            timeInterval = (int) day + "天前";
        } else {
            DateFormat formatter = new SimpleDateFormat(YYYY_MM_DD_HH_MM);
            new ParsePosition(0);
            timeInterval = formatter.format(new Date(dateTime));
        }
        return timeInterval;
    }

    /**
     * Division truncates, so 119 s gives "1分钟前" and 90,000 s (25 h) gives "1天前"; any value under
     * 60 s, a future timestamp included, gives "1分钟以内".
     */
    public static String getFriendlyTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        long  time = (timeInMillis - timestamp)/1000;
        if (time < 60){
            return "1分钟以内";
        }else if (time/60<60){
            return time/60 + "分钟前";
        }else if ((time/60)/60<24)
            return (time/60)/60 +"小时前";
        else return  ((time/60)/60)/24+"天前";
    }


}
