/*
 * Formats message-list timestamps, given as strings of epoch milliseconds, into short labels:
 * HH:mm for today, "昨天" for yesterday and yyyy-MM-dd otherwise. getTime first asks isToday, then
 * isYesterday. Each of those formats the timestamp to a yyyy-MM-dd string and parses it back to
 * local midnight, then compares year and day of year with the current calendar. The shared
 * instance comes from getInstance, and a ParseException yields the string "null".
 */
package com.veltatec.zouyunjiazu.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 即时通讯会话列表时间转换
 */

public class IMTimeUtils {

    private static volatile IMTimeUtils imTimeUtils;

    /**
     * Returns a new yyyy-MM-dd formatter with Locale.CHINA; a new ThreadLocal is made on every
     * call, so nothing carries over between calls.
     */
    private SimpleDateFormat getDateFormat() {
        ThreadLocal<SimpleDateFormat> tl = new ThreadLocal<>();
        if(tl.get()==null){
            tl.set(new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA));
        }
        return tl.get();
    }

    /**
     * 判断时候为今天
     * @return boolean
     * @throws ParseException
     */
    private boolean isToday(String sdate) throws ParseException {

        boolean b = false;

        Calendar today = Calendar.getInstance();   //今天

        Calendar date = Calendar.getInstance();    //指定日期

        Date myDate;

        myDate = new Date(System.currentTimeMillis());

        today.setTime(myDate);

        SimpleDateFormat sdf = getDateFormat();
        // 设置传递时间的格式
        myDate = sdf.parse(timesToString(sdate));    //设置为指定时间

        date.setTime(myDate);

        // Both year and day of year must match, because a day number alone repeats every year.
        b = date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date
                .get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);

        return b;
    }

    /**
     * 判断是否为昨天
     * @return boolean
     * @throws ParseException
     */
    private boolean isYesterday(String sdate) throws ParseException {

        boolean b = false;

        Calendar today = Calendar.getInstance();   //今天

        Calendar date = Calendar.getInstance();    //指定日期

        Date myDate;

        myDate = new Date(System.currentTimeMillis());

        today.setTime(myDate);

        SimpleDateFormat sdf = getDateFormat();    //设置传递时间的格式

        myDate = sdf.parse(timesToString(sdate));    //设置为指定时间

        date.setTime(myDate);

        // Stepping today back one day lets Calendar cross year ends, so on the first day of a year
        // "yesterday" is the last day of the previous year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        b = date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date
                .get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);

        return b;
    }

    /**
     * 今天的时间
     */
    @SuppressLint("SimpleDateFormat")
    private String todayTime(String s) {
        String sd;
        // Uses the device's default time zone, the same one the day tests rely on.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        date.setTime(Long.parseLong(s));
        sd = sdf.format(date);
        return sd;
    }


    /**
     * 很早之前的时间
     */
    @SuppressLint("SimpleDateFormat")
    private String agoTime(String s) {
        String sd;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(Long.parseLong(s));
        sd = sdf.format(date);
        return sd;
    }

    /**
     * 时间戳转时间
     */
    @SuppressLint("SimpleDateFormat")
    private String timesToString(String s) {
        String sd;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(Long.parseLong(s));
        sd = sdf.format(date);
        return sd;
    }

    /**
     * Double-checked locking on the volatile field builds the one instance; it has no fields of
     * its own, so callers share only behaviour.
     */
    public static IMTimeUtils getInstance(){
        if(imTimeUtils == null){
            synchronized (IMTimeUtils.class){
                if(imTimeUtils==null){
                    try {
                        imTimeUtils = new IMTimeUtils();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        }

        return imTimeUtils;
    }

    /**
     * 时间转换
     */
    public  String getTime(String s) {
        // The input must be decimal epoch milliseconds; only ParseException is caught here, so a
        // non-numeric string throws NumberFormatException from Long.parseLong to the caller.
        String time;
        try {
            if(isToday(s)){
                //今天时间 显示具体时分
                time = todayTime(s);
            }else if(isYesterday(s)){
                //昨天时间  显示昨天
                time = "昨天";
            }else{
                //很早之前时间 显示年月日
                time = agoTime(s);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            time = "null";
        }
        return time;
    }



}
