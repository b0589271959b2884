/*
 * Retrofit turns each method into an HTTP call; RetrofitClient creates the single implementation
 * and screens enqueue the returned Call, often through a BaseCallback so the outcome lands on the
 * UI thread.
 */
package com.veltatec.zouyunjiazu.network;

import com.veltatec.zouyunjiazu.entity.BaseEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.UserLocationBo;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's calls. Each one POSTs to "api/" + the method name; the body is the JSON
 * {"requestBody":{...}} or {"pagingInfo":{...}} the caller built, and the answer is
 * {"responseBody":{"status":{...},"data":...}}.
 */
public interface ApiService {

    /**
     * Nothing is sent until the returned Call is executed or enqueued, and a Call runs only once,
     * so a retry needs clone() or a new call. An HTTP 200 still reaches BaseCallback.onSuccess, so
     * the envelope's status is the only sign the server accepted the request.
     */
    @POST("api/login")
    Call<SportsCallBackEntity> login(@Body RequestBody body);

    @POST("api/sendPhoneCode")
    Call<SportsCallBackEntity> sendPhoneCode(@Body RequestBody body);

    @POST("api/sendRegisterCode")
    Call<SportsCallBackEntity> sendRegisterCode(@Body RequestBody body);

    @POST("api/register")
    Call<SportsCallBackEntity> register(@Body RequestBody body);

    @POST("api/sendBindPhoneCode")
    Call<SportsCallBackEntity> sendBindPhoneCode(@Body RequestBody body);

    @POST("api/bindWXPhone")
    Call<SportsCallBackEntity> bindWXPhone(@Body RequestBody body);

    @POST("api/checkIsBind")
    Call<SportsCallBackEntity> checkIsBind(@Body RequestBody body);

    @POST("api/getUserInfo")
    Call<SportsCallBackEntity> getUserInfo(@Body RequestBody body);

    /**
     * Takes no parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("api/isPass")
    Call<SportsCallBackEntity> isPass();

    @POST("api/getHome")
    Call<SportsCallBackEntity> getHome();

    @POST("api/exchangeLuckyValue")
    Call<SportsCallBackEntity> exchangeLuckyValue(@Body RequestBody body);

    @POST("api/upLoadSteps")
    Call<SportsCallBackEntity> upLoadSteps(@Body RequestBody body);

    /**
     * Another bodiless POST; getShopGoods below, by contrast, takes a caller-built body.
     */
    @POST("api/getShopBanner")
    Call<SportsCallBackEntity> getShopBanner();

    @POST("api/getShopGoods")
    Call<SportsCallBackEntity> getShopGoods(@Body RequestBody body);

    @POST("api/getGoodsDetail")
    Call<SportsCallBackEntity> getGoodsDetail(@Body RequestBody body);

    @POST("api/collect")
    Call<SportsCallBackEntity> collect(@Body RequestBody body);

    /**
     * The four Cat calls differ only in path; which fields each body must carry is set by the
     * server, and nothing here checks it.
     */
    @POST("api/addCat")
    Call<SportsCallBackEntity> addCat(@Body RequestBody body);

    @POST("api/getCat")
    Call<SportsCallBackEntity> getCat(@Body RequestBody body);

    @POST("api/editCat")
    Call<SportsCallBackEntity> editCat(@Body RequestBody body);

    @POST("api/deleteCat")
    Call<SportsCallBackEntity> deleteCat(@Body RequestBody body);

    @POST("api/getAllCollect")
    Call<SportsCallBackEntity> getAllCollect(@Body RequestBody body);

    @POST("api/createOrder")
    Call<SportsCallBackEntity> createOrder(@Body RequestBody body);

    /**
     * wxPay and aliPay have the same signature, so the caller picks the method by pay way while
     * the Call handling stays identical.
     */
    @POST("api/wxPay")
    Call<SportsCallBackEntity> wxPay(@Body RequestBody body);

    @POST("api/aliPay")
    Call<SportsCallBackEntity> aliPay(@Body RequestBody body);

    @POST("api/getAllClub")
    Call<SportsCallBackEntity> getAllClub();

    @POST("api/getClubTeam")
    Call<SportsCallBackEntity> getClubTeam(@Body RequestBody body);

    @POST("api/saveJoinInfo")
    Call<SportsCallBackEntity> saveJoinInfo(@Body RequestBody body);

    /**
     * Same pairing for the join payment as wxPay and aliPay above.
     */
    @POST("api/wxJoinPay")
    Call<SportsCallBackEntity> wxJoinPay(@Body RequestBody body);

    @POST("api/aliJoinPay")
    Call<SportsCallBackEntity> aliJoinPay(@Body RequestBody body);

    /**
     * The lottery calls are separate requests, so a count change and an upload are not atomic; a
     * caller that needs them in order must wait for one answer before sending the next.
     */
    @POST("api/initLotteryCount")
    Call<SportsCallBackEntity> initLotteryCount(@Body RequestBody body);

    @POST("api/minusLotteryCount")
    Call<SportsCallBackEntity> minusLotteryCount(@Body RequestBody body);

    @POST("api/addLotteryCount")
    Call<SportsCallBackEntity> addLotteryCount(@Body RequestBody body);

    @POST("api/upLoadLottery")
    Call<SportsCallBackEntity> upLoadLottery(@Body RequestBody body);

    @POST("api/isGetRedPag")
    Call<SportsCallBackEntity> isGetRedPag(@Body RequestBody body);

    @POST("api/changeUserName")
    Call<SportsCallBackEntity> changeUserName(@Body RequestBody body);

    @POST("api/submitFeedBack")
    Call<SportsCallBackEntity> submitFeedBack(@Body RequestBody body);

    @POST("api/getSignDays")
    Call<SportsCallBackEntity> getSignDays(@Body RequestBody body);

    @POST("api/retroactive")
    Call<SportsCallBackEntity> retroactive(@Body RequestBody body);

    @POST("api/signNow")
    Call<SportsCallBackEntity> signNow(@Body RequestBody body);

    @POST("api/commitWithDraw")
    Call<SportsCallBackEntity> commitWithDraw(@Body RequestBody body);

    @POST("api/getWithDrawPhoneCode")
    Call<SportsCallBackEntity> getWithDrawPhoneCode(@Body RequestBody body);

    @POST("api/checkGLJ")
    Call<SportsCallBackEntity> checkGLJ();

    @POST("api/getMyInvite")
    Call<SportsCallBackEntity> getMyInvite(@Body RequestBody body);

    @POST("api/addInvite")
    Call<SportsCallBackEntity> addInvite(@Body RequestBody body);

    /**
     * The First and Second calls come in matching pairs, a send…Code and a set…Pwd for each.
     */
    @POST("api/sendFirstCode")
    Call<SportsCallBackEntity> sendFirstCode(@Body RequestBody body);

    @POST("api/sendSecondCode")
    Call<SportsCallBackEntity> sendSecondCode(@Body RequestBody body);

    @POST("api/setFirstPwd")
    Call<SportsCallBackEntity> setFirstPwd(@Body RequestBody body);

    @POST("api/setSecondPwd")
    Call<SportsCallBackEntity> setSecondPwd(@Body RequestBody body);

    @POST("api/getMineSteps")
    Call<SportsCallBackEntity> getMineSteps(@Body RequestBody body);

    @POST("api/getStepList")
    Call<SportsCallBackEntity> getStepList(@Body RequestBody body);

    @POST("api/getAllIncome")
    Call<SportsCallBackEntity> getAllIncome(@Body RequestBody body);

    @POST("api/getClubAndTeamIncome")
    Call<SportsCallBackEntity> getClubAndTeamIncome(@Body RequestBody body);

    @POST("api/getMineNum")
    Call<SportsCallBackEntity> getMineNum(@Body RequestBody body);

    /**
     * Three calls with identical signatures; swapping them still compiles, so only the path string
     * tells them apart.
     */
    @POST("api/getToSend")
    Call<SportsCallBackEntity> getToSend(@Body RequestBody body);

    @POST("api/getHaveSend")
    Call<SportsCallBackEntity> getHaveSend(@Body RequestBody body);

    @POST("api/getHaveDoneOrder")
    Call<SportsCallBackEntity> getHaveDoneOrder(@Body RequestBody body);

    @POST("api/confirmReceive")
    Call<SportsCallBackEntity> confirmReceive(@Body RequestBody body);

    @POST("api/getAllDiscount")
    Call<SportsCallBackEntity> getAllDiscount(@Body RequestBody body);

    @POST("api/getAddressList")
    Call<SportsCallBackEntity> getAddressList(@Body RequestBody body);

    @POST("api/addNewAddress")
    Call<SportsCallBackEntity> addNewAddress(@Body RequestBody body);

    @POST("api/editAddress")
    Call<SportsCallBackEntity> editAddress(@Body RequestBody body);

    /**
     * Still a caller-built RequestBody; only upLoadLocation below differs, in both its body and
     * its answer type.
     */
    @POST("api/getSportsContent")
    Call<SportsCallBackEntity> getSportsContent(@Body RequestBody body);

    /**
     * The location goes as the bare UserLocationBo JSON, not wrapped in requestBody.
     */
    @POST("api/upLoadLocation")
    Call<BaseEntity> upLoadLocation(@Body UserLocationBo bo);
}
