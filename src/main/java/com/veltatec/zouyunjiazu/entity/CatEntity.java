/*
 * Represents one shopping-cart line: product name, code, unit price, count, preview image URL,
 * shop id and a selection flag. Each field has a getter and setter, and unlike several sibling
 * entities the class does not implement Serializable.
 */
package com.veltatec.zouyunjiazu.entity;

public class CatEntity {

    /**
     * count : 1
     * gid : 2
     * goodCode : 14020150816153101357
     * goodMoney : 4980.0
     * name : 火山岛
     * shopId : 16
     */

    //购物车表id
    private int gid;
    //商品名
    private String name;
    //商品单价
    private double goodMoney;
    //商品数量
    private int count;
    //商品简介图url
    private String previewUrl;
    //商品编号
    private String goodCode;
    //店铺id
    private int shopId;
    //是否选中
    private boolean isSelect;



    public int getCount() {
        return this.count;
    }

    public int getGid() {
        return this.gid;
    }

    public String getGoodCode() {
        return this.goodCode;
    }

    /**
     * The unit price is a double, so a value such as 4980.0 from the sample above is stored in
     * binary floating point.
     */
    public double getGoodMoney() {
        return this.goodMoney;
    }

    public String getName() {
        return this.name;
    }

    public String getPreviewUrl() {
        return this.previewUrl;
    }

    public int getShopId() {
        return this.shopId;
    }

    /**
     * The getter is isSelect() and the setter is setSelect(), so bean-style tools see the property
     * as select. The field is false until set.
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
    }

    public void setGoodMoney(double goodMoney) {
        this.goodMoney = goodMoney;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
