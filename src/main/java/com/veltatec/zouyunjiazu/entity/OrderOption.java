package com.veltatec.zouyunjiazu.entity;

/**
 * 在订单页用此类作为标识，判断哪一种操作
 */

public class OrderOption {

    //取消订单
    public static final int CANCEL_ORDER = 0x1;
    //立即支付
    public static final int PAY_NOW_ORDER = 0x2;
    //联系配送
    public static final int CONTACT_ORDER = 0x3;
    //再次购买
    public static final int BUY_ORDER = 0x4;
    //确认收货
    public static final int CONFIRM_ORDER = 0x5;
    //删除订单
    public static final int DELETE_ORDER = 0x6;
}
