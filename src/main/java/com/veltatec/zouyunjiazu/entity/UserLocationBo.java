/*
 * Groups one user's location report: an app id, a user id, latitude and longitude, a free-form
 * location string, and the current nation, province, city and district names. Every field is a
 * plain bean property with no validation, so any mix of set and unset values can be held and
 * passed on.
 */
package com.veltatec.zouyunjiazu.entity;

public class UserLocationBo {
    private String appid;

    private String currcity;
    private String currdistrict;
    private String currnation;
    private String currprovince;

    /**
     * Latitude and longitude are primitive doubles, so an unset coordinate reads as 0.0 rather
     * than null and can't be told apart from a real zero.
     */
    private double latitude;
    private String location;
    private double longitude;
    /**
     * The user id is a primitive int and likewise reads as 0 when it was never set.
     */
    private int userid;

    public String getAppid() {
        return appid;
    }

    public String getCurrcity() {
        return currcity;
    }

    public String getCurrdistrict() {
        return currdistrict;
    }

    public String getCurrnation() {
        return currnation;
    }

    public String getCurrprovince() {
        return currprovince;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getUserid() {
        return userid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCurrcity(String currcity) {
        this.currcity = currcity;
    }

    public void setCurrdistrict(String currdistrict) {
        this.currdistrict = currdistrict;
    }

    public void setCurrnation(String currnation) {
        this.currnation = currnation;
    }

    public void setCurrprovince(String currprovince) {
        this.currprovince = currprovince;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
