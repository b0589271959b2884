/*
 * Collects a club, a team, an ID-card number, a name and agreement consent for joining a team,
 * then saves them and lets the user pay by WeChat or Alipay. The club and team come back from
 * ClubSelectActivity and TeamSelectActivity through onActivityResult, and the consent flag comes
 * back from JoinTeamProtocolActivity. Text watchers and those results call refreshPayButton to
 * restyle the pay button. Pressing pay repeats the same checks; submitJoinInfo then saves the data
 * and opens a dialog whose choice fetches order data and hands it to the matching SDK on a worker
 * thread.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.PayWayListener;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.ClubEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.TeamEntity;
import com.veltatec.zouyunjiazu.utils.IDCardValidate;
import com.veltatec.zouyunjiazu.utils.PayResult;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * A club or team counts as chosen only while its TextView no longer shows the placeholder "请选择".
 * Validation reads that view text rather than selectedClub or selectedTeam, so view text and
 * fields must be updated together.
 */
public class JoinTeamInfoActivity extends BaseActivity {

    @BindView(R.id.tv_club)
    TextView tv_club;//俱乐部
    @BindView(R.id.tv_team)
    TextView tv_team;//所属团队

    @BindView(R.id.tv_referrers)
    TextView tv_referrers;//推荐人
    @BindView(R.id.edit_card)
    EditText edit_card;//身份证号
    @BindView(R.id.edit_name)
    EditText edit_name;//姓名
    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;//勾选协议
    @BindView(R.id.tv_pay)
    TextView tvPay; //去支付

    private OptionsPickerView optionsPicker;
    /**
     * Set only from the club picker result. Clicks on rel_team and submitJoinInfo dereference it,
     * relying on the placeholder check having passed first.
     */
    private ClubEntity selectedClub = null;
    /**
     * Set only from the team picker result. submitJoinInfo sends its team id as groupId.
     */
    private TeamEntity selectedTeam = null;
    /**
     * Starts true, so consent is assumed until the user unticks the box or the protocol screen
     * returns false. Both the pay-button styling and the pay click test it.
     */
    private boolean agreementChecked = true;  //同意加入团队协议
    /**
     * Index of the option last chosen in showReferrerPicker's list of three. Only that picker
     * writes it.
     */
    private int referrerIndex = 0;

    private String clubLeaderPhone;//上级团长电话
    /**
     * Filled with the chosen team's leader phone and sent by submitJoinInfo. It stays null until a
     * team has been returned.
     */
    private String recommenderPhone;//推荐人电话

    @Override
    public void initData() {
        // Registers this instance with AppActivityManager under the key "join".
        AppActivityManager.putActivity("join", this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of a picker, leave every selection and
        // the pay button unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 4444 matches the club picker started from rel_club. refreshPayButton runs before
                // the new club text is set, so it judges the views as they stood before this
                // result.
                case 4444:
                    refreshPayButton();
                    selectedClub = null;
                    selectedClub = (ClubEntity) data.getSerializableExtra("club");
                    if (selectedClub != null) {
                        clubLeaderPhone = selectedClub.getClubLeaderPhone();//上级团长电话
                        tv_club.setText(selectedClub.getClubName());
                        tv_club.setTextColor(Color.parseColor("#000000"));

                        // A new club resets the team view to the grey placeholder. selectedTeam
                        // keeps its old value, but the placeholder blocks paying until a team is
                        // picked again.
                        tv_team.setText("请选择");
                        tv_team.setTextColor(Color.parseColor("#DCDCDC"));
                    }
                    break;
                // 5555 matches TeamSelectActivity. Here the pay button is restyled after the team
                // text is set, so picking the last missing field enables it at once.
                case 5555:
                    selectedTeam = null;
                    selectedTeam = (TeamEntity) data.getSerializableExtra("team");
                    if (selectedTeam != null) {
                        recommenderPhone = selectedTeam.getGroupLeaderPhone();//推荐人就是团长
                        tv_team.setText(selectedTeam.getTeamName());
                        tv_team.setTextColor(Color.parseColor("#000000"));

                        // The referrer row shows the team name, not a phone number. The phone
                        // travels only in recommenderPhone.
                        tv_referrers.setText(selectedTeam.getTeamName());
                        tv_referrers.setTextColor(Color.parseColor("#000000"));
                    }
                    refreshPayButton();
                    break;
                case 6666:  //同意加入团队协议回调界面
                    // Falls back to true when the protocol screen returns no isSelect extra.
                    agreementChecked = data.getBooleanExtra("isSelect", true);
                    refreshPayButton();
                    if (agreementChecked) {
                        iv_xieyi.setImageResource(R.drawable.xieyi_select);
                    } else {
                        iv_xieyi.setImageResource(R.drawable.join_xieyi);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the isVip flag in shared preferences before closing, the same as the title
        // bar's back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.put(App.getContext(), "isVip", false);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_pay, R.id.rel_club, R.id.rel_team, R.id.rel_referrers, R.id.iv_xieyi, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, on top of the debouncing listener that the binding class
        // attaches.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay:
                //先校验必填资料是否填写，再提交
                String clubName = tv_club.getText().toString();
                String teamName = tv_team.getText().toString();
                String cardNumber = edit_card.getText().toString();
                String name = edit_name.getText().toString();
                // The checks run in the same order as in refreshPayButton and stop at the first
                // failure with one toast. For example, a valid card with an empty name shows only
                // the name message.
                if (clubName.equals("请选择")) {
                    ToastUtils.showToast(this, "请选择俱乐部~");
                    return;
                }
                if (teamName.equals("请选择")) {
                    ToastUtils.showToast(this, "请选择所属团队~");
                    return;
                }
                // The empty test runs first, so the validator is never called with an empty
                // string.
                if (cardNumber.equals("") || !IDCardValidate.validate_effective(cardNumber)) {
                    ToastUtils.showToast(this, "请输入正确的身份证号~");
                    return;
                }
                if (name.equals("")) {
                    ToastUtils.showToast(this, "请输入姓名~");
                    return;
                }
                if (!agreementChecked) {
                    ToastUtils.showToast(this, "请阅读会员服务协议~");
                    return;
                }
                // Reached only when every check passes. Non-placeholder club and team texts are
                // only ever set alongside non-null selections, so submitJoinInfo can dereference
                // both.
                submitJoinInfo();
                break;
            case R.id.rel_club:
                //选择俱乐部
                startActivityForResult(new Intent(this, ClubSelectActivity.class), 4444);
                break;
            // The referrer row only prompts the user to pick a team, because choosing a team fills
            // in the referrer.
            case R.id.rel_referrers:
                ToastUtils.showToast(this, "请选择对应的跑团~");
                break;
            case R.id.rel_team:
                //根据俱乐部选择所属团队
                if (tv_club.getText().toString().equals("请选择")) {
                    ToastUtils.showToast(this, "请先选择俱乐部~");
                } else {
                    startActivityForResult(new Intent(this, TeamSelectActivity.class)
                            .putExtra("clubId", selectedClub.getClubId())
                            .putExtra("clubName", selectedClub.getClubName()), 5555);
                }
                break;
            case R.id.iv_xieyi:
                //勾选或取消勾选
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    iv_xieyi.setImageResource(R.drawable.xieyi_select);
                } else {
                    iv_xieyi.setImageResource(R.drawable.join_xieyi);
                }
                break;
            case R.id.tv_xieyi:
                //查看入团认证服务协议
                startActivityForResult(new Intent(this, JoinTeamProtocolActivity.class).putExtra("isSelect", agreementChecked), 6666);
                break;
        }
    }

    @Override
    public void setListen() {
        // Both watchers re-run refreshPayButton after every edit, so the pay button style follows
        // the name and ID-card fields as the user types.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPayButton();
            }
        });

        edit_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPayButton();
            }
        });
    }

    @Override
    public void setTitleBarColor() {
        // The back icon does what the hardware back key does: it clears isVip, then finishes.
        new TitleBuilder(this)
                .setTitleText("绑定身份信息")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.put(App.getContext(), "isVip", false);
                        finish();
                    }
                });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_join_team_bind;
    }

    /**
     * ====================== 加入团队认证支付方式
     **/
    private void payByWeChat() {
        // The request body holds only the user phone from shared preferences, with an empty string
        // as the default. Appending "" turns the returned value into a String.
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setUserPhone(SPUtils.get(App.getContext(), "userPhone", "") + "");
        bodyEntity.setRequestBody(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(bodyEntity));
        ApiClient.getInstance()
                .wxJoinPay(body)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        // The reply is converted to a fastjson object and read as
                        // status.statusCode and data. Only the code "000000" counts as success;
                        // any other code or a network error shows the same failure toast.
                        JSONObject result = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        JSONObject status = result.getJSONObject("status");
                        String statusCode = status.getString("statusCode");
                        if ("000000".equals(statusCode)) {
                            JSONObject payInfo = result.getJSONObject("data");
                            // isJoinPay is set to true as soon as the order data arrives, before
                            // the WeChat client is opened.
                            SPUtils.put(App.getContext(), "isJoinPay", true);
                            startWeChatPay(payInfo);
                        } else {
                            ToastUtils.showToast(JoinTeamInfoActivity.this, "支付失败~");
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        ToastUtils.showToast(JoinTeamInfoActivity.this, "支付失败~");
                    }
                });
    }

    private void payByAliPay() {
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setUserPhone(SPUtils.get(App.getContext(), "userPhone", "") + "");
        bodyEntity.setRequestBody(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(bodyEntity));
        ApiClient.getInstance()
                .aliJoinPay(body)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        JSONObject result = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        JSONObject status = result.getJSONObject("status");
                        String statusCode = status.getString("statusCode");
                        if ("000000".equals(statusCode)) {
                            // For Alipay the data field is one order string, passed unchanged to
                            // payV2. WeChat's data is an object of separate fields.
                            String payInfo = result.getString("data");
                            startAliPay(payInfo);
                        } else {
                            ToastUtils.showToast(JoinTeamInfoActivity.this, "支付失败~");
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        ToastUtils.showToast(JoinTeamInfoActivity.this, "支付失败~");
                    }
                });
    }

    /**
     * 提交入团审核信息
     **/
    private void submitJoinInfo() {
        // The loading dialog is dismissed in both onSuccess and onError, so it closes however the
        // request ends.
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("");
        selectedClub.getClubLeaderPhone();
        // Both ids come from the picker results. This method is only called after the placeholder
        // checks in onViewClicked, so neither object is null here.
        int clubId = selectedClub.getClubId();  //协会ID
        int groupId = selectedTeam.getTeamId();//团队ID
        String card = edit_card.getText().toString();
        String userName = edit_name.getText().toString();
        String phone = SPUtils.get(App.getContext(), "userPhone", "") + "";
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setTelNumber(phone);
        requestBody.setName(userName);
        requestBody.setNumberCard(card);
        requestBody.setClubId(clubId);
        requestBody.setGroupId(groupId);
        // This is the team leader's phone, recorded when the team was chosen.
        requestBody.setRecommenderPhone(recommenderPhone);
        bodyEntity.setRequestBody(requestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(bodyEntity));
        ApiClient.getInstance()
                .saveJoinInfo(body)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        dialog.dismiss();
                        JSONObject result = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        JSONObject status = result.getJSONObject("status");
                        String statusCode = status.getString("statusCode");
                        // Payment starts only after the join info has been saved. The dialog's
                        // listener maps payWay 0 to WeChat and any other value to Alipay.
                        if ("000000".equals(statusCode)) {
                            //弹出微信和支付宝，选择付款
                            new DialogHelper(R.layout.item_join_pay, JoinTeamInfoActivity.this).showJoinPayWay(new PayWayListener() {
                                @Override
                                public void selectPayWay(int payWay) {
                                    if (payWay == 0) { //微信
                                        payByWeChat();
                                    } else {
                                        payByAliPay();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToast(JoinTeamInfoActivity.this, "支付失败~");
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        dialog.dismiss();
                        ToastUtils.showToast(JoinTeamInfoActivity.this, "支付失败~");
                    }
                });
    }

    /**
     * Builds a bottom picker over three fixed referrer options, with custom confirm and cancel
     * buttons, and shows it at once. The chosen option's text goes into tv_referrers and its index
     * into referrerIndex.
     */
    private void showReferrerPicker() {
        final List<String> referrers = new ArrayList<>();
        referrers.add("示例科技集团");
        referrers.add("俱乐部");
        referrers.add("跑团");

        optionsPicker = new OptionsPickerBuilder(JoinTeamInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                referrerIndex = options1;
                String tx = referrers.get(referrerIndex);
                tv_referrers.setText(tx);
            }
        })
                .setLayoutRes(R.layout.item_sliding_choice, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPicker.returnData();
                                optionsPicker.dismiss();
                            }
                        });

                        // Cancel does exactly what confirm does, returnData and then dismiss, so
                        // both apply the highlighted option.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPicker.returnData();
                                optionsPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)//设置选项的字体大小
                .setTextColorCenter(getResources().getColor(R.color.color333))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.color999))
                .setSelectOptions(0)//默认选中项
                .build();
        optionsPicker.setPicker(referrers);
        optionsPicker.show();
    }

    //检查资料是否填写，并刷新支付按钮
    private void refreshPayButton() {
        // Mirrors the pay-click checks but only swaps the background. It uses join_team_shape
        // while any field is missing or invalid, and join_team_select_shape once all of them pass.
        // It never disables the button, so onViewClicked still has to validate.
        String clubName = tv_club.getText().toString();
        String teamName = tv_team.getText().toString();
        String cardNumber = edit_card.getText().toString();
        String name = edit_name.getText().toString();
        if (clubName.equals("请选择")) {
            tvPay.setBackgroundResource(R.drawable.join_team_shape);
            return;
        }
        if (teamName.equals("请选择")) {
            tvPay.setBackgroundResource(R.drawable.join_team_shape);
            return;
        }
        if (cardNumber.equals("") || !IDCardValidate.validate_effective(cardNumber)) {
            tvPay.setBackgroundResource(R.drawable.join_team_shape);
            return;
        }
        if (name.equals("")) {
            tvPay.setBackgroundResource(R.drawable.join_team_shape);
            return;
        }
        if (!agreementChecked) {
            tvPay.setBackgroundResource(R.drawable.join_team_shape);
            return;
        }
        tvPay.setBackgroundResource(R.drawable.join_team_select_shape);
    }

    //============以下为支付宝/微信支付逻辑==============
    private void startWeChatPay(JSONObject payInfo) {
        // Copies the seven signed fields from the server's data object into a PayReq and sends it
        // through the app-wide WXAPI. The key names read here must match those the server returns
        // exactly.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = payInfo.getString("appid");
                payReq.partnerId = payInfo.getString("partnerid");
                payReq.prepayId = payInfo.getString("prepayid");
                payReq.packageValue = payInfo.getString("package");
                payReq.nonceStr = payInfo.getString("noncestr");
                payReq.timeStamp = payInfo.getString("timestamp");
                payReq.sign = payInfo.getString("sign");
                App.getWXAPI().sendReq(payReq);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //发起支付宝支付
    private void startAliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(JoinTeamInfoActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // payV2 blocks until Alipay finishes, which is why it runs off the UI thread. The
                // result map is posted with what = 1 so that payHandler handles it on the main
                // thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //用于支付宝支付后，更新返回后更新界面
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the screen closes and isMember is stored as the string "1".
                        // Any other status only shows a failure toast and keeps the form open.
                        finish();
                        SPUtils.put(App.getContext(), "isMember", "1");  //记录已开通成为会员
                        ToastUtils.showToast(JoinTeamInfoActivity.this, "支付成功~");
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showToast(JoinTeamInfoActivity.this, "支付失败~");
                    }
                    break;
            }
        }
    };
}
