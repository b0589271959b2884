package com.veltatec.zouyunjiazu.utils;

import com.veltatec.zouyunjiazu.App;

/**
 * Parts of the signed-in user's phone number (SP "userPhone", 11 digits). The first three and
 * last four digits also salt the pay password before hashing.
 */
public class PhoneUtils {

    private static String phone() {
        return "" + SPUtils.get(App.getContext(), "userPhone", "");
    }

    /**
     * The number with its middle hidden, e.g. 138****5678.
     */
    public static String getPhone() {
        return getThirdPhoneNum() + "****" + getLastPhoneNum();
    }

    public static String getThirdPhoneNum() {
        return phone().substring(0, 3);
    }

    public static String getLastPhoneNum() {
        String phone = phone();
        return phone.substring(phone.length() - 4);
    }
}
