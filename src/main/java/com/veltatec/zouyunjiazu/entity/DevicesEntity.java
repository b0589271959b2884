/*
 * Bundles identifiers for one device and user (Android ID, IMEI, MAC address, a user id and a
 * spare extend1 value) as Strings, each with a getter and setter. Unlike several sibling entities,
 * it does not implement Serializable.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * 设备信息实体类
 */

public class DevicesEntity {


    /**
     * androidid : androidid
     * extend1 : extend1
     * imei : imei
     * mac : mac
     * userid : userid
     */

    //安卓设备id
    private String androidid;
    //俱乐部id 或者直接获取
    private String extend1;
    //手机的IMEI码
    private String imei;
    //手机的mac地址
    private String mac;
    //用户唯一标识
    private String userid;

    public String getAndroidid() {
        return this.androidid;
    }

    /**
     * extend1 is free text with no format enforced here; whatever string is set is returned
     * unchanged.
     */
    public String getExtend1() {
        return this.extend1;
    }

    public String getImei() {
        return this.imei;
    }

    public String getMac() {
        return this.mac;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
