/*
 * Serializable record of one product: identity and text, five image slots, a share poster, a price
 * and an activity price, points, stock, a collected flag and free standby fields. Every field is
 * public and is mirrored by plain getters and setters that store values unchanged, so nothing here
 * keeps prices, counts or flags in a valid range.
 */
package com.veltatec.zouyunjiazu.bean;

import java.io.Serializable;

public class Goods implements Serializable {
    /**
     * Kept as text; the allowed values are not listed here.
     */
    public String edState;
    /**
     * An int flag that reads 0 when unset.
     */
    public int goodsActivity;   //是否被推荐为活动
    public String goodsCode;       //商品编号
    public String goodsDescribe;   //商品详情
    public int goodsId;         //商品id
    public String goodsName;       //商品名称
    public String goodsPictureDescribe;//商品图片描述
    /**
     * Five fixed image slots rather than a list; a slot that was never filled stays null.
     */
    public String goodsPictureUrl1;    //商品图片1
    public String goodsPictureUrl2;    //商品图片2
    public String goodsPictureUrl3;    //商品图片3
    public String goodsPictureUrl4;    //商品图片4
    public String goodsPictureUrl5;    //商品图片5
    public String goodsRemarks;    //商品备注
    public String goodsSharePosterUrl; //商品海报
    /**
     * Dates here are String, while Address and OrderBean hold makeDate and modifyDate as Long, so
     * comparing dates across these classes needs a conversion first.
     */
    public String makeDate;        //创建日期
    public String makeTime;        //创建时间
    public String modifyDate;      //修改日期
    public String modifyTime;      //修改时间
    public String standby1;        //备用1
    /**
     * standby2 is an int, unlike the other standby fields, so it reads 0 when unset instead of
     * null.
     */
    public int standby2;        //备用2
    public String standby3;        //备用3
    public String standby4;        //备用4

    public int goodsNum;//商品数量
    /**
     * Prices are float; nothing in this class chooses between goodsMoney and goodsActivityMoney,
     * so which one applies is not decided here.
     */
    public float goodsMoney;//商品价格
    public float goodsActivityMoney;//商品活动价格
    public int goodsLuckValue;//商品积分
    /**
     * goodsStock is independent of goodsNum; nothing here keeps goodsNum at or below goodsStock.
     */
    public int goodsStock;//商品库存
    /**
     * An int flag that is 0 when unset; its other values are not defined here.
     */
    public int isColl;//是否收藏


    public String getEdState() {
        return edState;
    }

    /**
     * Returns the raw int, with no mapping to a boolean.
     */
    public int getGoodsActivity() {

        return goodsActivity;
    }

    public float getGoodsActivityMoney() {
        return goodsActivityMoney;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public int getGoodsId() {
        return goodsId;
    }


    public int getGoodsLuckValue() {
        return goodsLuckValue;
    }

    /**
     * Returns the list price even when goodsActivity is set, so getGoodsActivityMoney must be read
     * separately.
     */
    public float getGoodsMoney() {
        return goodsMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPictureDescribe() {
        return goodsPictureDescribe;
    }

    public String getGoodsPictureUrl1() {
        return goodsPictureUrl1;
    }

    public String getGoodsPictureUrl2() {
        return goodsPictureUrl2;
    }

    public String getGoodsPictureUrl3() {
        return goodsPictureUrl3;
    }

    public String getGoodsPictureUrl4() {
        return goodsPictureUrl4;
    }

    public String getGoodsPictureUrl5() {
        return goodsPictureUrl5;
    }

    public String getGoodsRemarks() {
        return goodsRemarks;
    }

    public String getGoodsSharePosterUrl() {
        return goodsSharePosterUrl;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public int getIsColl() {
        return isColl;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getStandby1() {
        return standby1;
    }

    public int getStandby2() {
        return standby2;
    }

    public String getStandby3() {
        return standby3;
    }

    public String getStandby4() {
        return standby4;
    }

    public void setEdState(String edState) {
        this.edState = edState;
    }

    public void setGoodsActivity(int goodsActivity) {
        this.goodsActivity = goodsActivity;
    }

    public void setGoodsActivityMoney(float goodsActivityMoney) {
        this.goodsActivityMoney = goodsActivityMoney;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsLuckValue(int goodsLuckValue) {
        this.goodsLuckValue = goodsLuckValue;
    }

    public void setGoodsMoney(float goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPictureDescribe(String goodsPictureDescribe) {
        this.goodsPictureDescribe = goodsPictureDescribe;
    }

    public void setGoodsPictureUrl1(String goodsPictureUrl1) {
        this.goodsPictureUrl1 = goodsPictureUrl1;
    }

    public void setGoodsPictureUrl2(String goodsPictureUrl2) {
        this.goodsPictureUrl2 = goodsPictureUrl2;
    }

    public void setGoodsPictureUrl3(String goodsPictureUrl3) {
        this.goodsPictureUrl3 = goodsPictureUrl3;
    }

    public void setGoodsPictureUrl4(String goodsPictureUrl4) {
        this.goodsPictureUrl4 = goodsPictureUrl4;
    }

    public void setGoodsPictureUrl5(String goodsPictureUrl5) {
        this.goodsPictureUrl5 = goodsPictureUrl5;
    }

    public void setGoodsRemarks(String goodsRemarks) {
        this.goodsRemarks = goodsRemarks;
    }

    public void setGoodsSharePosterUrl(String goodsSharePosterUrl) {
        this.goodsSharePosterUrl = goodsSharePosterUrl;
    }

    /**
     * No lower bound; a negative stock is stored as given.
     */
    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public void setIsColl(int isColl) {
        this.isColl = isColl;
    }

    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStandby1(String standby1) {
        this.standby1 = standby1;
    }

    /**
     * Takes an int to match the field, unlike the String setters for standby1, standby3 and
     * standby4.
     */
    public void setStandby2(int standby2) {
        this.standby2 = standby2;
    }

    public void setStandby3(String standby3) {
        this.standby3 = standby3;
    }

    public void setStandby4(String standby4) {
        this.standby4 = standby4;
    }
}
