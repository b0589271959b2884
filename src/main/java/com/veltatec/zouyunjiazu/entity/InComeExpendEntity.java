/*
 * Holds one income or expense row as display strings plus an int type; the sign is kept apart from
 * the amount text, and nothing here parses either one.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * One income/expense row. addOrJ is the +/- sign text; jf is shown only for type 0.
 */
public class InComeExpendEntity {
    private String name;
    private String time;
    private String addOrJ;
    private String money;
    private String jf;
    /**
     * Defaults to 0, the case in which jf is shown, so set it for rows that must hide jf.
     */
    private int type;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddOrJ() {
        return this.addOrJ;
    }

    public void setAddOrJ(String addOrJ) {
        this.addOrJ = addOrJ;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJf() {
        return this.jf;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
