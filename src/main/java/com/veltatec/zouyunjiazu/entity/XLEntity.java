package com.veltatec.zouyunjiazu.entity;

/**
 * One tile of the training column: name and picture url.
 */
public class XLEntity {
    private String name;
    private String url;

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
}
