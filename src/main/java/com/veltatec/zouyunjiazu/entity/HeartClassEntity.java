/*
 * Holds the display values of one heart-course class row as plain strings with getters and
 * setters; the price is kept as ready text, not a number, so nothing here parses or formats it.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * One heart-course class row: name, picture url, two detail lines and price text.
 */
public class HeartClassEntity {
    private String name;
    private String url;
    /**
     * Two separate detail lines are kept rather than one string, and each is set on its own.
     */
    private String detail1;
    private String detail2;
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

    public String getDetail1() {
        return this.detail1;
    }

    public void setDetail1(String detail1) {
        this.detail1 = detail1;
    }

    public String getDetail2() {
        return this.detail2;
    }

    public void setDetail2(String detail2) {
        this.detail2 = detail2;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
