/*
 * Holds one product line of an order being confirmed: name, image URL, count, price, freight text
 * and the product's id. It implements Serializable, so it can be written with Java object
 * serialization.
 */
package com.veltatec.zouyunjiazu.entity;

import java.io.Serializable;

/**
 * 确认订单中商品的对象
 */

public class ConfirmGoodEntity implements Serializable{


    /**
     * freight : freight
     * goodCount : 1
     * goodName : goodName
     * goodUrl : goodUrl
     * gID: 209
     * money : 9999.0
     */

    private String freight;
    private int goodCount;
    private String goodName;
    private String goodUrl;
    //商品对应的商城表id
    private int gID;
    /**
     * money is a double (9999.0 in the sample above), whereas freight is text and must be parsed
     * before it can be added to it.
     */
    private double money;

    public String getFreight() {
        return this.freight;
    }

    public int getGoodCount() {
        return this.goodCount;
    }

    public String getGoodName() {
        return this.goodName;
    }

    public String getGoodUrl() {
        return this.goodUrl;
    }

    public double getMoney() {
        return this.money;
    }

    /**
     * The accessors keep the field's spelling gID after get and set, giving getgID and setgID.
     */
    public int getgID() {
        return gID;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodUrl(String goodUrl) {
        this.goodUrl = goodUrl;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setgID(int gID) {
        this.gID = gID;
    }
}
