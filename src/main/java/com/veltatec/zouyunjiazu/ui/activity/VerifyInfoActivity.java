/*
 * Checks an SMS code and then saves the password passed in through the "pwd" extra. isFirstSetup,
 * read from the stored "isHavePwd" flag, picks one of two parallel endpoint pairs: sendFirstCode
 * and setFirstPwd when no password is stored, otherwise sendSecondCode and setSecondPwd. Tapping
 * tv_send starts a countdown on that button and requests a code. The title bar's "保存" action
 * accepts only a four-character code and submits phone, token, code and an MD5 of the password
 * wrapped in PhoneUtils phone parts. A "000000" status on the password call stores isHavePwd as
 * true and closes the screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.Md5Utils;
import com.veltatec.zouyunjiazu.utils.PhoneUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.CodeCountDownTimer;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 信息验证
 */

public class VerifyInfoActivity extends BaseActivity {

    /**
     * Defaults to true, but initView replaces it from storage before any click can read it.
     */
    private boolean isFirstSetup = true;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ed_code)
    EditText edCode;
    private String pwd;
    private CodeCountDownTimer countDownTimer;
    private String phone, token;

    @Override
    public int intiLayout() {
        return R.layout.activity_verify_info;
    }

    @Override
    public void initView() {
        // When "isHavePwd" has never been stored, the default false makes isFirstSetup true, so
        // the first-time endpoints are used.
        isFirstSetup = !(boolean) SPUtils.get(App.getContext(), "isHavePwd", false);
        Intent intent = getIntent();
        // pwd is assigned only when the extra is present; otherwise it keeps its initial value.
        if (intent.hasExtra("pwd")) {
            pwd = intent.getStringExtra("pwd");
        }

        // The timer drives the send button, and onDestroy cancels it.
        countDownTimer = new CodeCountDownTimer(tv_send);
        // Prefixing "" turns the stored Object into a String. With nothing stored, phone and token
        // become the empty default.
        phone = "" + SPUtils.get(App.getContext(), "userPhone", "");
        token = "" + SPUtils.get(App.getContext(), "token", "");
        // The displayed number comes from PhoneUtils, not from the phone field that the requests
        // send.
        tv_phone.setText(PhoneUtils.getPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tv_send.setEnabled(true);
            tv_send.setText("发送验证码");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("信息验证").setRightText("保存").setRightTextListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = edCode.getText().toString();
                // Only a code of exactly four characters passes. Any other length, including
                // empty, shows the prompt toast. The characters are not checked to be digits.
                if (!code.equals("") && code.length() == 4) {
                    // The same flag that chose which code request to send picks the matching save
                    // endpoint.
                    if (isFirstSetup) {
                        setFirstPassword(code);
                    } else {
                        setSecondPassword(code);
                    }
                } else {
                    ToastUtils.showToast(VerifyInfoActivity.this, "请填写验证码~");
                }
            }
        }).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 状态栏亮色模式
     */
    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        // Taps that ScreenUtil judges too fast are dropped, so one tap starts one countdown and
        // one request.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        // tv_send is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.tv_send:
                if (isFirstSetup) {
                    applyStatusBar();
                } else {
                    resendCode();
                }
                break;
        }
    }

    /**
     * 发送首次验证码
     */
    private void applyStatusBar() {
        // The countdown starts before the request is sent and does not depend on its outcome.
        countDownTimer.start();
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setUserPhone(phone);
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);
        // The body is the JSON form of RequestBodyEntity holding only userPhone and token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().sendFirstCode(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // fastjson converts the response body to a JSONObject. A null body or a
                    // missing "status" object throws here, and the catch only prints the trace, so
                    // no toast appears.
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // Only "000000" counts as success. Other status codes show nothing here,
                    // unlike the password calls, which show statusMessage.
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        ToastUtils.showToast(App.getContext(), "发送验证码成功~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(Throwable t) {

            }
        });
    }

    /**
     * 发送二次验证码
     */
    private void resendCode() {
        // Same request shape as applyStatusBar, sent to sendSecondCode instead.
        countDownTimer.start();
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setUserPhone(phone);
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().sendSecondCode(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        ToastUtils.showToast(App.getContext(), "发送验证码成功~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(Throwable t) {

            }
        });
    }

    /**
     * 设置首次支付密码
     */
    private void setFirstPassword(String text) {
        // The hashed text is PhoneUtils.getThirdPhoneNum(), then pwd, then
        // PhoneUtils.getLastPhoneNum(). Its MD5, not pwd itself, goes out as userMoneyPwd.
        String pwdNew = PhoneUtils.getThirdPhoneNum() + pwd + PhoneUtils.getLastPhoneNum();
        // The loading dialog stays up until onSuccess or onError dismisses it.
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setUserPhone(phone);
        requestBody.setToken(token);
        // The entered code is sent in the loginCode field.
        requestBody.setLoginCode(text);
        requestBody.setUserMoneyPwd(Md5Utils.getMd5Value(pwdNew));
        requestBodyEntity.setRequestBody(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().setFirstPwd(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // The dialog is dismissed first, so it closes whether or not the parsing below
                    // succeeds.
                    dialog.dismiss();
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        // Storing the flag makes later visits take the second-password endpoints.
                        SPUtils.put(App.getContext(), "isHavePwd", true);
                        ToastUtils.showToast(App.getContext(), "设置成功~");
                        finish();
                    } else {
                        // On any other status the server's statusMessage is shown and the screen
                        // stays open for another try.
                        ToastUtils.showToast(App.getContext(), responseBody.getJSONObject("status").getString("statusMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parsing failure here shows "设置失败~"; setSecondPassword's catch only prints
                    // the trace.
                    ToastUtils.showToast(App.getContext(), "设置失败~");
                }
            }

            @Override
            protected void onError(Throwable t) {
                // A network failure only closes the dialog, without a message.
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置二次支付密码
     */
    private void setSecondPassword(String text) {
        // Builds the same hashed password and request as setFirstPassword but posts to
        // setSecondPwd. Success also stores isHavePwd as true.
        String pwdNew = PhoneUtils.getThirdPhoneNum() + pwd + PhoneUtils.getLastPhoneNum();
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setUserPhone(phone);
        requestBody.setToken(token);
        requestBody.setLoginCode(text);
        requestBody.setUserMoneyPwd(Md5Utils.getMd5Value(pwdNew));
        requestBodyEntity.setRequestBody(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().setSecondPwd(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    dialog.dismiss();
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        SPUtils.put(App.getContext(), "isHavePwd", true);
                        ToastUtils.showToast(App.getContext(), "设置成功~");
                        finish();
                    } else {
                        ToastUtils.showToast(App.getContext(), responseBody.getJSONObject("status").getString("statusMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
