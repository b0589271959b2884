/*
 * Describes one payment option with a name, a detail text, an int url value and an int payWay
 * code, each with a getter and setter.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * 支付方式实体类
 */

public class PayWayEntity {

    private String name;
    private String detail;
    /**
     * url is an int here, not a String, so it cannot hold a web address.
     */
    private int url;
    private int payWay;

    public String getDetail() {
        return this.detail;
    }

    public String getName() {
        return this.name;
    }

    public int getPayWay() {
        return this.payWay;
    }

    public int getUrl() {
        return this.url;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
