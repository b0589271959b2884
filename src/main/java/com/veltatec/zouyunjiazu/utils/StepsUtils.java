package com.veltatec.zouyunjiazu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StepsUtils {

    /** Average stride in metres. */
    private static final double STEP_LENGTH = 0.7;
    /** Average energy per step in kilocalories. */
    private static final double CALORIE_PER_STEP = 0.04;

    /**
     * The date dayOffset days from today as yyyy-MM-dd (-1 = yesterday).
     */
    public static String beforeAfterDate(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Today's steps as reported by the step service. Its count is the sensor total less the day's
     * starting value, which goes below 0 when the sensor restarts (a reboot): that shows as 0.
     */
    public static int getSteps(int rawSteps) {
        return Math.max(rawSteps, 0);
    }

    /**
     * Distance walked in kilometres, two decimals.
     */
    public static String getDistanceByStep(long steps) {
        return String.format(Locale.CHINA, "%.2f", steps * STEP_LENGTH / 1000);
    }

    /**
     * Energy burnt in kilocalories, one decimal.
     */
    public static String getCalorieByStep(long steps) {
        return String.format(Locale.CHINA, "%.1f", steps * CALORIE_PER_STEP);
    }
}
