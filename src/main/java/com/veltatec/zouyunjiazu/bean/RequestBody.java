/*
 * One request payload shared across many kinds of call, holding token, login, order, profile,
 * health, withdrawal, address and goods fields side by side. Every field is a reference type
 * (String, Integer or Float), so a field that is never set stays null and can be told apart from
 * zero. Getters and setters store and return values unchanged, and setIsDefault has both an int
 * and an Integer overload.
 */
package com.veltatec.zouyunjiazu.bean;

/**
 * 请求体
 */
public class RequestBody {

    public String token;
    public String loginCode;                //           用户登录的id
    public String otrandNo;                //           订单编号
    public String userPhone;
    public String userMyInvitationCode;    //           用户邀请码
    public String qmessage;
    public String standby2;                //           备用2
    public String userName;                // 姓名
    public String sex;                    // 性别
    /**
     * Integer, not int, so an unset age stays null rather than 0.
     */
    public Integer age;                    // 年龄
    /**
     * hight and weight are text, not numbers, and no unit or format is fixed here.
     */
    public String hight;                    // 身高
    public String weight;                    // 体重
    /**
     * videoStatus and step are Integer, so null means not set.
     */
    public Integer videoStatus;                // 视频流是否接收
    public Integer step;                       // 步数


    /**
     * A Float amount; no range or rounding is applied here.
     */
    public Float wmoney;                   //          提现金额
    public String provinceAddress;         //           省
    public String cityAddress;             //           市
    public Integer uid;                     //           uid
    public Integer aid;                    //           地址id
    /**
     * Integer, so it may be null, which the int overload of setIsDefault cannot produce.
     */
    public Integer isDefault;              //           是否是默认
    /**
     * An Integer, so it holds whole points only, while Goods prices are float.
     */
    public Integer buyGoodsMoney;          //购买商品所需积分
    public String areaAddress;                //           乡
    public String detailedAddress;            //           详细地址
    public String wbankName;                  //           银行卡名
    public String wbankCardNumber;             //          银行卡号
    /**
     * Stored as given; nothing here computes it from hight and weight.
     */
    public Float bmi;                       // bmi
    public Integer goodsId;                  //           商品id
    public String goodsRemarks;              //          备注
    public Integer goodsNum;                 //           商品的个数

    /**
     * gid is a second goods-id field beside goodsId; setting one leaves the other null.
     */
    public Integer gid;                 //           商品id

    public Integer getAid() {
        return aid;
    }

    public Float getBmi() {
        return bmi;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getBuyGoodsMoney() {
        return buyGoodsMoney;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getCityAddress() {
        return cityAddress;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public Integer getGid() {
        return gid;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getGoodsRemarks() {
        return goodsRemarks;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public String getOtrandNo() {
        return otrandNo;
    }

    public String getHight() {
        return hight;
    }

    public String getProvinceAddress() {
        return provinceAddress;
    }

    public String getQmessage() {
        return qmessage;
    }

    public Integer getStep() {
        return step;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public Integer getUid() {
        return uid;
    }

    public String getUserMyInvitationCode() {

        return userMyInvitationCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getWbankCardNumber() {
        return wbankCardNumber;
    }

    public String getWbankName() {
        return wbankName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWeight() {
        return weight;
    }

    public Float getWmoney() {
        return wmoney;
    }

    public String getStandby2() {
        return standby2;
    }

    public Integer getVideoStatus() {
        return videoStatus;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    /**
     * No range check; any Integer, or null, is stored.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public void setBuyGoodsMoney(Integer buyGoodsMoney) {
        this.buyGoodsMoney = buyGoodsMoney;
    }

    public void setCityAddress(String cityAddress) {
        this.cityAddress = cityAddress;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGid(Integer gid) {
        this.gid = gid;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setGoodsRemarks(String goodsRemarks) {
        this.goodsRemarks = goodsRemarks;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public void setOtrandNo(String otrandNo) {
        this.otrandNo = otrandNo;
    }

    public void setProvinceAddress(String provinceAddress) {
        this.provinceAddress = provinceAddress;
    }

    public void setQmessage(String qmessage) {
        this.qmessage = qmessage;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUserMyInvitationCode(String userMyInvitationCode) {
        this.userMyInvitationCode = userMyInvitationCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * The card number is a String, so leading zeros are kept.
     */
    public void setWbankCardNumber(String wbankCardNumber) {
        this.wbankCardNumber = wbankCardNumber;
    }

    public void setWbankName(String wbankName) {
        this.wbankName = wbankName;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Any value, null or negative included, is stored.
     */
    public void setWmoney(Float wmoney) {
        this.wmoney = wmoney;
    }

    public void setStandby2(String standby2) {
        this.standby2 = standby2;
    }

    public void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    /**
     * The int argument is boxed into the same Integer field, and a call with an int literal picks
     * this overload; for example, setIsDefault(1) stores Integer 1.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Unlike the int overload, this one accepts null and so can clear the field.
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns null if neither setter ran; assigning that result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getIsDefault() {
        return isDefault;
    }
}
