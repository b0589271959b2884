/*
 * Runs phone-number login with a one-time code, and also offers a WeChat authorization path and
 * links to registration. Clicks arrive in onViewClicked, which validates the input and then calls
 * sendVerifyCode or login2. Both wrap the phone number in a RequestBodyEntity, post it as JSON
 * through ApiClient and read the reply's status.statusCode. A successful login writes the token
 * and user fields to SPUtils, opens MainActivity and then finishes every activity registered with
 * AppActivityManager, including this one. The countdown on the send button starts with each code
 * request and is cancelled in onDestroy.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.WXEntity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.update.UpdateManager;
import com.veltatec.zouyunjiazu.utils.DataCheckUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.CodeCountDownTimer;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import okhttp3.MediaType;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.title_left)
    ImageView title_left;
    /**
     * Stays null until initView runs, which is why onDestroy checks it before use.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Registering under "login" lets AppActivityManager.finishAll close this screen once login
        // succeeds.
        AppActivityManager.putActivity("login", this);

    }

    @Override
    public void initView() {
        title_left.setVisibility(View.GONE);
        countDownTimer = new CodeCountDownTimer(tvSend);
        new TitleBuilder(this)
                .setTitleText("")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // An update check runs through UpdateManager each time this screen's views are set up.
        UpdateManager updateManager = new UpdateManager(LoginActivity.this);
        updateManager.isUpdate();
    }

    @Override
    public void setListen() {
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void setTitleBarColor() {

    }

    @OnClick({R.id.ll_wxLogin, R.id.tv_login, R.id.tv_send, R.id.tv_register, R.id.iv_right})
    public void onViewClicked(View view) {
        if (ScreenUtil.isFastClick() ) {
            return;
        }
        // Both fields are read before the switch on every click, including the WeChat and register
        // buttons that ignore them.
        String phone = edPhone.getText().toString();
        String code = edCode.getText().toString();
        switch (view.getId()) {
            case R.id.ll_wxLogin:
                // A null API object and a missing WeChat app show the same toast; the null test
                // comes first, so isWXAppInstalled is never called on null.
                if (App.getWXAPI() == null || !App.getWXAPI().isWXAppInstalled()) {
                    ToastUtils.showToast(App.getContext(), "您还没有安装微信或者微信版本过低~");
                } else {
                    // The static WX_LOGIN flag is raised before the auth request goes out, and the
                    // scope snsapi_userinfo asks for the user-info grant.
                    WXEntity.WX_LOGIN = true;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_fth";
                    App.getWXAPI().sendReq(req);
                }
                break;
            case R.id.tv_login:
                // The checks run in order: empty phone, then phone format through
                // DataCheckUtils.isCellphone, then empty code. The first one that fails shows its
                // toast and returns, so login2 runs only with a well-formed phone and a non-empty
                // code. Input is not trimmed, so a single space counts as a code.
                if (!"".equals(phone)) {
                    if (!DataCheckUtils.isCellphone(phone)) {
                        ToastUtils.showToast(this, "请输入正确的手机号~");
                        return;
                    } else {
                        if (!"".equals(code)) {
                            login2(phone,code);
                        } else {
                            ToastUtils.showToast(this, "请输入验证码~");
                            return;
                        }
                    }
                } else {
                    ToastUtils.showToast(this, "请输入手机号~");
                    return;
                }
                break;
            case R.id.tv_register:
            case R.id.iv_right:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_send:
                // Uses the same empty and format checks as login, but the code field is not needed
                // to request a code.
                if (!"".equals(phone)) {
                    if (!DataCheckUtils.isCellphone(phone)) {
                        ToastUtils.showToast(this, "请输入正确的手机号~");
                    } else {
                        sendVerifyCode(phone);
                    }
                } else {
                    ToastUtils.showToast(this, "请输入手机号~");

                }
                break;
        }
    }

    /**
     * Shows a loading dialog, then posts the phone and code serialized by fastjson. The dialog is
     * closed at the start of onSuccess, again in its catch, and in onError.
     */
    private void login2(String phone, String code) {
        Dialog dialog=new DialogHelper(R.layout.load,this).showLoad("");
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setUserPhone(phone);
        body.setLoginCode(code);
        entity.setRequestBody(body);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        ApiClient.getInstance().login(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(LoginActivity.this) {

            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    dialog.dismiss();

                    // The reply is converted to a fastjson JSONObject so fields can be read by
                    // name. If the status or data object is missing, an exception is thrown and
                    // caught below, where it is only logged.
                    JSONObject result = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(result.getJSONObject("status").getString("statusCode"))) {
                        JSONObject data = result.getJSONObject("data");
                        String token = data.getString("token");
                        String userPhone = data.getString("userPhone");
                        SPUtils.put(LoginActivity.this, "token", token);
                        SPUtils.put(App.getContext(), "userPhone", userPhone);
                        String userMoneyPwd = data.getString("userMoneyPwd");
                        // getInteger returns an Integer, so a missing field turns into the string
                        // "null" when concatenated; for example, userLevel 3 is stored as "3".
                        String userLevel = data.getInteger("userLevel") + "";
                        String isMember = data.getInteger("isMember") + "";
                        String userLuckValue = data.getInteger("userLuckValue")+"";
                        SPUtils.put(App.getContext(), "userLuckValue", userLuckValue);
                        SPUtils.put(App.getContext(), "userLevel", userLevel);
                        SPUtils.put(App.getContext(), "isMember", isMember);
                        SPUtils.put(App.getContext(), "userMyInvitationCode", data.getString("userMyInvitationCode"));
                        // Only whether a non-empty money password exists is kept, as the boolean
                        // isHavePwd; the password value itself is not stored.
                        if (userMoneyPwd != null && !userMoneyPwd.equals("")) {
                            SPUtils.put(App.getContext(), "isHavePwd", true);
                        } else {
                            SPUtils.put(App.getContext(), "isHavePwd", false);
                        }
                        // MainActivity is started before finishAll, so a screen remains after
                        // every registered activity, this one included, is finished.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));

                        AppActivityManager.finishAll();
                    }else{
                        // Any other status code shows the server's statusMessage as the toast.
                        ToastUtils.showToast(LoginActivity.this,result.getJSONObject("status").getString("statusMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();

                }
            }


            @Override
            protected void onError(Throwable e) {
                dialog.dismiss();

            }
        });

    }

    /**
     * The countdown starts before the request is sent, and neither a failure status nor onError
     * stops it, so the button runs its countdown whatever the result.
     */
    private void sendVerifyCode(String phone) {
        countDownTimer.start();
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setUserPhone(phone);
        entity.setRequestBody(body);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        ApiClient.getInstance().sendPhoneCode(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(LoginActivity.this) {

            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                JSONObject result = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                if ("000000".equals(result.getJSONObject("status").getString("statusCode"))) {
                    ToastUtils.showToast(LoginActivity.this, "发送验证码成功~");
                } else {
                    ToastUtils.showToast(LoginActivity.this, "发送验证码失败~");
                }
            }

            @Override
            protected void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and puts the send button back to enabled with its initial text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tvSend.setEnabled(true);
            tvSend.setText("发送验证码");
        }
    }
}
