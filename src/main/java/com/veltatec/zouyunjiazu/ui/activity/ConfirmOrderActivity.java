/*
 * Shows the order confirmation screen: it builds a list of goods from the launching intent (one
 * item under "good" or several under "goods"), totals their price, and lets the user choose
 * between pickup at a club and delivery to an address. goodList is shared by the RecyclerView
 * adapter, the count callbacks and the commit step, which passes it to PayActivity together with
 * the chosen club or address. Address and club choices come back through onActivityResult under
 * request codes 3333 and 4444. initView must run before initData, because initData notifies the
 * adapter that initView creates.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.ConfirmGoodAdapter;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.CartChangeListener;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.AddressEntity;
import com.veltatec.zouyunjiazu.entity.ClubEntity;
import com.veltatec.zouyunjiazu.entity.ConfirmGoodEntity;
import com.veltatec.zouyunjiazu.entity.GoodEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.util.ArrayList;
import java.util.Collection;

import okhttp3.MediaType;

import retrofit2.Response;

/**
 * 描述：确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.rel_add_address)
    RelativeLayout haveAddress;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.iv_preview)
    ImageView preview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_goodCode)
    TextView tvGoodCode;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_yf)
    TextView tvYF;
    @BindView(R.id.tv_total_money2)
    TextView tvTotalMoney2;
    @BindView(R.id.iv_moren)
    ImageView iv_moren;

    @BindView(R.id.tv_pca)
    TextView tv_pca;
    @BindView(R.id.tv_distract)
    TextView distract;
    @BindView(R.id.tv_name_and_phone)
    TextView nameAndphone;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.recycler_confirm)
    RecyclerView recyclerView;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    /**
     * Unit price of the single good from the "good" extra; the tv_add and tv_jian handlers
     * multiply it by goodCount. It stays 0.0 when only "goods" was passed.
     */
    private double price;
    private ConfirmGoodAdapter adapter;
    private int deliveryType = 0;//交付方式：0自取 1邮寄
    /**
     * True once an address has arrived, either from the launching intent or from the address-list
     * result; the ll_yj branch uses it to choose between showing the address block and the prompt.
     */
    private boolean hasAddress = false;
    /**
     * Quantity used by the single-good buttons and by createOrder; starts at 1, and tv_jian
     * refuses to take it below 1.
     */
    private int goodCount = 1;
    private GoodEntity good;
    private AddressEntity address = null;
    /**
     * Club chosen for pickup; null until a result arrives under 4444, and commit in pickup mode
     * will not proceed while it is null.
     */
    private ClubEntity club = null;

    /**
     * Items shown by the adapter and sent to PayActivity; the adapter holds this same list
     * instance, so items are added in place and followed by notifyDataSetChanged rather than the
     * list being replaced.
     */
    private ArrayList<ConfirmGoodEntity> goodList = new ArrayList<>();
    /**
     * Records whether goodList was filled from the "goods" extra (true) or the "good" extra
     * (false).
     */
    private boolean isMultiGoods = false;

    /**
     * 生成订单
     */
    private void createOrder() {
        // 添加loading提示页面
        Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("订单生成中");

        // Reads address and good directly, so both must be non-null here; goodCount and the remark
        // text are taken as they stand when the call starts.
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken("" + SPUtils.get(App.getContext(), "token", ""));
        body.setAid(address.getAid());//地址id
        body.setGoodsNum(goodCount);//商品数量
        body.setGoodsRemarks(edit_content.getText().toString());//商品备注
        body.setGoodsId(good.getGoodsId());//商品id
        entity.setRequestBody(body);

        // Serialises the wrapper with fastjson and sends it as a UTF-8 JSON body.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                com.alibaba.fastjson.JSON.toJSONString(entity));
        ApiClient.getInstance().createOrder(requestBody)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        try {
                            // The loading dialog is closed on every path: success, a non-success
                            // status, an exception while parsing, and a network error.
                            dialog.dismiss();
                            // Converts the payload to a fastjson JSONObject so status.statusCode
                            // and data can be read by key; if the status object is absent the next
                            // reads throw and the catch below runs.
                            JSONObject responseObject = (JSONObject) JSON.toJSON((Object) response.body().getResponseBody());
                            JSONObject status = responseObject.getJSONObject("status");
                            String statusCode = status.getString("statusCode");
                            // Only the status code "000000" is treated as success; the server's
                            // orderMoney and otrandNo are then passed to PayActivity, and this
                            // screen finishes so Back does not return to it.
                            if ("000000".equals(statusCode)) {
                                JSONObject object = responseObject.getJSONObject("data");
                                ToastUtils.showToast(ConfirmOrderActivity.this, "生成订单成功~");
                                Intent intent = new Intent(ConfirmOrderActivity.this, PayActivity.class);
                                intent.putExtra("money", object.getDoubleValue("orderMoney"));
                                intent.putExtra("orderId", object.getString("otrandNo"));
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "生成订单失败~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onError(Throwable e) {
                        // A network or callback failure only closes the dialog; no message is
                        // shown from this method.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void setListen() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Registers this activity in AppActivityManager under the key "detail".
        AppActivityManager.putActivity("detail", this);
        Intent intent = getIntent();
        // Single-good flow: copies the GoodEntity fields into a ConfirmGoodEntity so the adapter
        // sees the same item type as in the multi-good flow.
        if (intent.hasExtra("good")) {
            isMultiGoods = false;
            good = (GoodEntity) getIntent().getSerializableExtra("good");
            ConfirmGoodEntity entity = new ConfirmGoodEntity();
            entity.setgID(good.getGoodsId());
            entity.setGoodCount(good.getCount());
            entity.setGoodName(good.getName());
            entity.setFreight(good.getFreight());
            entity.setGoodUrl(good.getUrl());
            entity.setMoney(good.getUnit());
            price = good.getUnit();
            goodList.add(entity);
            adapter.notifyDataSetChanged();

            double total;
            double money = goodList.get(0).getMoney();
            double goodCount = goodList.get(0).getGoodCount();
            total = (money * goodCount);
            // Rounds to two decimals through cents: 19.99 × 3 gives about 59.970000000000006, ×
            // 100 rounds to 5997, and / 100.0 gives 59.97.
            total = Math.round(total * 100) / 100.0;
            tvTotalMoney.setText("¥ " + total);
            // A zero goods total shows the freight string in the second total field instead of
            // 0.0; otherwise the rounded total is shown there without the currency sign.
            if (total == 0.00) {
                tvTotalMoney2.setText(good.getFreight());
            } else {
                tvTotalMoney2.setText("" + total);
            }
            tvYF.setText("¥ " + good.getFreight());
        }

        // Multi-good flow: sums price × count over every item, then rounds as above. If both
        // extras are present, these items are appended to the same list and this total covers all
        // of them.
        if (intent.hasExtra("goods")) {
            double total = 0.00;
            isMultiGoods = true;
            goodList.addAll((Collection<ConfirmGoodEntity>) getIntent().getSerializableExtra("goods"));
            adapter.notifyDataSetChanged();
            for (int i = 0; i < goodList.size(); i++) {
                double money = goodList.get(i).getMoney();
                double goodCount = goodList.get(i).getGoodCount();
                total += (money * goodCount);
            }
            total = Math.round(total * 100) / 100.0;
            tvTotalMoney.setText("¥ " + total);
            tvTotalMoney2.setText("" + total);
        }
        // An address extra starts the screen in delivery mode (deliveryType 1) with the address
        // block filled; without one it starts in pickup mode with the club prompt shown.
        if (intent.hasExtra("address")) {
            address = (AddressEntity) intent.getSerializableExtra("address");
            hasAddress = true;
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            haveAddress.setVisibility(View.VISIBLE);
            deliveryType = 1;
            tv_pca.setText(address.getProvince() + address.getCity() + address.getArea());
            distract.setText(address.getDetailedAddress());
            nameAndphone.setText(address.getUserName() + "  " + address.getPhone());
        } else {
            hasAddress = false;
            deliveryType = 0;
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            haveAddress.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
            tv_noData.setText("请选择俱乐部地址");
        }

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is created only once and bound to goodList; its callbacks receive an item
        // position and that item's new count.
        if (adapter == null) {
            adapter = new ConfirmGoodAdapter(this, goodList, new CartChangeListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void setAdd(int count, int totalCount) {
                    // Writes the new count back into the shared list item, then shows only that
                    // item's price times the new count, unrounded, in both total fields.
                    goodList.get(count).setGoodCount(totalCount);
                    tvTotalMoney.setText("¥ " + goodList.get(count).getMoney() * totalCount);
                    tvTotalMoney2.setText("" + goodList.get(count).getMoney() * totalCount);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void setJian(int count, int totalCount) {
                    goodList.get(count).setGoodCount(totalCount);
                    tvTotalMoney.setText("¥ " + goodList.get(count).getMoney() * totalCount);
                    tvTotalMoney2.setText("" + goodList.get(count).getMoney() * totalCount);
                }

                @Override
                public void select(int parPosition) {

                }
            });
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Change animations are turned off so a count update redraws the row in place instead of
        // cross-fading it.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) itemAnimator;
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker leaves the current address or
        // club untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 3333 is the request code used by both address-list launches in onViewClicked.
                case 3333:
                    address = null;
                    address = (AddressEntity) data.getSerializableExtra("address");
                    // A null address in the result leaves the old views showing, but the address
                    // field has already been cleared, so commit in delivery mode will then ask for
                    // an address again.
                    if (address != null) {
                        hasAddress = true;
                        haveAddress.setVisibility(View.VISIBLE);
                        tv_noData.setVisibility(View.GONE);
                        tv_pca.setText(address.getProvince() + address.getCity() + address.getArea());
                        distract.setText(address.getDetailedAddress());
                        nameAndphone.setText(address.getUserName() + "  " + address.getPhone());
                    }
                    break;
                // 4444 comes from the club picker opened from tv_noData in pickup mode; the chosen
                // club's name replaces the prompt text.
                case 4444:
                    //俱乐部选择结果
                    club = null;
                    club = (ClubEntity) data.getSerializableExtra("club");
                    if (club != null) {
                        tv_noData.setText(club.getClubName());
                    }
                    break;
            }
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_order;
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("填写订单").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.rel_add_address,R.id.ll_yj,R.id.tv_noData,R.id.ll_zq,R.id.tv_add, R.id.tv_jian, R.id.tv_commit})
    public void onViewClicked(View view) {
        // When ScreenUtil.isFastClick() reports true, the tap is dropped before any branch runs.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Pickup mode: hides the address block and shows either the chosen club's name or the
            // club prompt.
            case R.id.ll_zq:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                tv_noData.setVisibility(View.VISIBLE);
                haveAddress.setVisibility(View.GONE);
                if (club != null) {
                    tv_noData.setText(club.getClubName());
                } else {
                    tv_noData.setText("请选择俱乐部地址");
                }
                deliveryType = 0;
                break;
            // Delivery mode: shows the address block if an address is known, otherwise a prompt to
            // pick one.
            case R.id.ll_yj:
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                if (hasAddress) {
                    tv_noData.setVisibility(View.GONE);
                    haveAddress.setVisibility(View.VISIBLE);
                } else {
                    tv_noData.setVisibility(View.VISIBLE);
                    haveAddress.setVisibility(View.GONE);
                    tv_noData.setText("请选择收货地址");
                }
                deliveryType = 1;
                break;
            // Tapping the address block opens the address list with the current address, awaiting
            // the result under 3333.
            case R.id.rel_add_address:
                Intent mIntent = new Intent(ConfirmOrderActivity.this, AddressListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                mIntent.putExtras(bundle);
                startActivityForResult(mIntent, 3333);
                break;
            case R.id.tv_add:
                // Single-good quantity: the total is goodCount × price, so 3 × 12.5 shows "37.5";
                // this path neither rounds nor updates goodList.
                goodCount += 1;
                tvCount.setText("" + goodCount);
                tvTotalMoney.setText("" + goodCount * price);
                tvTotalMoney2.setText("" + goodCount * price);
                break;
            case R.id.tv_jian:
                // The count cannot drop below 1; at 1 the toast is shown and nothing changes.
                if (goodCount == 1) {
                    Toast.makeText(App.getContext(), "亲，数量不能再减了~", Toast.LENGTH_SHORT).show();
                    return;
                }
                goodCount -= 1;
                tvCount.setText("" + goodCount);
                tvTotalMoney.setText("" + goodCount * price);
                tvTotalMoney2.setText("" + goodCount * price);
                break;
            case R.id.tv_commit:
                // Commit forwards goodList, the remark and either the club (pickup) or the address
                // (delivery) to PayActivity, and this screen stays open beneath it.
                if (deliveryType == 0) {
                    if (club != null) {
                        Intent mIntent2 = new Intent(this, PayActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("goods", goodList);
                        bundle2.putSerializable("club", club);
                        bundle2.putString("remark", edit_content.getText().toString());

                        mIntent2.putExtras(bundle2);
                        startActivity(mIntent2);
                    } else {
                        ToastUtils.showToast(App.getContext(), "请选择俱乐部地址~");
                    }
                } else {
                    if (address != null) {
                        Intent mIntent2 = new Intent(this, PayActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("goods", goodList);
                        bundle2.putSerializable("address", address);
                        bundle2.putString("remark", edit_content.getText().toString());
                        mIntent2.putExtras(bundle2);
                        startActivity(mIntent2);
                    } else {
                        ToastUtils.showToast(App.getContext(), "请选择收货人地址~");
                    }
                }
                break;
            case R.id.tv_noData:
                // The prompt opens the picker that matches the current mode: the club list for
                // pickup (4444) or the address list for delivery (3333).
                if (deliveryType == 0) {
                    startActivityForResult(new Intent(this, ClubSelectActivity.class).putExtra("confirm", true), 4444);
                } else {
                    startActivityForResult(new Intent(this, AddressListActivity.class), 3333);
                }
                break;
        }
    }
}
