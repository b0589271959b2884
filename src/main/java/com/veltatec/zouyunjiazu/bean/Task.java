/*
 * Holds one task record as mutable public fields, each paired with a plain getter and setter that
 * only read or assign it, so writing a field directly and calling its setter have the same effect.
 * Nothing is validated or derived: the primitive fields id, taskLuckValue and taskMoney start at
 * zero, and every reference field, including the two dates, starts as null until assigned.
 */
package com.veltatec.zouyunjiazu.bean;

public class Task {
    public String edState	;
    public int id	;
    /**
     * Boxed Long, so it can be null; passing a never-set value where a primitive long is expected
     * unboxes it and throws NullPointerException. modifyDate below behaves the same way.
     */
    public Long makeDate	;
    public String makeTime	;
    public Long modifyDate	;
    public String modifyTime	;
    public String standby1	;
    public String standby2	;
    public String taskDetails	;
    public int taskLuckValue	;
    /**
     * A float keeps about seven significant digits, so an amount such as 0.1 is stored only
     * approximately.
     */
    public float taskMoney	;
    public String taskName	;

    public String getEdState() {
        return edState;
    }

    public int getId() {
        return id;
    }

    public Long getMakeDate() {
        return makeDate;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public Long getModifyDate() {
        return modifyDate;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getStandby1() {
        return standby1;
    }

    public String getStandby2() {
        return standby2;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public int getTaskLuckValue() {
        return taskLuckValue;
    }

    public float getTaskMoney() {
        return taskMoney;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setEdState(String edState) {
        this.edState = edState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMakeDate(Long makeDate) {
        this.makeDate = makeDate;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public void setModifyDate(Long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStandby1(String standby1) {
        this.standby1 = standby1;
    }

    public void setStandby2(String standby2) {
        this.standby2 = standby2;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public void setTaskLuckValue(int taskLuckValue) {
        this.taskLuckValue = taskLuckValue;
    }

    public void setTaskMoney(float taskMoney) {
        this.taskMoney = taskMoney;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
