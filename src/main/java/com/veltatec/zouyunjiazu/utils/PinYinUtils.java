package com.veltatec.zouyunjiazu.utils;

import java.nio.charset.Charset;

/**
 * Sort key for Chinese names: each common (GB2312 level-1) character becomes the upper-case
 * initial of its pinyin, letters are upper-cased, everything else is kept. Level-1 characters are
 * ordered by pinyin in GB2312, so the initial follows from the character's code position.
 */
public class PinYinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** First GB2312 position (row * 100 + column) of each initial; the last entry ends level 1. */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static String getPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            pinyin.append(initial(c));
        }
        return pinyin.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            int position = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < INITIALS.length(); i++) {
                if (position >= STARTS[i] && position < STARTS[i + 1]) {
                    return INITIALS.charAt(i);
                }
            }
        }
        return c;
    }
}
