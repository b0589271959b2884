/*
 * Holds one shipping address: an id, the province, city and area names, a street-level detail
 * line, the recipient's name and phone, and a default flag. Each field has a plain getter and
 * setter. The class implements Serializable, so a whole instance can be written with Java object
 * serialization.
 */
package com.veltatec.zouyunjiazu.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable{

    /**
     * aid : 20
     * city : 市辖区
     * isDefault : 1
     * province : 北京市
     * area:东城区
     */

    private Integer aid;
    private String city;
    private String detailedAddress;
    /**
     * isDefault is an Integer, so it is null until set. Assigning getIsDefault() to an int while
     * it is null, as in int d = getIsDefault(), throws NullPointerException; the sample above
     * shows the value 1.
     */
    private Integer isDefault;
    private String phone;
    private String province;
    private String userName;
    private String area;

    public Integer getAid() {
        return this.aid;
    }

    public String getArea() {
        return this.area;
    }

    public String getCity() {
        return this.city;
    }

    public String getDetailedAddress() {
        return this.detailedAddress;
    }

    public Integer getIsDefault() {
        return this.isDefault;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProvince() {
        return this.province;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
