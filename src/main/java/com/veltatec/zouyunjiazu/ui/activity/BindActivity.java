/*
 * Links a phone number to the openId passed in the launching intent. Tapping tv_send starts a
 * countdown on that button and posts the phone to sendBindPhoneCode. The title bar's right text
 * validates the phone and code, then calls bindWechatPhone. On a "000000" reply the returned token
 * and profile values are saved with SPUtils, MainActivity is started and
 * AppActivityManager.finishAll is called on the manager this activity joined under "bind" in
 * initData. The agreement toggle must be on before the bind request is sent.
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
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.DataCheckUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.CodeCountDownTimer;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class BindActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Stays null when the intent has no "openId" extra; bindWechatPhone sends whatever value it
     * holds.
     */
    private String openId;
    /**
     * Created in initView around tvSend, so sendSmsCode depends on initView having run before the
     * send button can be tapped.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Starts true, so the agreement counts as accepted by default. Each tap on iv_xieyi flips it
     * and swaps the icon to match.
     */
    private boolean agreeChecked = true;
    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;

    @Override
    public int intiLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {
        AppActivityManager.putActivity("bind", this);
        Intent intent = getIntent();
        if (intent.hasExtra("openId")) {
            openId = intent.getStringExtra("openId");
        }

    }

    @Override
    public void initView() {
        countDownTimer = new CodeCountDownTimer(tvSend);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer and restoring tvSend keeps a running countdown from changing the
        // button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tvSend.setEnabled(true);
            tvSend.setText("发送验证码");
        }
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void setTitleBarColor() {
          // setTitleBarColor builds the whole title bar here, including the submit handler on the
          // right text.
          new TitleBuilder(this).setTitleText("绑定手机号").setRightText("提交数据")
                .setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = edPhone.getText().toString();
                        String code = edCode.getText().toString();
                        // The checks run in order: empty phone, then phone format, then empty
                        // code. The first failure shows its own toast and nothing is sent. For
                        // example, "123" passes the empty check, fails DataCheckUtils.isCellphone
                        // and stops there.
                        if (!"".equals(phone)) {
                            boolean isPhone = DataCheckUtils.isCellphone(phone);
                            if (isPhone) {
                                if (!"".equals(code)) {
                                    bindWechatPhone(phone, code);
                                } else {
                                    ToastUtils.showToast(BindActivity.this, "请输入验证码~");
                                }
                            } else {
                                ToastUtils.showToast(BindActivity.this, "请输入正确的手机号~");
                            }
                        } else {
                            ToastUtils.showToast(BindActivity.this, "请输入手机号~");
                        }
                    }
                }).setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_zc, R.id.tv_send, R.id.iv_xieyi, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        // Every button in this handler drops a tap that ScreenUtil.isFastClick reports as too soon
        // after the last one.
        if (ScreenUtil.isFastClick()){
            return;
        }
        String phone = edPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_zc:
                // tv_zc and tv_xieyi both open AboutPublicActivity and differ only in the "type"
                // extra, "2" versus "4".
                startActivity(new Intent(BindActivity.this, AboutPublicActivity.class)
                        .putExtra("type", "2"));
                break;
            case R.id.tv_send:
                // The send button applies the same phone checks as submit but needs no code.
                if (!"".equals(phone)) {
                    boolean isPhone = DataCheckUtils.isCellphone(phone);
                    if (isPhone) {
                        sendSmsCode(phone);
                    } else {
                        ToastUtils.showToast(BindActivity.this, "请输入正确的手机号~");
                    }
                } else {
                    ToastUtils.showToast(BindActivity.this, "请输入手机号~");
                }
                break;
            case R.id.iv_xieyi:
                agreeChecked = !agreeChecked;
                if (agreeChecked) {
                    iv_xieyi.setImageResource(R.drawable.xieyi_select);
                } else {
                    iv_xieyi.setImageResource(R.drawable.join_xieyi);
                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(BindActivity.this, AboutPublicActivity.class)
                        .putExtra("type", "4"));
                break;
        }
    }

    @Override
    public void setListen() {

    }

    private void sendSmsCode(String phone) {
        // The countdown starts before the request is made, so the button stays timed out even when
        // sending fails or never returns.
        countDownTimer.start();
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody responseBody = new RequestBodyEntity.RequestBody();
        responseBody.setUserPhone(phone);
        requestBodyEntity.setRequestBody(responseBody);
        RequestBody loginBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        Call<SportsCallBackEntity> result = ApiClient.getInstance().sendBindPhoneCode(loginBody);
        result.enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                // Only the status code is read. A failed send shows a generic toast and leaves the
                // countdown running.
                JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                JSONObject status = jsonObject.getJSONObject("status");
                String code = status.getString("statusCode");
                if ("000000".equals(code)) {
                    ToastUtils.showToast(BindActivity.this, "发送验证码成功~");
                } else {

                    ToastUtils.showToast(BindActivity.this, "发送验证码失败~");

                }
            }

            @Override
            protected void onError(Throwable t) {

            }
        });
    }

    private void bindWechatPhone(String userPhone, String code) {
        // The agreement is checked here, after the phone and code checks in the title-bar handler
        // have already passed, so clearing it blocks the request itself.
        if (!agreeChecked) {
            ToastUtils.showToast(BindActivity.this, "请阅读用户协议和隐私政策~");
            return;
        }
        // Kept local and final so that the callback closes exactly the dialog this call opened.
        final Dialog loadingDialog = new DialogHelper(R.layout.load, BindActivity.this).showLoad("");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody responseBody = new RequestBodyEntity.RequestBody();
        responseBody.setUserPhone(userPhone);
        responseBody.setLoginCode(code);
        responseBody.setOpenId(openId);
        requestBodyEntity.setRequestBody(responseBody);
        RequestBody loginBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        Call<SportsCallBackEntity> result = ApiClient.getInstance().bindWXPhone(loginBody);
        result.enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                loadingDialog.dismiss();
                JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                JSONObject status = jsonObject.getJSONObject("status");
                String code = status.getString("statusCode");
                // For any other code the dialog has already been dismissed and a generic failure
                // message is shown.
                if ("000000".equals(code)) {
                    JSONObject user = jsonObject.getJSONObject("data");
                    String token = user.getString("token");
                    String userMobile = user.getString("userPhone");
                    SPUtils.put(BindActivity.this, "token", token);
                    SPUtils.put(App.getContext(), "userPhone", userMobile);
                    String hasPwd = user.getString("userMoneyPwd");
                    // getInteger results become strings by concatenation before they are saved;
                    // for example, userLevel 3 is stored as "3".
                    String levelCode = user.getInteger("userLevel") + "";
                    String isMember = user.getInteger("isMember") + "";
                    String userLuckValue = user.getInteger("userLuckValue") + "";
                    SPUtils.put(App.getContext(), "userLuckValue", "" + userLuckValue);
                    SPUtils.put(App.getContext(), "userLevel", "" + levelCode);
                    SPUtils.put(App.getContext(), "isMember", "" + isMember);
                    SPUtils.put(App.getContext(), "userMyInvitationCode", user.getString("userMyInvitationCode"));
                    // A missing or empty userMoneyPwd stores isHavePwd as false; any other value
                    // stores true.
                    if (hasPwd == null || hasPwd.equals("")) {
                        SPUtils.put(BindActivity.this, "isHavePwd", false);
                    } else {
                        SPUtils.put(BindActivity.this, "isHavePwd", true);
                    }
                    startActivity(new Intent(BindActivity.this, MainActivity.class));
                    AppActivityManager.finishAll();
                } else {
                    ToastUtils.showToast(BindActivity.this, "绑定失败~");
                }
            }

            @Override
            protected void onError(Throwable t) {
                // A network failure only closes the dialog. No message is shown and the fields
                // keep their input.
                loadingDialog.dismiss();
            }
        });
    }
}
