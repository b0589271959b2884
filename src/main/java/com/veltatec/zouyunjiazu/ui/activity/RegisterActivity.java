/*
 * Registers an account with a phone number, an SMS code and an optional invitation code.
 * onViewClicked checks the input and then calls sendCode or registerAccount. Each of these builds
 * a RequestBodyEntity, serialises it with fastjson, posts it through ApiClient and reads
 * status.statusCode from the reply, where "000000" means success. The agreement flag, type, is
 * flipped by the agreement icon and blocks registration while it is false. The countdown timer is
 * created in initView, started when a code is sent and cancelled in onDestroy.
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
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.DataCheckUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.CodeCountDownTimer;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_invitation)
    EditText edInvitation;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;

    /**
     * Starts as true, so the agreement counts as accepted until the icon is tapped. Only
     * registerAccount reads it.
     */
    private boolean type = true;//是否同意政策

    /**
     * Bound to tv_send, so while it runs the button shows the countdown. It stays null until
     * initView runs.
     */
    private CodeCountDownTimer sendCodeTimer;

    @Override
    public void initData() {

    }

    /**
     * 获取验证码
     **/
    private void sendCode(String phone) {
        //开启计时器
        sendCodeTimer.start();
        // The timer has already started at this point, so the button counts down whether or not
        // the request later succeeds.
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setUserPhone(phone);
        entity.setRequestBody(body);
        // The entity is serialised to a JSON string and sent with a UTF-8 JSON media type. The
        // server therefore sees the same field layout that fastjson produces from
        // RequestBodyEntity.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        ApiClient.getInstance().sendRegisterCode(requestBody)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        // Converting the response payload to a JSONObject allows the nested status
                        // object to be read by key, without a typed class for it.
                        JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        String statusCode = json.getJSONObject("status").getString("statusCode");
                        // Only the exact string "000000" counts as success. Any other code,
                        // including a missing one, shows the generic failure toast.
                        if ("000000".equals(statusCode)) {
                            ToastUtils.showToast(RegisterActivity.this, "发送验证码成功~");
                        } else {
                            ToastUtils.showToast(RegisterActivity.this, "发送验证码失败~");
                        }
                    }

                    @Override
                    protected void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    public void initView() {
        //初始化计时器
        sendCodeTimer = new CodeCountDownTimer(tv_send);
    }

    @Override
    public void setListen() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the timer.
        // Cancelling stops any further ticks from updating tv_send.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            tv_send.setEnabled(true);
            tv_send.setText("发送验证码");
        }
    }

    @OnClick({R.id.tv_send, R.id.iv_xieyi, R.id.tv_register, R.id.tv_login, R.id.tv_xieyi, R.id.tv_zc})
    public void onViewClicked(View view) {
        // This time-based check sits on top of the binding's debouncing, so taps that come in
        // rapid succession are dropped before any branch runs.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        // Both fields are read for every click, even in branches that do not use them, such as the
        // login and agreement ones.
        String phone = edPhone.getText().toString();
        String code = edCode.getText().toString();
        switch (view.getId()) {
            case R.id.tv_zc:
                // tv_zc and tv_xieyi open the same AboutPublicActivity and differ only in the
                // "type" extra, "2" or "4", which decides what it shows.
                startActivity(new Intent(this, AboutPublicActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, AboutPublicActivity.class).putExtra("type", "4"));
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_send:
                //判断手机号
                if (!"".equals(phone)) {
                    // An empty number is checked first, so a blank field and a malformed number
                    // get different messages.
                    if (DataCheckUtils.isCellphone(phone)) {
                        // 发送验证码
                        sendCode(phone);
                    } else {
                        ToastUtils.showToast(this, "请输入正确的手机号~");
                    }
                } else {
                    ToastUtils.showToast(this, "请输入手机号~");
                }
                break;
            case R.id.iv_xieyi:
                // Each tap flips the flag and the icon together. For example, true becomes false
                // and shows join_xieyi, and the next tap restores xieyi_select.
                type = !type;
                if (type) {
                    iv_xieyi.setImageResource(R.drawable.xieyi_select);
                } else {
                    iv_xieyi.setImageResource(R.drawable.join_xieyi);
                }
                break;
            case R.id.tv_register:
                //判断手机号
                if (!"".equals(phone)) {
                    // The checks run in this order: phone present, phone format, code present.
                    // Agreement is checked last, inside registerAccount, so valid input without
                    // consent still reaches that method before it is turned back.
                    if (DataCheckUtils.isCellphone(phone)) {
                        //判断验证码
                        if (!"".equals(code)) {
                            registerAccount(phone, code);
                        } else {
                            ToastUtils.showToast(this, "请输入验证码~");
                        }
                    } else {
                        ToastUtils.showToast(this, "请输入正确的手机号~");
                    }
                } else {
                    ToastUtils.showToast(this, "请输入手机号~");
                }
                break;
        }
    }

    /**
     * 注册账号
     */
    private void registerAccount(String phone, String code) {
        // Returning before the dialog is created means a refused registration shows no loading
        // state.
        if (!type) {
            ToastUtils.showToast(this, "请阅读用户协议和隐私政策~");
            return;
        }
        // The dialog is dismissed in both onSuccess and onError, so it closes whichever way the
        // call ends.
        Dialog loadingDialog = new DialogHelper(R.layout.load, this).showLoad("");
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setUserPhone(phone);
        body.setLoginCode(code);
        // The invitation code is optional and is sent exactly as typed, including as an empty
        // string.
        body.setUserMyInvitationCode(edInvitation.getText().toString());
        entity.setRequestBody(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        ApiClient.getInstance().register(requestBody)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        loadingDialog.dismiss();
                        JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        String statusCode = json.getJSONObject("status").getString("statusCode");
                        if ("000000".equals(statusCode)) {
                            ToastUtils.showToast(RegisterActivity.this, "注册成功,请登录~");
                            // On success the screen closes, so the user returns to the activity
                            // that opened registration.
                            RegisterActivity.this.finish();
                        } else {
                            // On failure the server's own statusMessage is shown with "~" added to
                            // the end. A rejected code therefore displays whatever reason the
                            // server gives.
                            ToastUtils.showToast(RegisterActivity.this, json.getJSONObject("status").getString("statusMessage") + "~");
                        }
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this)
                .setTitleText("")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
