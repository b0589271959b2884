/*
 * Describes one home-screen banner: an id, the image URL to show, the URL to open on tap and a
 * standby1 value, each with a plain getter and setter.
 */
package com.veltatec.zouyunjiazu.entity;

public class HomeBannerEntity {


    /**
     * id : 11
     * imageJump : 跳转url
     * img : 图片url
     * standby1 : 运营商ID
     */

    private int id;
    /**
     * imageJump and img are both plain Strings; nothing here checks that they are valid URLs.
     */
    private String imageJump;//点击后跳转的url
    private String img;//图片显示的url
    private String standby1;//运营商id

    public int getId() {
        return this.id;
    }

    public String getImageJump() {
        return this.imageJump;
    }

    public String getImg() {
        return this.img;
    }

    public String getStandby1() {
        return this.standby1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageJump(String imageJump) {
        this.imageJump = imageJump;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStandby1(String standby1) {
        this.standby1 = standby1;
    }
}
