package com.veltatec.zouyunjiazu.entity;

/**
 * One task row: name, detail (the getter keeps its spelling getDetatil) and picture url.
 */
public class TaskEntity {
    private String name;
    private String detatil;
    private String img;

    public String getName() {
        return this.name;
    }

    public String getDetatil() {
        return this.detatil;
    }

    public String getImg() {
        return this.img;
    }
}
