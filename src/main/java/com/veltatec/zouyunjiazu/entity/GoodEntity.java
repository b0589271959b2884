/*
 * Carries a product's count, freight, code, shop id, name, a unit value and an image URL. It
 * implements Serializable, so the whole object can be written with Java object serialization.
 */
package com.veltatec.zouyunjiazu.entity;

import java.io.Serializable;

/**
 * 向商品详情界面传递数据
 */

public class GoodEntity implements Serializable{



    /**
     * count : 1
     * freight : freight
     * goodCode : goodCode
     * goodsId : 284962
     * name : name
     * unit : 123.0
     * url : url
     */

    private int count; //商品库存
    private String freight; //运费
    private String goodCode; //商品编号
    /**
     * goodsId is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int goodsId;  //商品表ID在商城中的id
    private String name; //商品名
    /**
     * unit is a double (123.0 in the sample above) while freight is a String, so the two need
     * different handling in any calculation.
     */
    private double unit; //单位
    private String url;

    public int getCount() {
        return this.count;
    }

    public String getFreight() {
        return this.freight;
    }

    public String getGoodCode() {
        return this.goodCode;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public String getName() {
        return this.name;
    }

    public double getUnit() {
        return this.unit;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(double unit) {
        this.unit = unit;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
