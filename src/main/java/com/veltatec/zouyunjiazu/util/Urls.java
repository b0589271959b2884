/*
 * Holds full endpoint URLs as constants, each built once as the base_url resource plus "b/" plus
 * an upper-case name. Callers pass these strings to their own request code; nothing here sends a
 * request.
 */
package com.veltatec.zouyunjiazu.util;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.app.MyApplication;

/**
 * Server addresses. URL is the string resource base_url, read when this class is first used (the
 * first request); every endpoint is a path under it.
 */
public class Urls {
    /**
     * Read in the static initializer, so MyApplication.getInstance() must already be set when any
     * constant here is first touched; otherwise class initialization fails and the class stays
     * unusable. The resource must end with a slash, since plain concatenation would otherwise fuse
     * "b/LOGIN" with its last segment.
     */
    public static final String URL = MyApplication.getInstance().getString(R.string.base_url);

    public static final String GET_USER = URL + "b/GET_USER";
    public static final String GET_PHONE_CODE = URL + "b/GET_PHONE_CODE";
    public static final String LOGIN = URL + "b/LOGIN";
    public static final String GET_PHONE_CODE_SIGN = URL + "b/GET_PHONE_CODE_SIGN";
    public static final String REGIST = URL + "b/REGIST";
    public static final String WITHDRAWAL = URL + "b/WITHDRAWAL";
    public static final String GET_PAY_CODE = URL + "b/GET_PAY_CODE";
    public static final String GET_USER_BODY_DATA = URL + "b/GET_USER_BODY_DATA";
    public static final String ADD_USER_BODY_DATA = URL + "b/ADD_USER_BODY_DATA";
    public static final String ADD_USER_ADDRESS = URL + "b/ADD_USER_ADDRESS";
    public static final String MODIFY_USER_ADDRESS = URL + "b/MODIFY_USER_ADDRESS";
    public static final String FILL_INVITE_CODE = URL + "b/FILL_INVITE_CODE";
    public static final String ADD_GOODS_COLLECTED = URL + "b/ADD_GOODS_COLLECTED";
    public static final String CREATE_PRE_ORDER = URL + "b/CREATE_PRE_ORDER";
    public static final String GET_PRODUCT_INFO = URL + "b/GET_PRODUCT_INFO";
    public static final String SEND_QUESTION = URL + "b/SEND_QUESTION";
    public static final String GET_USER_ACCOUNT_INFO = URL + "b/GET_USER_ACCOUNT_INFO";
    public static final String MODIFY_USER_NAME = URL + "b/MODIFY_USER_NAME";
    public static final String GET_USER_ADDRESS = URL + "b/GET_USER_ADDRESS";
    public static final String DELETE_USER_ADDRESS = URL + "b/DELETE_USER_ADDRESS";
    public static final String GET_COLLECTED = URL + "b/GET_COLLECTED";
    public static final String MY_INVITE = URL + "b/MY_INVITE";
    public static final String CREATE_ORDER = URL + "b/CREATE_ORDER";
    public static final String CHECK_UPDATE = URL + "b/CHECK_UPDATE";
    public static final String GET_ALL_ORDER = URL + "b/GET_ALL_ORDER";
    /**
     * The GET_ALL_ORDER variants differ only in their suffix, so each names its own server path
     * rather than a parameter of GET_ALL_ORDER.
     */
    public static final String GET_ALL_ORDER_WEIZHIFU = URL + "b/GET_ALL_ORDER_WEIZHIFU";
    public static final String GET_ALL_ORDER_DAIFAHUO = URL + "b/GET_ALL_ORDER_DAIFAHUO";
    public static final String GET_ALL_ORDER_YIFAHUO = URL + "b/GET_ALL_ORDER_YIFAHUO";
    public static final String STEP = URL + "b/STEP";
    public static final String SIGN = URL + "b/SIGN";
    public static final String GET_PRODUCT_EXCHANGE = URL + "b/GET_PRODUCT_EXCHANGE";
    public static final String GET_PRODUCT_ALL = URL + "b/GET_PRODUCT_ALL";
    public static final String GET_USER_ORDER_NUM = URL + "b/GET_USER_ORDER_NUM";
    public static final String GET_PRODUCT_NEWPEOPLE = URL + "b/GET_PRODUCT_NEWPEOPLE";
    public static final String GET_TASK = URL + "b/GET_TASK";
    /**
     * Because URL is built at run time, none of these are compile-time constants and none are
     * inlined into callers; their values stay fixed for the life of the process.
     */
    public static final String VIDEO_VIEW = URL + "b/VIDEO_VIEW";
}
