/*
 * Receives WeChat SDK callbacks and, for a successful login, runs a three-step chain: exchange the
 * authorization code for an access token and openid, fetch the user's profile, then ask the app's
 * server whether the account is bound. Each step is started from the previous step's success
 * callback, and the error callbacks toast, dismiss the loading dialog and finish the activity. A
 * bound account has its token and profile flags written through SPUtils and opens MainActivity,
 * while an unbound one opens BindActivity with the id. Share results only show a toast and close.
 */
package com.veltatec.zouyunjiazu.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.WXEntity;
import com.veltatec.zouyunjiazu.ui.activity.BindActivity;
import com.veltatec.zouyunjiazu.ui.activity.MainActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Extras of the intent this activity was started with, read in onResp to rebuild the SendAuth
     * response.
     */
    private Bundle extras;
    /**
     * Created in requestAccessToken and dismissed by whichever later callback ends the login
     * chain; it stays null on the share path, which never touches it.
     */
    private Dialog loadDialog;

    /**
     * First step: shows the loading dialog, then calls WeChat's oauth2 access_token endpoint with
     * the app id, secret and the one-time code from the login response.
     */
    private void requestAccessToken(String code) {
        loadDialog = new DialogHelper(R.layout.load, this).showLoad("");
        String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WXEntity.appId + "&secret=" + WXEntity.secret + "&code=" + code + "&grant_type=authorization_code";
        OkHttpUtils.get().url(accessTokenUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(App.getContext(), "获取用户信息失败!");
                // The dialog is dismissed before finish so its window does not outlive the
                // activity.
                loadDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                // fastjson's getString returns null for a missing key, so a reply without these
                // fields passes nulls on to fetchUserInfo.
                JSONObject json = JSON.parseObject(response);
                String accessToken = json.getString("access_token");
                String openId = json.getString("openid");
                fetchUserInfo(accessToken, openId);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before any content is added to the window, so it comes
        // straight after super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor and setNavigationBarColor exist from API 21; system bar backgrounds
        // must be enabled and the translucent flags cleared for the transparent colours to take
        // effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Hands the intent to the WeChat API object held by App, which calls back onReq or onResp
        // on this activity.
        App.getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to an already running instance is passed to the SDK the same way as
        // in onCreate.
        App.getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not acted on; only an empty line is printed.
        System.out.println();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The SendAuth response is rebuilt from the intent's extras rather than taken from
        // baseResp, which gives access to its code field.
        extras = getIntent().getExtras();
        SendAuth.Resp resp = new SendAuth.Resp(extras);
        int errCode = resp.errCode;
        // Any non-zero error code closes the activity without a message; only a zero code goes on
        // to the login or share branch.
        if (errCode == 0) {
            String code = resp.code;
            // WXEntity.WX_LOGIN decides whether this callback counts as a login or as a share
            // result.
            if (WXEntity.WX_LOGIN) {
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUtils.showToast(App.getContext(), "用户拒绝授权");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showToast(App.getContext(), "用户取消登录");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // Starts the token chain; the activity stays open until one of the later
                        // callbacks finishes it.
                        requestAccessToken(code);
                        break;
                }
            } else {
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUtils.showToast(App.getContext(), "分享拒绝!");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showToast(App.getContext(), "分享取消!");
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.showToast(App.getContext(), "分享成功!");
                        break;
                }
                // A share result closes the activity straight after the toast.
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Second step: fetches the WeChat profile for the token and openid obtained in
     * requestAccessToken.
     */
    private void fetchUserInfo(String accessToken, String openId) {
        String userInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        OkHttpUtils.get().url(userInfo).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(App.getContext(), "获取用户信息失败!");
                loadDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                String responseStr = "onSuccess: " + response;
                JSONObject json = JSON.parseObject(response);
                String resOpenId = json.getString("openid");
                String nickName = json.getString("nickname");
                String headImg = json.getString("headimgurl");
                String unionId = json.getString("unionid");
                // Nickname and avatar URL are saved before the bind check, so they are kept
                // whether or not the account turns out to be bound.
                SPUtils.put(App.getContext(), "wxName", nickName);
                SPUtils.put(App.getContext(), "headUrl", headImg);
                // The unionid, not the openid read above, is what gets sent to the server under
                // the openId name.
                checkUserBind(unionId);
            }
        });
    }

    /**
     * Third step: wraps the id in a RequestBodyEntity, serializes it to UTF-8 JSON and posts it
     * through the Retrofit checkIsBind call.
     */
    private void checkUserBind(String openId) {
        RequestBodyEntity body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body1 = new RequestBodyEntity.RequestBody();
        body1.setOpenId(openId);
        body.setRequestBody(body1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(body));
        ApiClient.getInstance().checkIsBind(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                // The dialog is dismissed first, so it is gone on every branch of this success
                // callback.
                loadDialog.dismiss();
                // The response body is turned back into a fastjson object so that the status and
                // data parts can be read by key.
                JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                String statusCode = object.getJSONObject("status").getString("statusCode");
                // "000000" is taken as the server's success status; any other code is handled as a
                // failed login.
                if ("000000".equals(statusCode)) {
                    JSONObject data = object.getJSONObject("data");
                    if (data == null) {//未绑定
                        // BindActivity receives the id under the extra key openId.
                        startActivity(new Intent(WXEntryActivity.this, BindActivity.class).putExtra("openId", openId));
                    } else {//已经绑定
                        String token = data.getString("token");
                        String userPhone = data.getString("userPhone");
                        SPUtils.put(WXEntryActivity.this, "token", token);
                        SPUtils.put(App.getContext(), "userPhone", userPhone);
                        String userMoneyPwd = data.getString("userMoneyPwd");
                        // getInteger returns null for a missing key, and string concatenation
                        // turns that into "null"; e.g. a reply without userLevel stores "null".
                        String userLevel = data.getInteger("userLevel") + "";
                        String isMember = data.getInteger("isMember") + "";
                        String userLuckValue = data.getInteger("userLuckValue") + "";
                        SPUtils.put(App.getContext(), "userLuckValue", userLuckValue);
                        SPUtils.put(App.getContext(), "userLevel", userLevel);
                        SPUtils.put(App.getContext(), "isMember", isMember);
                        SPUtils.put(App.getContext(), "userMyInvitationCode", data.getString("userMyInvitationCode"));
                        // isHavePwd is stored as true only for a non-null, non-empty userMoneyPwd;
                        // e.g. "" or a missing key stores false.
                        if (userMoneyPwd != null && !userMoneyPwd.equals("")) {
                            SPUtils.put(App.getContext(), "isHavePwd", true);
                        } else {
                            SPUtils.put(App.getContext(), "isHavePwd", false);
                        }
                        // MainActivity is started before AppActivityManager.finishAll, so a new
                        // screen is already on its way when the tracked activities close.
                        startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                        AppActivityManager.finishAll();
                    }
                } else {
                    ToastUtils.showToast(App.getContext(), "登录失败!");
                }
                // Runs after the success, unbound and failed-status branches alike, so the entry
                // activity closes once the server has answered.
                finish();
            }

            @Override
            protected void onError(Throwable t) {
                ToastUtils.showToast(App.getContext(), "登录失败!");
                loadDialog.dismiss();
                finish();
            }
        });
    }

}
