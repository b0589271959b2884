/*
 * Holds product detail fields (id, image URL, name, description, a zyz value, sales count and
 * total money), each with a getter and setter.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * 获取商品详情信息实体
 */

public class RMGoodsEntity {

    /*"商品id":"goodsId":1
    "商品图片url":"url":""
    "商品名称":"name":
    "商品描述":"detail":
    "商品积分":"zyz":1
    "销量":"sales"
    "共需金额":"money":
    */

    //商品id
    private int goodsId;
    //商品图片 url
    private String url;
    //商品名称
    private String name;
    //商品描述
    private String detail;
    //商品积分
    private int zyz;
    //销量
    private int sales;
    //共需金额
    private String money;

    public String getDetail() {
        return this.detail;
    }

    /**
     * goodsId, zyz and sales are primitive ints, so an unset value reads as 0 rather than null.
     */
    public int getGoodsId() {
        return this.goodsId;
    }

    /**
     * money is a String while the counts are ints, so the amount must be parsed before any
     * arithmetic.
     */
    public String getMoney() {
        return this.money;
    }

    public String getName() {
        return this.name;
    }

    public int getSales() {
        return this.sales;
    }

    public String getUrl() {
        return this.url;
    }

    public int getZyz() {
        return this.zyz;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZyz(int zyz) {
        this.zyz = zyz;
    }
}
