/*
 * Holds one article item for display: an article id, title, time string, a list of preview image
 * strings and a standby1 string, each read and written through a plain getter and setter with no
 * checks.
 */
package com.veltatec.zouyunjiazu.entity;

import java.util.List;

public class SportsEntity {
    private String standby1;
    /**
     * The list is stored and returned as the same reference, so a caller who changes it after
     * setting or getting it changes this object too.
     */
    private List<String> previewImg;
    private String time;
    private String title;
    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    public List<String> getPreviewImg() {
        return previewImg;
    }

    public String getStandby1() {
        return standby1;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setPreviewImg(List<String> previewImg) {
        this.previewImg = previewImg;
    }

    public void setStandby1(String standby1) {
        this.standby1 = standby1;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
