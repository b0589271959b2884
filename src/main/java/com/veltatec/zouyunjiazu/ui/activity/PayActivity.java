/*
 * Cashier screen that turns a confirmed cart into a paid order. initData reads the goods, the
 * address or club, and the remark from the launching Intent and totals the amount. It then fetches
 * the account balance, which builds the five-option payment list. Tapping pay opens a password
 * dialog whose entry drives createOrder2; its success stores orderNo and payTime and hands off to
 * submitPayWay, which picks the WeChat or Alipay request from selectedPayWay. Each request either
 * opens the success screen at once or launches the matching SDK, and loadingDialog, opened by
 * createOrder2, is dismissed by whichever callback ends the chain.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.PayWayAdapter;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.PayWayListener;
import com.veltatec.zouyunjiazu.listener.PayPwdListener;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.AddressEntity;
import com.veltatec.zouyunjiazu.entity.ClubEntity;
import com.veltatec.zouyunjiazu.entity.ConfirmGoodEntity;
import com.veltatec.zouyunjiazu.entity.PayWayEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.KeyboardUtils;
import com.veltatec.zouyunjiazu.utils.Md5Utils;
import com.veltatec.zouyunjiazu.utils.PayResult;
import com.veltatec.zouyunjiazu.utils.PhoneUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.SystemUtils;
import com.veltatec.zouyunjiazu.utils.TimeUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import retrofit2.Response;

/**
 * 收银台
 */
public class PayActivity extends BaseActivity implements KeyboardUtils.OnSoftKeyboardChangeListener {

    /**
     * Views injected by PayActivity_ViewBinding; tv_orderMoney and tv_gj both show the amount and
     * are always rewritten together.
     */
    @BindView(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @BindView(R.id.tv_gj)
    TextView tv_gj;
    @BindView(R.id.recycler_pay)
    RecyclerView recycler_pay;
    /**
     * Loading overlay shown while loadUserInfo is in flight; clicks on it reach onViewClicked,
     * whose ll_load case does nothing.
     */
    @BindView(R.id.ll_load)
    LinearLayout llLoad;

    private PayWayAdapter payWayAdapter;
    /**
     * Code of the chosen option, 0 to 4 as assigned in fillPayWays; submitPayWay and payByWx
     * branch on it, and 4 doubles the amount shown and stored.
     */
    private int selectedPayWay = 0;
    private List<PayWayEntity> payWays = new ArrayList<>();

    /**
     * orderNo comes from the createOrder2 response and is sent with the payment request; remark
     * starts as "" so the order request carries an empty remark when the Intent has none.
     */
    private String orderNo, remark = "";
    private List<ConfirmGoodEntity> goods;
    private AddressEntity address;
    /**
     * Set by submitPayWay: 0 for plain WeChat or Alipay, 1 for the balance-combined options and
     * option 4; sent as buyGoodsMoney except for option 4, which sends myMoney 1 instead.
     */
    private int buyGoodsFlag = 0;
    private ClubEntity club;
    /**
     * Cart total from readIntent; the base for the displayed amount, the stored totalMoney and the
     * success-screen "money" extra.
     */
    private double orderMoney = 0;
    /**
     * True only when the Intent carries "club"; createOrder2 then sends the club id with aid 0,
     * otherwise the address aid with club id 0.
     */
    private boolean clubOrder = false;

    /**
     * 键盘
     */
    private boolean keyboardVisible;//软键盘是否显示
    /**
     * Kept so onDestroy can remove the same listener that initView registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;//键盘状态监听
    /**
     * Created only in createOrder2, so every callback that dismisses it relies on createOrder2
     * having run first.
     */
    private Dialog loadingDialog;
    /**
     * Both are passed to PaySuccessActivity on a direct Alipay success; payWay is also saved in
     * SPUtils by submitPayWay.
     */
    private String payWay, payTime;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay;
    }

    /**
     * readIntent runs first so orderMoney is already set when loadUserInfo's callback hands it to
     * the adapter.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        //接收数据
        readIntent();

        //拉取账户信息
        loadUserInfo();
    }

    @Override
    public void initView() {
        //监听键盘打开关闭
        keyboardLayoutListener = KeyboardUtils.observeSoftKeyboard(this, this);
    }

    @Override
    public void setListen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除键盘监听
        KeyboardUtils.removeSoftKeyboardObserver(this, keyboardLayoutListener);
    }

    /**
     * Only records visibility; the password dialog callbacks read it to call SystemUtils.showInput
     * again after the dialog.
     */
    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        keyboardVisible = visible;
    }

    /**
     * isFastClick drops rapid repeat taps; of the three password dialog callbacks only lastPwd
     * goes on to create the order.
     */
    @OnClick({R.id.ll_load, R.id.ll_pay})
    public void onViewClicked(View view) {
        if (ScreenUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_load:

                break;
            case R.id.ll_pay:
                //支付密码
                new DialogHelper(R.layout.dialog_pay_pwd, PayActivity.this).showPayPwd(new PayPwdListener() {
                    @Override
                    public void closeDialog() {
                        if (keyboardVisible) {
                            SystemUtils.showInput(PayActivity.this);
                        }
                    }

                    @Override
                    public void forgetPwd() {
                        if (keyboardVisible) {
                            SystemUtils.showInput(PayActivity.this);
                        }
                        startActivity(new Intent(PayActivity.this, ChangePayPwdActivity.class));
                    }

                    @Override
                    public void lastPwd(String pwd) {
                        if (keyboardVisible) {
                            SystemUtils.showInput(PayActivity.this);
                        }
                        //提交订单
                        createOrder2(pwd);
                    }
                });

                break;
        }
    }

    /**
     * The left icon finishes the screen without any payment step.
     */
    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this)
                .setTitleText("收银台")
                .setLeftIcoListening(v -> finish());
    }

    /**
     * Appends five options whose payWay codes 0 to 4 must match the cases in submitPayWay and the
     * check for 4 in the selection listener. It reads balance and ends with notifyDataSetChanged,
     * so it must run after balance is set and after initPayWayList has created the adapter.
     */
    private void fillPayWays() {
        //微信
        PayWayEntity wx = new PayWayEntity();
        wx.setName("微信");
        wx.setDetail("使用您的微信余额支付");
        wx.setUrl(R.drawable.wx_pay);
        wx.setPayWay(0);
        payWays.add(wx);

        //微信+余额
        PayWayEntity wxBalance = new PayWayEntity();
        wxBalance.setName("微信+余额");
        wxBalance.setDetail("优先使用余额，余额不足部分微信支付");
        wxBalance.setUrl(R.drawable.wx_pay);
        wxBalance.setPayWay(1);
        payWays.add(wxBalance);

        //支付宝
        PayWayEntity ali = new PayWayEntity();
        ali.setName("支付宝");
        ali.setDetail("使用您的支付宝余额支付");
        ali.setUrl(R.drawable.ali_pay);
        ali.setPayWay(2);
        payWays.add(ali);

        //支付宝+余额
        PayWayEntity aliBalance = new PayWayEntity();
        aliBalance.setName("支付宝+余额");
        aliBalance.setDetail("优先使用余额，余额不足部分支付宝支付");
        aliBalance.setUrl(R.drawable.ali_pay);
        aliBalance.setPayWay(3);
        payWays.add(aliBalance);

        //自用金
        PayWayEntity zzj = new PayWayEntity();
        // The label embeds the fetched balance, e.g. balance 35.5 gives "自用金（35.5元）".
        zzj.setName("自用金（" + balance + "元）");
        zzj.setDetail("使用自用金购买所有商品都为原价");
        zzj.setUrl(R.drawable.zyj_pay);
        zzj.setPayWay(4);
        payWays.add(zzj);

        payWayAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化支付方式
     */
    private void initPayWayList() {
        // The adapter is built only once; orderMoney and balance are passed as they stand at that
        // moment.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        if (payWayAdapter == null) {
            payWayAdapter = new PayWayAdapter(this, payWays, new PayWayListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void selectPayWay(int payWay) {
                    // Option 4 shows twice the amount: orderMoney 24.8 displays 49.6, any other
                    // option displays 24.8.
                    if (payWay==4) {
                        tv_orderMoney.setText(""+orderMoney*2);
                        tv_gj.setText("支付共计¥ " + orderMoney * 2);
                    }else{
                        tv_orderMoney.setText(""+orderMoney);
                        tv_gj.setText("支付共计¥ " + orderMoney);
                    }
                    selectedPayWay = payWay;
                }
            }, orderMoney,balance);
            recycler_pay.setHasFixedSize(true);

            RecyclerView.ItemAnimator itemAnimator =
                    recycler_pay.getItemAnimator();

            // Turning off change animations stops the default cross-fade when an item is rebound.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator)
                        .setSupportsChangeAnimations(false);
            }

            recycler_pay.setLayoutManager(linearLayoutManager);
            recycler_pay.setAdapter(payWayAdapter);
        }
    }

    /**
     * 提交支付方式
     */
    private void submitPayWay() {
        // Options 0, 1 and 4 go through payByWx, options 2 and 3 through applyStatusBar (the
        // Alipay request); each case sets buyGoodsFlag and the payWay label first, because the
        // request reads the flag.
        switch (selectedPayWay) {
            case 0:
                //微信支付
                buyGoodsFlag = 0;
                payWay = "微信";
                payByWx();
                break;
            case 1:
                //微信+余额支付
                buyGoodsFlag = 1;
                payWay = "微信+余额";
                payByWx();
                break;
            case 2:
                //支付宝支付
                buyGoodsFlag = 0;
                payWay = "支付宝";
                applyStatusBar();
                break;
            case 3:
                //支付宝+余额支付
                buyGoodsFlag = 1;
                payWay = "支付宝+余额";
                applyStatusBar();
                break;
            case 4:
                //自用金支付
                buyGoodsFlag = 1;
                payWay = "自用金";
                payByWx();
                break;
        }

        // Stores the label and the total, doubled for option 4, in SPUtils, keyed "payWay" and
        // "totalMoney".
        SPUtils.put(PayActivity.this, "payWay", payWay);
        if (selectedPayWay == 4) {
            SPUtils.put(PayActivity.this, "totalMoney", "" + orderMoney * 2);
        } else {
            SPUtils.put(PayActivity.this, "totalMoney", "" + orderMoney);
        }

    }

    /**
     * 微信支付
     */
    private void payByWx() {
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        // A missing token becomes "" through the default and the string concatenation.
        String token = SPUtils.get(App.getContext(), "token", "") + "";
        requestBody.setToken(token);
        requestBody.setOtrandNo(orderNo);
        // Option 4 sets myMoney 1 and leaves buyGoodsMoney unset; the others send buyGoodsFlag.
        if (selectedPayWay==4) {
            requestBody.setMyMoney(1);
        }else{
            requestBody.setBuyGoodsMoney(buyGoodsFlag);
        }

        requestBodyEntity.setRequestBody(requestBody);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(requestBodyEntity));

        ApiClient.getInstance().wxPay(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                loadingDialog.dismiss();
                JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                String msgCode = json.getJSONObject("status").getString("statusCode");
                // Only status code "000000" counts as success; any other code shows the server's
                // statusMessage.
                if ("000000".equals(msgCode)) {
                    JSONObject dataObj = json.getJSONObject("data");
                    // No data means the server settled the order without WeChat, so the success
                    // screen opens with no extras.
                    if (dataObj == null) {
                        ToastUtils.showToast(PayActivity.this, "支付成功~");
                        startActivity(new Intent(PayActivity.this, PaySuccessActivity.class));
                        finish();
                    } else {
                        //启动微信支付
                        startWxPay(dataObj);
                    }
                } else {
                    String errorMsg = json.getJSONObject("status").getString("statusMessage");
                    ToastUtils.showToast(PayActivity.this, errorMsg + "~");
                }
            }

            @Override
            protected void onError(Throwable e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void applyStatusBar() {
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        // Same body as payByWx, except buyGoodsMoney is always sent.
        String token = SPUtils.get(App.getContext(), "token", "") + "";
        requestBody.setToken(token);
        requestBody.setOtrandNo(orderNo);
        requestBody.setBuyGoodsMoney(buyGoodsFlag);
        requestBodyEntity.setRequestBody(requestBody);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().aliPay(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                loadingDialog.dismiss();
                JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                String msgCode = json.getJSONObject("status").getString("statusCode");
                if ("000000".equals(msgCode)) {
                    // Unlike payByWx, data is read as a string: the order string handed to the
                    // Alipay SDK.
                    String dataObj = json.getString("data");
                    // A null or empty string means no SDK step is needed; the success screen gets
                    // money, payWay and payTime extras.
                    if (dataObj == null || dataObj.equals("")) {
                        ToastUtils.showToast(PayActivity.this, "支付成功~");
                        startActivity(new Intent(PayActivity.this, PaySuccessActivity.class).putExtra("money", "" + orderMoney).putExtra("payWay", payWay).putExtra("time", payTime));
                        finish();
                    } else {
                        //启动支付宝支付
                        startAliPay(dataObj);
                    }
                } else {
                    String errorMsg = json.getJSONObject("status").getString("statusMessage");
                    ToastUtils.showToast(PayActivity.this, errorMsg + "~");
                }
            }

            @Override
            protected void onError(Throwable e) {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 账户信息
     */
    private double balance;

    /**
     * Posts the token and, on "000000", stores data.standby4 as balance, then builds the adapter
     * and fills the options in that order. A non-success status only shows a toast and leaves the
     * list empty; a parse exception or network error only hides the overlay.
     */
    private void loadUserInfo() {
        //显示加载进度
        llLoad.setVisibility(View.VISIBLE);

        String token = SPUtils.get(App.getContext(), "token", "") + "";

        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(requestBodyEntity));

        ApiClient.getInstance().getUserInfo(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    llLoad.setVisibility(View.GONE);
                    JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String msgCode = json.getJSONObject("status").getString("statusCode");
                    if ("000000".equals(msgCode)) {
                        JSONObject dataObj = json.getJSONObject("data");

                        //用户金额信息
                        balance = dataObj.getDouble("standby4");

                        //初始化支付方式
                        initPayWayList();

                        //填数据
                        fillPayWays();
                    } else {
                        String errorMsg = json.getJSONObject("status").getString("statusMessage");
                        ToastUtils.showToast(PayActivity.this, errorMsg + "~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    llLoad.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onError(Throwable e) {
                llLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 接收
     */
    private void readIntent() {
        // Registers this activity with AppActivityManager under the key "pay".
        AppActivityManager.putActivity("pay", this);

        Intent intent = getIntent();
        // Without a "goods" extra, goods stays null and orderMoney stays 0.
        if (intent.hasExtra("goods")) {
            goods = (List<ConfirmGoodEntity>) intent.getSerializableExtra("goods");

            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < goods.size(); i++) {
                // BigDecimal keeps the sum free of double rounding: items 9.9 × 2 and 5 × 1 give
                // 19.8 + 5 = 24.8.
                sum = sum.add(BigDecimal.valueOf(goods.get(i).getMoney()).multiply(BigDecimal.valueOf(goods.get(i).getGoodCount())));
            }
            double total = sum.doubleValue();

            // A zero total is replaced by 12, both on screen ("12.0") and in orderMoney.
            if (total == 0) {
                tv_orderMoney.setText("12.0");
                tv_gj.setText("支付共计¥ " + "12.0");
                orderMoney = 12;
            } else {
                tv_orderMoney.setText(total+"");
                tv_gj.setText("支付共计¥ " + total);
                orderMoney = total;
            }
        }

        if (intent.hasExtra("address")) {
            address = (AddressEntity) intent.getSerializableExtra("address");
            clubOrder = false;
        }

        // Read after "address", so when both extras exist the club wins and clubOrder ends true.
        if (intent.hasExtra("club")) {
            club = (ClubEntity) intent.getSerializableExtra("club");
            clubOrder = true;
        }

        if (intent.hasExtra("remark")) {
            remark = intent.getStringExtra("remark");
        }
    }

    /**
     * 创建订单
     */
    private void createOrder2(String pwd) {
        // The loading dialog opened here stays up on success; the payment request callbacks
        // dismiss it later.
        loadingDialog = new DialogHelper(R.layout.load, PayActivity.this).showLoad("正在进行支付");

        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        String token = SPUtils.get(App.getContext(), "token", "") + "";

        requestBody.setToken(token);
        if (clubOrder) {
            requestBody.setClubId(club.getClubId());
            requestBody.setAid(0);
        } else {
            requestBody.setClubId(0);
            requestBody.setAid(address.getAid());
        }

        requestBody.setGoodsRemarks(remark);

        // One item goes as goodsNum and goodsId; several go as comma-joined strings, e.g. ids 5
        // and 9 with counts 2 and 1 give "5,9" and "2,1".
        if (goods.size() == 1) {
            requestBody.setGoodsNum(goods.get(0).getGoodCount());
            requestBody.setGoodsId(goods.get(0).getgID());
        } else {
            StringBuilder goodsID = new StringBuilder("");
            StringBuilder goodCount = new StringBuilder("");
            for (int i = 0; i < goods.size(); i++) {
                if (i == 0) {
                    goodsID.append(goods.get(i).getgID());
                    goodCount.append(goods.get(i).getGoodCount());
                } else {
                    goodsID.append(",");
                    goodsID.append(goods.get(i).getgID());
                    goodCount.append(",");
                    goodCount.append(goods.get(i).getGoodCount());
                }
            }

            requestBody.setHhgoodId(goodsID.toString());
            requestBody.setHhgoodNumber(goodCount.toString());
        }


        // The password is placed between two PhoneUtils values and the result MD5-hashed; only the
        // hash is sent.
        requestBody.setUserMoneyPwd(Md5Utils.getMd5Value(PhoneUtils.getThirdPhoneNum() + pwd + PhoneUtils.getLastPhoneNum()));

        requestBodyEntity.setRequestBody(requestBody);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().createOrder(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String msgCode = json.getJSONObject("status").getString("statusCode");
                    if ("000000".equals(msgCode)) {
                        JSONObject dataObj = json.getJSONObject("data");
                        orderNo = dataObj.getString("otrandNo");
                        // payTime is the formatted makeDate, two spaces, then makeTime, later
                        // shown on the success screen.
                        payTime = TimeUtils.getTodayDateTime(dataObj.getLong("makeDate")) + "  " + dataObj.getString("makeTime");
                        //提交支付列表
                        submitPayWay();
                    } else {
                        loadingDialog.dismiss();
                        String errorMsg = json.getJSONObject("status").getString("statusMessage");
                        ToastUtils.showToast(PayActivity.this, errorMsg + "~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }

            @Override
            protected void onError(Throwable e) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * 支付宝支付
     *
     * @param payInfo 后台返回到数据
     */
    private void startAliPay(String payInfo) {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts
        // its result map to payHandler as message 1.
        final String orderInfo = payInfo;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(PayActivity.this, "支付成功~");
                        startActivity(new Intent(PayActivity.this, PaySuccessActivity.class));
                        finish();
                    } else {
                        ToastUtils.showToast(PayActivity.this, "支付失败~");
                    }
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    private void startWxPay(JSONObject payInfo) {
        // Copies seven fields from the server's JSON into a PayReq and sends it through
        // App.getWXAPI() on a new thread; this method does not wait for or read any result.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payInfo.getString("appid");
                request.partnerId = payInfo.getString("partnerid");
                request.prepayId = payInfo.getString("prepayid");
                request.packageValue = payInfo.getString("package");
                request.nonceStr = payInfo.getString("noncestr");
                request.timeStamp = payInfo.getString("timestamp");
                request.sign = payInfo.getString("sign");
                App.getWXAPI().sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
