/*
 * Holds one user record as public mutable fields with plain getters and setters, none of which
 * validate, convert or derive a value, so direct field access and accessor calls are
 * interchangeable. Primitive fields start at 0 or false and reference fields at null until
 * assigned. The order list screen reads this object's token through MyApplication's currentUser
 * when it builds a request, so that token must be set before orders are fetched.
 */
package com.veltatec.zouyunjiazu.bean;

public class User {


    public String edState	;
    public int loginCode;
    /**
     * Boxed Long, like modifyDate, so both are null until set and unboxing either while null
     * throws NullPointerException. signTime, by contrast, is a primitive long that starts at 0.
     */
    public Long makeDate	;
    public String makeTime	;
    public Long modifyDate	;
    public String modifyTime	;
    /**是否签到了*/
    public boolean isSign;
    public long signTime;

    public String standby1	;
    /**
     * Unlike the field of the same name in Task, standby2 and standby4 are ints and standby3 is a
     * float, so values cannot move between the two beans without conversion.
     */
    public int standby2	;
    public float standby3	;
    public int standby4	;
    public int step	;
    /**
     * AllOrderFragment.getMyOrdere reads this and copies it into each order request body; getToken
     * returns null if no token was ever assigned.
     */
    public String token	;
    /**
     * uid, userAddressId and userParentId are ints that read 0 until set, so this class alone
     * cannot tell a stored 0 apart from a value that was never assigned.
     */
    public int uid	;
    public int userAddressId	;
    public String userBankName	;
    public String userCode	;
    public int userLevel	;
    public int userLuckValue	;
    /**
     * userMoney is a double while userTotleMoney is a float, so the two carry different precision:
     * a float keeps about seven significant digits, a double about fifteen.
     */
    public double userMoney	;
    public String userMoneyCard	;
    public String userMyInvitationCode	;
    public String userName	;
    public String userNumberCard	;
    public int userParentId	;
    public String userPhone	;
    public String userPwd	;
    public String userSex	;
    public float userTotleMoney	;
    public int videoStatus	;


    public int getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    /**
     * isSign() and setSign() follow the boolean bean pattern, so bean-based tools see a property
     * named sign, while tools that read fields directly, such as Gson, see the name isSign.
     */
    public boolean isSign() {
        return isSign;
    }

    /**
     * The parameter is named sign, so the unqualified assignment targets the field isSign without
     * needing this.
     */
    public void setSign(boolean sign) {
        isSign = sign;
    }

    public String getEdState() {
        return edState;
    }
    public long getSignTime() {
        return signTime;
    }

    /**
     * Stores the value as given; no check keeps it in any range or in step with isSign.
     */
    public void setSignTime(long signTime) {
        this.signTime = signTime;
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

    public int getStandby2() {
        return standby2;
    }

    public float getStandby3() {
        return standby3;
    }

    public int getStandby4() {
        return standby4;
    }

    public int getStep() {
        return step;
    }

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public String getUserBankName() {
        return userBankName;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getUserLuckValue() {
        return userLuckValue;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public String getUserMoneyCard() {
        return userMoneyCard;
    }

    public String getUserMyInvitationCode() {
        return userMyInvitationCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNumberCard() {
        return userNumberCard;
    }

    public int getUserParentId() {
        return userParentId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getUserSex() {
        return userSex;
    }

    public float getUserTotleMoney() {
        return userTotleMoney;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setEdState(String edState) {
        this.edState = edState;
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

    public void setStandby2(int standby2) {
        this.standby2 = standby2;
    }

    public void setStandby3(float standby3) {
        this.standby3 = standby3;
    }

    public void setStandby4(int standby4) {
        this.standby4 = standby4;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setUserBankName(String userBankName) {
        this.userBankName = userBankName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLuckValue(int userLuckValue) {
        this.userLuckValue = userLuckValue;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }

    public void setUserMoneyCard(String userMoneyCard) {
        this.userMoneyCard = userMoneyCard;
    }

    public void setUserMyInvitationCode(String userMyInvitationCode) {
        this.userMyInvitationCode = userMyInvitationCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNumberCard(String userNumberCard) {
        this.userNumberCard = userNumberCard;
    }

    public void setUserParentId(int userParentId) {
        this.userParentId = userParentId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserTotleMoney(float userTotleMoney) {
        this.userTotleMoney = userTotleMoney;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
