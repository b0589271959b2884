/*
 * Formats numeric strings and durations for display. When parsing fails, the stack trace is
 * printed and the input string is returned unchanged.
 */
package com.veltatec.zouyunjiazu.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 数据  格式化  类
 */
public class FormattedDataUtils {

    /**
     * 小数转百分比  小数点后两位
     */
    public static String decimalToPercentage(String data){
        try {
            double newData = Double.parseDouble(data);
            // The percent pattern multiplies by 100, so "0.1234" becomes "12.34%".
            DecimalFormat df = new DecimalFormat("0.00%");
            return df.format(newData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 保留两位小数
     */
    public static String getFormatDouble(String data) {
        String newData = data;
        try {
            double newDouble = Double.parseDouble(data);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            newData = decimalFormat.format(newDouble);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return newData;
    }





    /**
     * 时间戳转时分秒
     */
    public static String getLastTime(long timeStamp) {
        String time="0";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // Formatting in GMT+00:00 treats the value as a duration, not a wall-clock time, so
            // 3,661,000 ms gives "01:01:01"; the result wraps every 24 hours.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            time = sdf.format(timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

}
