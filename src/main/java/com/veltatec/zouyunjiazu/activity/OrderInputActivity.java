/*
 * Shows an order confirmation for one goods item and submits it for payment. initParms takes the
 * address, goods and order from the launch bundle. onResume then rereads the current user, and
 * refresh fills every label and the one-row list from those four objects, so all four must be
 * non-null by then. Tapping the pay view posts the token, the order number and a balance flag to
 * the create-order endpoint. The reply either opens the success screen or is turned into a WeChat
 * PayReq by pay.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.adapter.OrderInputAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.OrderBean;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.bean.WxPay;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class OrderInputActivity extends BaseActivity {

    public LinearLayoutManager linearLayoutManager;
    public OrderInputAdapter adapter;
    public RecyclerView recyclerview;
    public TextView goodsnum, allprice, actualprice, name, phone, addressstr, needtopay, zouyun, paybtn,level;
    public CheckBox yuepay;
    public User user;
    public Goods goods;
    public OrderBean order;
    public Address address;
    /**
     * Bundle keys read by initParms. The launching screen must store a Goods, an OrderBean and an
     * Address as Serializable extras under them; a missing extra leaves its field null.
     */
    public static String GOODS = "goods";
    public static String ORDER = "order";
    public static String ADDRESS = "address";
    /**
     * Display names indexed by user level 0 to 6. refresh picks one with getUserLevel, so any
     * other level throws ArrayIndexOutOfBoundsException.
     */
    public String[] levelNames = {"普通用户", "区域代理", "市级代理", "省级代理", "总代理", "合伙人", "联合创始人"};


    @Override
    public void initParms(Bundle parms) {
        // With no bundle all three fields stay null, and refresh then throws a
        // NullPointerException on its first use of address.
        if(parms!=null){
            address = (Address) parms.getSerializable(ADDRESS);
            goods = (Goods) parms.getSerializable(GOODS);
            order = (OrderBean) parms.getSerializable(ORDER);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.order_input_activity;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("订单详情");
        linearLayoutManager = new LinearLayoutManager(this);
        adapter = new OrderInputAdapter(this);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        goodsnum = (TextView) findViewById(R.id.goodsnum);
        allprice = (TextView) findViewById(R.id.allprice);
        level = (TextView) findViewById(R.id.level);
        actualprice = (TextView) findViewById(R.id.actualprice);
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        addressstr = (TextView) findViewById(R.id.address);
        needtopay = (TextView) findViewById(R.id.needtopay);
        zouyun = (TextView) findViewById(R.id.zouyun);
        paybtn = (TextView) findViewById(R.id.pay);
        yuepay = (CheckBox) findViewById(R.id.yuepay);

    }

    @Override
    public void initEvent() {
        paybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSubmitOrder();
            }
        });
    }

    private void getSubmitOrder() {
        // Balance flag: 1 when the yuepay box is ticked, 0 otherwise. It is sent in the request
        // body's buyGoodsMoney field.
        int type = 0;
        if (yuepay.isChecked()) {
            type = 1;
        } else {
            type = 0;
        }
        RequestBody body = new RequestBody();
        body.setToken(user.getToken());
        body.setOtrandNo(order.getOtrandNo());
        body.setBuyGoodsMoney(type);
        RequestBean bean = new RequestBean();
        bean.setRequestBody(body);
        OkHttpClientManager.postAsyn(Urls.CREATE_ORDER, new OkHttpClientManager.ResultCallback<ResultBean<WxPay>>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "网络请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<WxPay> bean) {
                // Any status code other than "000000" is a refusal. The server's message is shown
                // and this screen stays open, so pay can be tapped again.
                if (!bean.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getApplicationContext(), bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A success that carries no payment data is treated as a finished purchase.
                    // finish runs after the success screen starts, so back does not return to this
                    // order.
                    if (bean.getData() == null) {
                        Intent intent = new Intent(OrderInputActivity.this,PaySuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        WxPay pay = bean.getData();
                        pay(pay);
                    }
                }
            }
        }, new Gson().toJson(bean));


    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void pay(WxPay pay) {
        // The app id comes from the server reply and is registered before sendReq hands the
        // request to the WeChat app. Every PayReq field, sign included, is copied as received.
        // Nothing here waits for or reads the payment result.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, pay.getAppid());
        msgApi.registerApp(pay.getAppid());
        PayReq request = new PayReq();
        request.appId = pay.getAppid();
        request.partnerId = pay.getPartnerid();
        request.prepayId = pay.getPrepayid();
        request.packageValue = pay.getPackageValue();
        request.nonceStr = pay.getNoncestr();
        request.timeStamp = pay.getTimestamp();
        request.sign = pay.getSign();
        msgApi.sendReq(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is reread on each resume, so changes made while another screen was on top show
        // on return. refresh dereferences it, so a null currentUser throws.
        user = MyApplication.getInstance().currentUser;
        refresh();
    }

    private void refresh() {
        name.setText("收货人："+address.getUserName());
        phone.setText(address.getUserPhone());
        addressstr.setText(address.getProvinceAddress()+address.getCityAddress()+address.getAreaAddress()+address.getDetailedAddress());
        goodsnum.setText("共"+order.getGnumber()+"件商品   合计：");
        // List total is quantity times unit price; the *10/10 leaves the product unchanged. For
        // example, 3 items at 20 give 3*20*10/10 = 60, shown as ￥60.0. The actual and due amounts
        // come from the server's orderMoney instead.
        float price = order.getGnumber()*goods.getGoodsMoney()*10/10;
        allprice.setText("￥"+price);
        level.setText(levelNames[user.getUserLevel()]);
        actualprice.setText("￥"+order.getOrderMoney());
        zouyun.setText("走运值："+goods.getGoodsLuckValue());
        needtopay.setText("￥"+order.getOrderMoney());
        // The adapter takes a list, so the single goods item is wrapped in a one-element list and
        // the quantity is passed separately.
        List<Goods> datas = new ArrayList<>();
        datas.add(goods);

        adapter.setGoodsAndCount(datas,order.getGnumber());

    }
}
