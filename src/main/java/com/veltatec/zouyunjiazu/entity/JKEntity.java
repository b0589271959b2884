package com.veltatec.zouyunjiazu.entity;

/**
 * One health article on the home page. articleId opens the article page; detail is kept but the row shows a fixed line.
 */
public class JKEntity {
    private int articleId;
    private String name;
    private String url;
    private String detail;

    public int getArticleId() {
        return this.articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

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

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
