/*
 * Holds one coupon's display texts plus two view flags that a list toggles: select records the
 * user's pick, and visible records whether the select box is shown. All values are plain fields
 * behind getters and setters, with no checks.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * One coupon row. type is "0" (折扣券) or "1" (满减券); visible shows the select box in edit mode.
 */
public class CouponEntity {
    private String name;
    private String date;
    private String detail;
    private String money;
    private String type;
    /**
     * Both flags start false, so a new coupon is unselected and its box hidden until they are set.
     */
    private boolean select;
    private boolean visible;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
