/*
 * Serializable record of one order that links a user, an address and a goods item by id, along
 * with the quantity, total price, an order number and three status codes. Every field is public
 * and is mirrored by plain getters and setters that store values unchanged.
 */
package com.veltatec.zouyunjiazu.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * aid and gid carry ids only; the Address and Goods they refer to are separate objects.
     */
    public int aid;//地址id
    public String edState;
    public int gid;//商品id
    /**
     * Nothing here checks gnumber against orderMoney or against stock.
     */
    public int gnumber;//商品数量
    /**
     * Dates are boxed Long and stay null when unset.
     */
    public Long makeDate;//创建日期
    public String makeTime;//创建时间
    public Long modifyDate;//修改日期
    public String modifyTime;//修改时间
    public int oid;//订单id
    /**
     * A float total that is set as given; it is not computed from gnumber here.
     */
    public float orderMoney;//订单价格
    /**
     * ostatus, payStatus and sellerStatus are plain ints, and this class names none of their
     * values.
     */
    public int ostatus;//支付状态
    /**
     * Uses the same field name as the order number in RequestBody.
     */
    public String otrandNo;//订单编号
    public int payStatus;//支付方式
    public int sellerStatus;//物流状态
    public String standby1;//备用1
    /**
     * standby2 is an int, so it reads 0 when unset, while standby1 stays null.
     */
    public int standby2;//备用2
    public int uid;//用户id

    public int getAid() {
        return aid;
    }

    public String getEdState() {
        return edState;
    }

    public int getGid() {
        return gid;
    }

    public int getGnumber() {
        return gnumber;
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

    public int getOid() {
        return oid;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public int getOstatus() {
        return ostatus;
    }

    public String getOtrandNo() {
        return otrandNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getSellerStatus() {
        return sellerStatus;
    }

    public String getStandby1() {
        return standby1;
    }

    public int getStandby2() {
        return standby2;
    }

    public int getUid() {
        return uid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setEdState(String edState) {
        this.edState = edState;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setGnumber(int gnumber) {
        this.gnumber = gnumber;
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

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setOrderMoney(float orderMoney) {
        this.orderMoney = orderMoney;
    }

    /**
     * No validation; any int is stored.
     */
    public void setOstatus(int ostatus) {
        this.ostatus = ostatus;
    }

    public void setOtrandNo(String otrandNo) {
        this.otrandNo = otrandNo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setSellerStatus(int sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public void setStandby1(String standby1) {
        this.standby1 = standby1;
    }

    public void setStandby2(int standby2) {
        this.standby2 = standby2;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
