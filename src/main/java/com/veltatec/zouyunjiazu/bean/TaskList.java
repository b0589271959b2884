package com.veltatec.zouyunjiazu.bean;

import java.util.List;

/**
 * A page of Task entries, as the server sends it: {"dataList": [...]}.
 */
public class TaskList {
    public List<Task> dataList;

    public List<Task> getDataList() {
        return dataList;
    }
}
