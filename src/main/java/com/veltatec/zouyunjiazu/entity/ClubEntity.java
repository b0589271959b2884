/*
 * Describes one club by id, name, managing club name, leader phone and selection flag, and orders
 * clubs by a pinyin string so that a List of them can be sorted with Collections.sort. The
 * five-argument constructor fills the fields and derives pinyin from the club name through
 * PinYinUtils. compareTo then compares those pinyin strings.
 */
package com.veltatec.zouyunjiazu.entity;

import android.support.annotation.NonNull;

import com.veltatec.zouyunjiazu.utils.PinYinUtils;

import java.io.Serializable;

/**
 * 所有俱乐部信息集合的实体类
 */

//Comparable 作比较
public class ClubEntity implements Comparable<ClubEntity>,Serializable {

    private static final long serialVersionUID = 3017815444608530657L;

    /**
     * clubId : 1
     * clubName : 龙马9009
     * managerClubName : 一龙马精神
     */

    //俱乐部id
    private int clubId;

    //俱乐部领队电话号码
    private String clubLeaderPhone;
    //俱乐部名称
    private String clubName;
    //管理俱乐部名称
    private String managerClubName;

    //是否选中
    private boolean isSelect;

    //用于生成字母拼音
    private String pinyin;

    /**
     * Leaves every field at its default, including a null pinyin, so setPinyin must be called
     * before this object is compared.
     */
    public ClubEntity() {

    }

    public int getClubId() {
        return this.clubId;
    }

    public String getClubLeaderPhone() {
        return this.clubLeaderPhone;
    }

    public String getClubName() {
        return this.clubName;
    }

    public String getManagerClubName() {
        return this.managerClubName;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setClubLeaderPhone(String clubLeaderPhone) {
        this.clubLeaderPhone = clubLeaderPhone;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setManagerClubName(String managerClubName) {
        this.managerClubName = managerClubName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * The argument order differs from the field order: phone comes third and clubId fourth. pinyin
     * is computed only here, so a later setClubName call does not refresh it.
     */
    public ClubEntity(String clubName, String managerClubName, String phone,int clubId, boolean isSelect) {
        this.clubId = clubId;
        this.clubName = clubName;
        this.managerClubName = managerClubName;
        this.isSelect = isSelect;
        this.clubLeaderPhone = phone;

        setPinyin(PinYinUtils.getPinyin(clubName));
    }

    @Override
    public int compareTo(@NonNull ClubEntity o2) {

        String pinyin = this.getPinyin();
        String otherPinyin = o2.getPinyin();
        //指定排序顺序
        return pinyin.compareTo(otherPinyin);
    }
}
