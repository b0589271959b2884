package com.veltatec.zouyunjiazu.bean;

import java.util.List;

/**
 * A page of User entries, as the server sends it: {"dataList": [...]}.
 */
public class UserList {
    public List<User> dataList;

    public List<User> getDataList() {
        return dataList;
    }
}
