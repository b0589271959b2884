/*
 * Carries what a WeChat share of a goods page needs: title, description text, the page url, the
 * picture url for the thumbnail and the target scene. These are plain fields with getters and
 * setters, and nothing is checked.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * A goods page shared to WeChat. imgUrl is the goods picture used as thumbnail; scene 0 = chat, 1 = moments.
 */
public class GoodShareEntity {
    private String title;
    private String content;
    private String url;
    private String imgUrl;
    /**
     * Defaults to 0, so a share whose scene is never set goes to chat.
     */
    private int scene;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getScene() {
        return this.scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
