/*
 * Holds four order counts as plain ints, each 0 until set. Nothing ties them together:
 * allMyOrderCount is not checked against the others, and negative values are stored as given.
 */
package com.veltatec.zouyunjiazu.bean;

public class OrderNumBean {

    /**
     * Reads 0 both when unset and when the count is truly zero, so the two cases cannot be told
     * apart.
     */
    public int allMyOrderCount;
    public int allNotPayOrderCount;
    public int deliverOrderCount;
    public int notDeliverCount;

    public int getAllMyOrderCount() {
        return allMyOrderCount;
    }

    public int getAllNotPayOrderCount() {
        return allNotPayOrderCount;
    }

    public int getDeliverOrderCount() {
        return deliverOrderCount;
    }

    public int getNotDeliverCount() {
        return notDeliverCount;
    }

    public void setAllMyOrderCount(int allMyOrderCount) {
        this.allMyOrderCount = allMyOrderCount;
    }

    public void setAllNotPayOrderCount(int allNotPayOrderCount) {
        this.allNotPayOrderCount = allNotPayOrderCount;
    }

    public void setDeliverOrderCount(int deliverOrderCount) {
        this.deliverOrderCount = deliverOrderCount;
    }

    public void setNotDeliverCount(int notDeliverCount) {
        this.notDeliverCount = notDeliverCount;
    }
}
