/*
 * Holds one invited user's row: an avatar drawable id and three display strings, as plain fields
 * behind getters and setters.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * One invited user. imgUrl is a drawable id, not a URL.
 */
public class YQEntity {
    /**
     * The default 0 is never a valid resource id, so set it before the row is bound.
     */
    private int imgUrl;
    private String name;
    private String phone;
    private String time;

    public int getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
