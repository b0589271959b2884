package com.veltatec.zouyunjiazu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Whether two times, given as millisecond strings, fall on the same calendar day.
     */
    public static boolean isSameData(String millisA, String millisB) {
        return getTodayDateTime(Long.parseLong(millisA)).equals(getTodayDateTime(Long.parseLong(millisB)));
    }

    /**
     * The day of a millisecond time as yyyy-MM-dd.
     */
    public static String getTodayDateTime(Long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
