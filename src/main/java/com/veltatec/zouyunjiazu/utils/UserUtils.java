package com.veltatec.zouyunjiazu.utils;

import com.veltatec.zouyunjiazu.App;

public class UserUtils {

    /**
     * Keys written for the signed-in user (login, user info, exchanges, address choice).
     */
    private static final String[] USER_KEYS = {"token", "userPhone", "userLuckValue", "userLevel",
            "isMember", "userMyInvitationCode", "isHavePwd", "userName", "wxName", "headUrl", "aid",
            "haveExchangeSteps", "currentTime"};

    /**
     * Signed in means a non-empty stored token.
     */
    public static boolean isLogin() {
        return !"".equals("" + SPUtils.get(App.getContext(), "token", ""));
    }

    public static void clearUserInfo() {
        for (String key : USER_KEYS) {
            SPUtils.remove(App.getContext(), key);
        }
    }
}
