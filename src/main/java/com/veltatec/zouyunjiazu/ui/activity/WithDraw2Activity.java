/*
 * Collects bank-card withdrawal details, checks them locally and posts a withdrawal request
 * guarded by an SMS code. initData reads the balance and withdrawal type from the launching
 * intent. Every field's TextWatcher calls applyStatusBar, which recomputes canSubmit and restyles
 * the submit button, so canSubmit always reflects whether all six fields are non-empty. The send
 * and pay clicks pass a fast-click guard in onViewClicked before reaching sendPhoneCode or
 * submitWithDraw, and onDestroy stops the code countdown.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.veltatec.zouyunjiazu.utils.PhoneUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;
import com.veltatec.zouyunjiazu.widget.CodeCountDownTimer;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class WithDraw2Activity extends BaseActivity {

    @BindView(R.id.tv_TotalMoney)
    TextView tv_TotalMoney;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_bank)
    EditText edit_bank;
    @BindView(R.id.edit_khBank)
    EditText edit_khBank;
    @BindView(R.id.edit_bankCard)
    EditText edit_bankCard;
    @BindView(R.id.edit_money)
    EditText edit_money;
    @BindView(R.id.edit_phoneCode)
    EditText edit_phoneCode;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Parsed from the totalMoney extra in initData; submitWithDraw rejects any amount above it.
     */
    private double balance = 0;//用户的零钱
    /**
     * Read from preferences and sent as the number that receives the code; the screen displays
     * PhoneUtils.getPhone() instead.
     */
    private String userPhone;
    /**
     * Only applyStatusBar writes this; true means none of the six inputs is empty, with no check
     * on their format.
     */
    private boolean canSubmit = false;
    private CodeCountDownTimer sendCodeTimer;//验证码倒计时
    /**
     * From the type intent extra; only the value 1 adds setIsManagement(1) to the request body.
     */
    private int withDrawType = 0;//0普通用户提现，1-管理员提现！

    /**
     * Runs after every edit in any of the six fields; the button background switches between
     * join_team_shape while incomplete and join_team_select_shape once every field is filled.
     */
    private void applyStatusBar() {
        String name = edit_name.getText().toString();
        String bank = edit_bank.getText().toString();
        String khBank = edit_khBank.getText().toString();
        String bankCard = edit_bankCard.getText().toString();
        String money = edit_money.getText().toString();
        String phoneCode = edit_phoneCode.getText().toString();
        if (name.equals("") || bank.equals("") || khBank.equals("") || bankCard.equals("") || money.equals("") || phoneCode.equals("")) {
            canSubmit = false;
            tv_pay.setBackgroundResource(R.drawable.join_team_shape);
        } else {
            tv_pay.setBackgroundResource(R.drawable.join_team_select_shape);
            canSubmit = true;
        }
    }

    private void submitWithDraw() {
        String money = edit_money.getText().toString();
        // Checks run in this order: completeness, then the amount format, then the balance cap, then the minimum.
        if (!canSubmit) {
            ToastUtils.showToast(WithDraw2Activity.this, "请完善以上所有信息~!");
        } else {
            double amount;
            try {
                amount = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(WithDraw2Activity.this, "请输入正确的金额~");
                return;
            }
            if (amount > balance) {
                ToastUtils.showToast(WithDraw2Activity.this, "请输入余额之内的金额~");
            } else if (amount < 365) {
                ToastUtils.showToast(WithDraw2Activity.this, "提现金额应大于365元~");
            } else {
                // Scrolls back to the top before the loading dialog appears.
                nestedScrollView.smoothScrollTo(0, 0);//滚动到头部！
                DialogHelper dialogHelper = new DialogHelper(R.layout.load, WithDraw2Activity.this);
                Dialog loadingDialog = dialogHelper.showLoad("");
                String name = edit_name.getText().toString();
                String token = "" + SPUtils.get(App.getContext(), "token", "");
                String bank = edit_bank.getText().toString();
                String khBank = edit_khBank.getText().toString();
                String bankCard = edit_bankCard.getText().toString();
                String phoneCode = edit_phoneCode.getText().toString();
                RequestBodyEntity<RequestBodyEntity.RequestBody> requestBodyRequestBodyEntity = new RequestBodyEntity<>();
                RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
                body.setUserName(name);
                if (withDrawType == 1) body.setIsManagement(1);
                body.setToken(token);
                body.setWbankName(bank);
                body.setStandby2(khBank);
                body.setWbankCardNumber(bankCard);
                // The amount is parsed again as a float for the request; it has already parsed as
                // a double above, so this call does not throw.
                body.setWmoney(Float.parseFloat(money));
                body.setLoginCode(phoneCode);
                requestBodyRequestBodyEntity.setRequestBody(body);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyRequestBodyEntity));
                // The loading dialog is dismissed on every outcome: success, a failure status, a
                // parse exception and a network error. Only a matching status code closes the
                // screen.
                ApiClient.getInstance().commitWithDraw(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(WithDraw2Activity.this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        try {
                            loadingDialog.dismiss();
                            JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                            JSONObject status = jsonObject.getJSONObject("status");
                            if ("000000".equals(status.getString("statusCode"))) {
                                ToastUtils.showToast(WithDraw2Activity.this, "提现申请已提交~");
                                finish();
                            } else {
                                ToastUtils.showToast(WithDraw2Activity.this, "提现申请失败~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        loadingDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * The countdown starts before the request is sent, so the send button stays in its countdown
     * state even when the request fails; network errors show no message.
     */
    private void sendPhoneCode() {
        sendCodeTimer.start();//开始倒计时
        RequestBodyEntity<RequestBodyEntity.RequestBody> requestBodyRequestBodyEntity = new RequestBodyEntity<>();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setUserPhone(userPhone);
        requestBodyRequestBodyEntity.setRequestBody(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyRequestBodyEntity));
        ApiClient.getInstance().getWithDrawPhoneCode(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(WithDraw2Activity.this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                JSONObject status = jsonObject.getJSONObject("status");
                if ("000000".equals(status.getString("statusCode"))) {
                    ToastUtils.showToast(WithDraw2Activity.this, "发送验证码成功~");
                } else {
                    ToastUtils.showToast(WithDraw2Activity.this, "发送验证码失败~");
                }
            }

            @Override
            protected void onError(Throwable t) {

            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_withdraw_info;
    }

    @Override
    public void initView() {

    }

    /**
     * Throws when the totalMoney extra is missing or is not a number, so the launching screen must
     * supply it as a numeric string.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        userPhone = "" + SPUtils.get(WithDraw2Activity.this, "userPhone", "");
        tv_userPhone.setText(PhoneUtils.getPhone());
        sendCodeTimer = new CodeCountDownTimer(tv_send);
        balance = Double.parseDouble(Objects.requireNonNull(getIntent().getStringExtra("totalMoney")));
        withDrawType = getIntent().getIntExtra("type", 0);//0普通用户提现，1-管理员提现！
        tv_TotalMoney.setText("¥ " + balance);
    }

    /**
     * Cancelling stops further ticks, and the send button is reset to enabled with its default
     * label.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = sendCodeTimer;
        if (timer != null) {
            timer.cancel();
            tv_send.setEnabled(true);
            tv_send.setText("点击获取");
        }
    }

    @Override
    public void setListen() {

        // All six watchers act only in afterTextChanged, each delegating to applyStatusBar.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyStatusBar();
            }
        });
        edit_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyStatusBar();
            }
        });
        edit_khBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyStatusBar();
            }
        });
        edit_bankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyStatusBar();
            }
        });
        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyStatusBar();
            }
        });
        edit_phoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                applyStatusBar();
            }
        });
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this)
                .setTitleText("填写提现银行卡信息")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.tv_send, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Clicks that ScreenUtil.isFastClick reports as too quick are dropped, so one tap cannot
        // send two codes or two withdrawal requests.
        if (ScreenUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_send:
                sendPhoneCode();
                break;
            case R.id.tv_pay:
                submitWithDraw();
                break;
        }
    }
}
