/*
 * Converts dp to pixels and draws random values from one shared Random instance.
 */
package com.veltatec.zouyunjiazu.view.water;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Random;

public class Utils {
    public static Random random = new Random();

    public static int dp2px(Context context, int dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so
        // 28.
        return (int) (dpValue * displayMetrics.density + 0.5f);
    }

    /**
     * 获得两个数之间的任意值
     */
    public static float getRandom(float s, float e) {
        // Argument order does not matter; the result is at least the smaller value and below the
        // larger one.
        float max = Math.max(s, e);
        float min = Math.min(s, e);
        return getRandom(max - min) + min;
    }

    /**
     * 0-c之间的随机数
     */
    public static float getRandom(float c) {
        return random.nextFloat() * c;
    }

    /**
     * 0-num之间的随机数
     */
    public static int getRandom(int num) {
        // nextInt throws IllegalArgumentException when num is zero or negative.
        return random.nextInt(num);
    }
}
