/*
 * Represents one order in an order list. It has header fields (serial number, payment way, state,
 * creation time, totals and recipient) plus a list of goodDetail items. The outer class and the
 * nested goodDetail both implement Serializable with fixed serialVersionUID values. A whole order,
 * list included, can therefore be written with Java object serialization, because ArrayList and
 * every goodDetail are serializable too.
 */
package com.veltatec.zouyunjiazu.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单列表实体类
 */

public class OrderEntity implements Serializable {

    /**
     * A fixed version id keeps previously serialized forms readable after compatible class
     * changes. Changing it makes those forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1684794024325387354L;

    /**
     * address : address
     * goodDetails : [{"goodCount":1,"imgUrl":"","goodMoney":9999,"name":"商品名称"}]
     * otrandNo : otrandNo
     * picWay : picWay
     * state : 0
     * time : time
     * totalCount : 1
     * totalMoney :
     * userName : userName
     * userPhone : userPhone
     */

    //商品详情
    private ArrayList<goodDetail> goodDetails;
    //订单流水号
    private String otrandNo;
    //支付方式
    private String picWay;
    //订单状态
    private String state;
    //创建时间
    private String time;
    //商品总数量
    private String totalCount;
    //所有商品总金额
    private String totalMoney;
    //收货人姓名
    private String userName;
    //收货人电话
    private String userPhone;
    //收货人地址
    private String address;

    public String getAddress() {
        return this.address;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this order.
     */
    public ArrayList<goodDetail> getGoodDetails() {
        return this.goodDetails;
    }

    public String getOtrandNo() {
        return this.otrandNo;
    }

    public String getPicWay() {
        return this.picWay;
    }

    public String getState() {
        return this.state;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * totalCount and totalMoney are Strings, so a caller must parse them before doing arithmetic.
     * Whatever text was set is kept as is.
     */
    public String getTotalCount() {
        return this.totalCount;
    }

    public String getTotalMoney() {
        return this.totalMoney;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoodDetails(ArrayList<goodDetail> goodDetails) {
        this.goodDetails = goodDetails;
    }

    public void setOtrandNo(String otrandNo) {
        this.otrandNo = otrandNo;
    }

    public void setPicWay(String picWay) {
        this.picWay = picWay;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Exposes the class's serialization version constant; calling it has no effect on
     * serialization itself.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    /**
     * Declared static, so each item holds no hidden reference to an OrderEntity and can be created
     * and serialized on its own.
     */
    public static class goodDetail implements Serializable{

        private static final long serialVersionUID = 8682877341130808838L;

        /**
         * goodCount : 1
         * imgUrl :
         * goodMoney : 9999
         * name : 商品名称
         */

        //商品数量
        private int goodCount;
        //商品单价
        private Double goodMoney;
        //商品图片URL
        private String imgUrl;
        //商品名称
        private String name;

        public int getGoodCount() {
            return this.goodCount;
        }

        /**
         * goodMoney is a boxed Double, so it may be null, and unboxing it, as in double p =
         * getGoodMoney(), then throws NullPointerException. A sample value of 9999 is held as
         * 9999.0.
         */
        public Double getGoodMoney() {
            return this.goodMoney;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public String getName() {
            return this.name;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public void setGoodMoney(Double goodMoney) {
            this.goodMoney = goodMoney;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
