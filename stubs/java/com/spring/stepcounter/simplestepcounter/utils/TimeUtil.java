// Stand-in for the unserved step counter module com.spring.stepcounter.simplestepcounter (a device
// service): only the members this app calls.
package com.spring.stepcounter.simplestepcounter.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
