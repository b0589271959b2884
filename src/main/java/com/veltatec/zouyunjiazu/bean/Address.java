/*
 * Serializable record of one delivery address for a user, with the province, city, area and
 * detailed parts in separate fields. The fields are public and are also reached through plain
 * getters and setters that store values unchanged, so a caller can read or fill the record either
 * way. Serialization works only while each field type stays serializable.
 */
package com.veltatec.zouyunjiazu.bean;

import java.io.Serializable;

/**
 * 地址
 */
public class Address  implements Serializable {

    public String  areaAddress;    //区
    /**
     * Kept as text, with no set of allowed values defined here.
     */
    public String  edState;
    /**
     * An int flag, not a boolean; the values it may take are not defined in this class, and it
     * reads 0 when unset.
     */
    public int isDefault;
    public String  makeTime;       //创建时间
    public String  modifyTime;     //修改时间
    /**
     * Boxed Long dates stay null when unset, unlike the int ids aid and uid, which read 0.
     */
    public Long    makeDate;       //创建日期
    public Long   modifyDate;      //修改日期
    public int     aid;           //地址id
    public String  cityAddress;    //市
    public String  detailedAddress;//详细地址
    public String  provinceAddress;//省
    public String  standby1;       //备用1
    public String  standby2;       //备用2
    public int     uid;           //用户id
    public String userName;        //收货人
    public String  userPhone;      //联系电话

    public int getAid() {
        return aid;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getCityAddress() {
        return cityAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getEdState() {
        return edState;
    }

    public int getIsDefault() {
        return isDefault;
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

    public String getProvinceAddress() {
        return provinceAddress;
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

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public void setCityAddress(String cityAddress) {
        this.cityAddress = cityAddress;
    }

    /**
     * The detailed address is separate from province, city and area, so a full address has to be
     * joined from all four fields.
     */
    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setEdState(String edState) {
        this.edState = edState;
    }

    /**
     * No range check; any int is stored.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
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

    public void setProvinceAddress(String provinceAddress) {
        this.provinceAddress = provinceAddress;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stored as given, with no check on the format of the phone text.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
