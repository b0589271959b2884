/*
 * Carries update details: an info text, a version name and a force flag, each in a public field
 * with a getter and setter.
 */
package com.veltatec.zouyunjiazu.bean;

public class VersionBean {
    public String updateInfo;//：更新日志信息
    public boolean isForce;//是否要强制更新
    public String versionName;//版本号


    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * isForce() and setForce() form the bean property force; the flag starts false.
     */
    public boolean isForce() {
        return isForce;
    }
    public void setForce(boolean force) {
        isForce = force;
    }
    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
