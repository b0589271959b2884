package com.veltatec.zouyunjiazu.bean;

import java.util.List;

/**
 * A page of Goods entries, as the server sends it: {"dataList": [...]}.
 */
public class GoodsList {
    public List<Goods> dataList;

    public List<Goods> getDataList() {
        return dataList;
    }
}
