/*
 * Holds the four display strings of one heart-course column tile behind plain getters and setters,
 * with no checks; the price stays text for direct display.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * One heart-course column tile: name, picture url, detail and price text.
 */
public class HeartZQEntity {
    private String name;
    /**
     * A picture url stored as a plain string; nothing here loads it.
     */
    private String url;
    private String detail;
    private String money;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
