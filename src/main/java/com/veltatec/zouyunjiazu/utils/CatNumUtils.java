/*
 * Fetches a list from the server using the stored token and broadcasts the list's size over
 * EventBus. getCatNum wraps the token in a JSON request body and sends it asynchronously. On a
 * success status it keeps the count in a static field and posts a CatNumEntity tagged "catNum".
 * Errors and other status codes post nothing, so subscribers keep the last value they received.
 */
package com.veltatec.zouyunjiazu.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.CatNumEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CatNumUtils {
    private static int catNum = 0;

    public static void getCatNum(Activity activity){
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        // The stored value is concatenated onto an empty string to get a String whatever type
        // SPUtils returns, with an empty default when no token is saved.
        requestBody.setToken("" + SPUtils.get(App.getContext(), "token", ""));
        requestBodyEntity.setRequestBody(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().getCat(body).enqueue(new BaseCallback<SportsCallBackEntity>(activity) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                // Only status code "000000" counts as success; the count is the size of the
                // response's data array, so three entries give catNum 3.
                if ("000000".equals(json.getJSONObject("status").getString("statusCode"))) {
                    catNum = json.getJSONArray("data").size();
                    EventBus.getDefault().post(new CatNumEntity("catNum",catNum));
                }
            }

            @Override
            protected void onError(Throwable e) {

            }
        });
    }
}
