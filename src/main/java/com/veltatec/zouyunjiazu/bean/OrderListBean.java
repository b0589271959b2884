/*
 * Groups three lists: addresses in addressDaos, goods in goodsDaos and orders in dataList. Nothing
 * here links entries across the lists. Each list stays null until set, and the setters keep the
 * given list rather than a copy.
 */
package com.veltatec.zouyunjiazu.bean;

import java.util.List;

public class OrderListBean {
    public List<Address> addressDaos;
    public List<Goods> goodsDaos;
    public List<OrderBean> dataList;

    public List<Address> getAddressDaos() {
        return addressDaos;
    }

    public List<OrderBean> getDataList() {
        return dataList;
    }

    public List<Goods> getGoodsDaos() {
        return goodsDaos;
    }

    public void setAddressDaos(List<Address> addressDaos) {
        this.addressDaos = addressDaos;
    }

    public void setDataList(List<OrderBean> dataList) {
        this.dataList = dataList;
    }

    public void setGoodsDaos(List<Goods> goodsDaos) {
        this.goodsDaos = goodsDaos;
    }
}
