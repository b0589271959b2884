/*
 * Carries one banner slide for the XBanner view, with an int image value and an image URL string.
 */
package com.veltatec.zouyunjiazu.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class BeanXBanner extends SimpleBannerInfo {

    private int img;
    private String imgUrl;

    public int getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * XBanner reads the slide's image from this method, so only imgUrl reaches it; the int img
     * field is not returned here.
     */
    @Override
    public Object getXBannerUrl() {
        //根据xBanner的泛型设计，我们在此需要返回图片的url，页面会自动对其进行加载
        return imgUrl;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
