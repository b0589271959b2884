/*
 * Wraps one flat set of request parameters in a nested RequestBody object, reached through
 * getRequestBody and setRequestBody. RequestBody gathers fields for many different calls, covering
 * money amounts, addresses, goods and cart ids, club, login and bank data, and each field has a
 * plain getter and setter. Every field is a boxed number, a String or a List, so all fields start
 * null and a body carries only what was set on it. No method here validates, copies or combines
 * values: a caller builds a RequestBody, sets the fields it needs and stores it in the outer
 * object.
 */
package com.veltatec.zouyunjiazu.entity;

import java.util.List;

/**
 * 请求参数的实体类
 */

public class RequestBodyEntity<T> {

    /**
     * Starts null, so getRequestBody returns null until setRequestBody has been called.
     */
    private RequestBody requestBody;

    public RequestBody getRequestBody() {
        return this.requestBody;
    }

    /**
     * Stores the reference given, so later changes to that RequestBody are seen through this
     * wrapper.
     */
    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * Declared static, so it can be created without an outer instance, as in new
     * RequestBodyEntity.RequestBody().
     */
    public static class RequestBody {
        //最小金额提现金额
        private Float wmoney;
        //钱包支付金额
        private Integer myMoney;
        ///体测历史详情id
        private Integer gid;
        //标识类型window 传   2
        private Integer isManagement;
        //新仁心
        private Integer hcount;
        //暖心
        private Integer zcount;
        //分享车队
        private Integer lcount;
        //贴膜
        private Integer rcount;
        //征服米兰DDB
        private Integer ycount;
        //团聚春节
        private Integer mcount;
        //奖励值
        private String qmessage;
        //城市
        private String cityAddress;
        //详细地址
        private String detailedAddress;
        /**
         * clubId, like the other Integer fields, is boxed, so an unset id stays null and can be
         * told apart from 0; a body whose clubId was never set reports getClubId() == null.
         */
        private Integer clubId;
        private String name;
        private String openId;
        /**
         * token, openId and loginCode are plain Strings returned exactly as set; nothing here
         * trims or checks them.
         */
        private String token;
        private String userName;
        private String userPhone;
        //提现金额
        private String otrandNo;
        //个人身份证
        private String numberCard;
        //quhanid
        private Integer id;
        //qushenfen
        private Integer state;
        //授权码
        private String loginCode;
        //银行卡户名
        private String wbankName;
        //银行卡号
        private String wbankCardNumber;
        //该用户步数信息id
        private Integer step;
        //针对团聚ID
        private Integer groupId;
        //购买消耗团聚值
        private Integer buyGoodsMoney;
        //签到时间 yyyy-MM-dd
        private String signTime;
        //支付密码
        private String userMoneyPwd;
        //修改签名
        private String standby2;
        //移除的单位id
        private List<Integer> idS;
        //添加的单位省市名称
        private String provinceAddress;
        //添加的单位地址
        private String areaAddress;
        //添加的单位联系电话
        private String telNumber;
        //移除选中商品
        private String goodsRemarks;
        // 购买商品id
        private Integer goodsId;
        //修改商品数量
        private String hhgoodNumber;
        //用户邀请码
        private String userMyInvitationCode;
        //用户被推荐人码
        private String recommenderPhone;
        //商品数量
        private Integer gnumber;
        //商品id
        private Integer goodsNum;
        //商圈id
        private String hhgoodId;
        //商品在购物车id
        private Integer shopId;
        //地址id
        private Integer aid;
        //地址普通与默认标识
        private Integer isDefault;

        /**
         * Returns null when aid was never set. Assigning the result to an int, as in int a =
         * body.getAid(), then throws NullPointerException.
         */
        public Integer getAid() {
            return this.aid;
        }

        public String getAreaAddress() {
            return this.areaAddress;
        }

        public Integer getBuyGoodsMoney() {
            return this.buyGoodsMoney;
        }

        public String getCityAddress() {
            return this.cityAddress;
        }

        public Integer getClubId() {
            return this.clubId;
        }

        public String getDetailedAddress() {
            return this.detailedAddress;
        }

        public Integer getGid() {
            return this.gid;
        }

        public Integer getGnumber() {
            return this.gnumber;
        }

        /**
         * goodsId, goodsNum and shopId are separate Integers; setting one leaves the others null.
         */
        public Integer getGoodsId() {
            return this.goodsId;
        }

        public Integer getGoodsNum() {
            return this.goodsNum;
        }

        public String getGoodsRemarks() {
            return this.goodsRemarks;
        }

        public Integer getGroupId() {
            return this.groupId;
        }

        public Integer getHcount() {
            return this.hcount;
        }

        public String getHhgoodId() {
            return this.hhgoodId;
        }

        /**
         * The value is returned as text and must be parsed, for example with Integer.parseInt,
         * before numeric use. A non-numeric value makes parseInt throw NumberFormatException.
         */
        public String getHhgoodNumber() {
            return this.hhgoodNumber;
        }

        public Integer getId() {
            return this.id;
        }

        /**
         * Returns the same list object stored by setIdS, not a copy, so adding to it changes the
         * body's contents.
         */
        public List<Integer> getIdS() {
            return this.idS;
        }

        /**
         * Compare with equals or after unboxing, because == on two Integer objects tests identity.
         * It matches equal values only when both come from the cache of values between -128 and
         * 127.
         */
        public Integer getIsDefault() {
            return this.isDefault;
        }

        public Integer getIsManagement() {
            return this.isManagement;
        }

        public Integer getLcount() {
            return this.lcount;
        }

        public String getLoginCode() {
            return this.loginCode;
        }

        public Integer getMcount() {
            return this.mcount;
        }

        /**
         * myMoney is an Integer, so an amount with a fractional part cannot be stored here, unlike
         * the Float wmoney.
         */
        public Integer getMyMoney() {
            return this.myMoney;
        }

        public String getName() {
            return this.name;
        }

        public String getNumberCard() {
            return this.numberCard;
        }

        public String getOpenId() {
            return this.openId;
        }

        public String getOtrandNo() {
            return this.otrandNo;
        }

        public String getProvinceAddress() {
            return this.provinceAddress;
        }

        public String getQmessage() {
            return this.qmessage;
        }

        public Integer getRcount() {
            return this.rcount;
        }

        public String getRecommenderPhone() {
            return this.recommenderPhone;
        }

        public Integer getShopId() {
            return this.shopId;
        }

        /**
         * Returned as the exact String set; no date parsing happens here, so a malformed date is
         * passed along unchanged.
         */
        public String getSignTime() {
            return this.signTime;
        }

        public String getStandby2() {
            return this.standby2;
        }

        /**
         * state is an Integer here, whereas OrderEntity keeps its state as a String.
         */
        public Integer getState() {
            return this.state;
        }

        public Integer getStep() {
            return this.step;
        }

        public String getTelNumber() {
            return this.telNumber;
        }

        public String getToken() {
            return this.token;
        }

        public String getUserMoneyPwd() {
            return this.userMoneyPwd;
        }

        public String getUserMyInvitationCode() {
            return this.userMyInvitationCode;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getUserPhone() {
            return this.userPhone;
        }

        /**
         * Kept as a String, so leading zeros in the number are preserved.
         */
        public String getWbankCardNumber() {
            return this.wbankCardNumber;
        }

        public String getWbankName() {
            return this.wbankName;
        }

        /**
         * wmoney is a Float, which keeps about seven significant digits: 12345.67f is stored as
         * 12345.669921875, so exact decimal amounts are not preserved.
         */
        public Float getWmoney() {
            return this.wmoney;
        }

        public Integer getYcount() {
            return this.ycount;
        }

        public Integer getZcount() {
            return this.zcount;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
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

        public void setClubId(Integer clubId) {
            this.clubId = clubId;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        /**
         * Accepts any Integer, null included; nothing checks that the id exists.
         */
        public void setGid(Integer gid) {
            this.gid = gid;
        }

        public void setGnumber(Integer gnumber) {
            this.gnumber = gnumber;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(Integer goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsRemarks(String goodsRemarks) {
            this.goodsRemarks = goodsRemarks;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setHcount(Integer hcount) {
            this.hcount = hcount;
        }

        public void setHhgoodId(String hhgoodId) {
            this.hhgoodId = hhgoodId;
        }

        public void setHhgoodNumber(String hhgoodNumber) {
            this.hhgoodNumber = hhgoodNumber;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Stores the caller's list reference, so later changes to that list by the caller show up
         * here; null is accepted.
         */
        public void setIdS(List<Integer> idS) {
            this.idS = idS;
        }

        public void setIsDefault(Integer isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsManagement(Integer isManagement) {
            this.isManagement = isManagement;
        }

        public void setLcount(Integer lcount) {
            this.lcount = lcount;
        }

        public void setLoginCode(String loginCode) {
            this.loginCode = loginCode;
        }

        public void setMcount(Integer mcount) {
            this.mcount = mcount;
        }

        public void setMyMoney(Integer myMoney) {
            this.myMoney = myMoney;
        }

        /**
         * name and userName are separate fields; setting one does not fill the other.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setNumberCard(String numberCard) {
            this.numberCard = numberCard;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setOtrandNo(String otrandNo) {
            this.otrandNo = otrandNo;
        }

        public void setProvinceAddress(String provinceAddress) {
            this.provinceAddress = provinceAddress;
        }

        /**
         * qmessage is a String even though the count fields around it are Integers; whatever text
         * is set is kept verbatim.
         */
        public void setQmessage(String qmessage) {
            this.qmessage = qmessage;
        }

        public void setRcount(Integer rcount) {
            this.rcount = rcount;
        }

        public void setRecommenderPhone(String recommenderPhone) {
            this.recommenderPhone = recommenderPhone;
        }

        public void setShopId(Integer shopId) {
            this.shopId = shopId;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setStandby2(String standby2) {
            this.standby2 = standby2;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public void setStep(Integer step) {
            this.step = step;
        }

        public void setTelNumber(String telNumber) {
            this.telNumber = telNumber;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserMoneyPwd(String userMoneyPwd) {
            this.userMoneyPwd = userMoneyPwd;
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

        public void setWbankCardNumber(String wbankCardNumber) {
            this.wbankCardNumber = wbankCardNumber;
        }

        public void setWbankName(String wbankName) {
            this.wbankName = wbankName;
        }

        /**
         * Accepts null, which returns the amount to its unset state.
         */
        public void setWmoney(Float wmoney) {
            this.wmoney = wmoney;
        }

        public void setYcount(Integer ycount) {
            this.ycount = ycount;
        }

        /**
         * Like the other count setters, this accepts any Integer, including null or negative
         * values; no range is enforced.
         */
        public void setZcount(Integer zcount) {
            this.zcount = zcount;
        }
    }
}
