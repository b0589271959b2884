/*
 * Holds one leaderboard row: a user name, a distance value in steps, an int ranks value and an int
 * url value.
 */
package com.veltatec.zouyunjiazu.entity;

/**
 * 奔跑达人实体类
 *
 * 用于接收分页获取英雄榜信息
 */

public class RanksEntity {

    //用户名称
    private String name;
    //跑步里程：单位公里
    private String steps;
    //等级名称
    private int ranks;
    //头像
    private int url;

    public String getName() {
        return this.name;
    }

    public int getRanks() {
        return this.ranks;
    }

    /**
     * steps is a String, so it must be parsed before distances are compared numerically; compared
     * as text, "9" sorts after "10" because '9' is greater than '1'.
     */
    public String getSteps() {
        return this.steps;
    }

    public int getUrl() {
        return this.url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanks(int ranks) {
        this.ranks = ranks;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
