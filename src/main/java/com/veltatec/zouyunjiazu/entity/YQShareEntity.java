/*
 * Carries what a WeChat share of the invitation page needs: title, description, page url, a
 * thumbnail drawable id and the target scene, as plain fields with getters and setters.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * An invitation page shared to WeChat. img is a drawable id used as thumbnail; scene 0 = chat, 1 = moments.
 */
public class YQShareEntity {
    private String title;
    private String content;
    private String url;
    private int img;
    /**
     * Defaults to 0, so an unset scene sends the share to chat.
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

    public int getImg() {
        return this.img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getScene() {
        return this.scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
