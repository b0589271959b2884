package com.veltatec.zouyunjiazu.entity;

/**
 * EventBus event carrying the number of cart rows. The tag argument ("catNum") only names the
 * event at the posting site; subscribers read the count alone.
 */
public class CatNumEntity {

    private int catNum;

    public CatNumEntity(String tag, int catNum) {
        this.catNum = catNum;
    }

    public int getCatNum() {
        return this.catNum;
    }
}
