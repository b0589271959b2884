/*
 * Plain record for one wallet entry; its public fields and the matching getters and setters reach
 * the same values, with no checks or conversion.
 */
package com.veltatec.zouyunjiazu.bean;

public class AccountDetail {

    public int bid;       //钱包id
    public int uid;       //用户Id
    /**
     * Stored as a double, with no scale or rounding applied here.
     */
    public double bmoney; //金额
    public String bmessage;//详细信息
    public String makeTime;//创建时间
    /**
     * Times are kept as text beside the Long dates, and nothing here keeps the two in step.
     */
    public String modifyTime;//修改时间
    /**
     * Dates are boxed Long, so they stay null when unset, while the int ids read 0.
     */
    public Long  makeDate;//创建日期
    public Long  modifyDate;//修改日期
    public String standby1;//备用
    public String standby2;//备用

    public int getBid() {
        return bid;
    }

    public String getBmessage() {
        return bmessage;
    }

    public double getBmoney() {
        return bmoney;
    }

    public Long getMakeDate() {
        return makeDate;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public Long getModifyDate() {
        return modifyDate;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getStandby1() {
        return standby1;
    }

    public String getStandby2() {
        return standby2;
    }

    public int getUid() {
        return uid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setBmessage(String bmessage) {
        this.bmessage = bmessage;
    }

    /**
     * Any value, negative included, is stored as given.
     */
    public void setBmoney(double bmoney) {
        this.bmoney = bmoney;
    }

    public void setMakeDate(Long makeDate) {
        this.makeDate = makeDate;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public void setModifyDate(Long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStandby1(String standby1) {
        this.standby1 = standby1;
    }

    public void setStandby2(String standby2) {
        this.standby2 = standby2;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
