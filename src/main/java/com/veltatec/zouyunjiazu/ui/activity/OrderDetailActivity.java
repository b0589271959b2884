/*
 * Shows one order passed as a serialized OrderEntity in the "goods" extra. initData fills the
 * goods list, recipient, totals and time, then uses the "type" extra (order status 0 to 3) to
 * label the status and set up the bottom button. Through onViewClicked that button either dials
 * the service line after a phone-permission check (status 1) or posts a confirm-receipt request
 * (other statuses). A successful confirmation sets confirmed, and leaving by the title icon or the
 * back key then posts "confirm" on the default EventBus.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.GoodAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.OrderEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.recycler_order)
    RecyclerView recycler_order;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_orderTime)
    TextView tv_orderTime;
    @BindView(R.id.tv_havePayed)
    TextView tv_havePayed;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rel_bottom)
    RelativeLayout rel_bottom;
    @BindView(R.id.tv_1)
    TextView tv_1;

    private double totalMoney=0;
    private double goodsTotal=0;
    private String time;
    /**
     * Adds 12 for each item priced 0; shown as the freight text.
     */
    private int freight=0;
    private OrderEntity order;
    private int type;
    private String address;
    private String userName;
    private String userPhone;
    /**
     * Set only by a successful confirm-receipt response and read on exit to decide whether to post
     * "confirm".
     */
    private boolean confirmed=false;

    /*
    * 确认收货
    * */
    private void applyStatusBar() {
        // Sends the stored order's number plus the saved token to confirmReceive, so order must
        // already have been set from the "goods" extra.
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();

        requestBody.setToken(""+ SPUtils.get(App.getContext(),"token",""));
        requestBody.setOtrandNo(order.getOtrandNo());

        requestBodyEntity.setRequestBody(requestBody);

        RequestBody json = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                , JSON.toJSONString(requestBodyEntity));

        ApiClient.getInstance().confirmReceive(json).enqueue(new BaseCallback<SportsCallBackEntity>(this){
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {

                // A missing body or status ends in the catch, which shows the failure toast.
                try {
                    JSONObject json = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    JSONObject status = json.getJSONObject("status");
                    String s = status.getString("statusCode");
                    // "000000" is the only status code treated as success; success hides the
                    // bottom bar, so the button cannot be pressed again.
                    if ("000000".equals(s)){
                        confirmed=true;
                        rel_bottom.setVisibility(View.GONE);
                        ToastUtils.showToast(OrderDetailActivity.this,"确认成功~");
                    }else {
                        ToastUtils.showToast(OrderDetailActivity.this,"确认失败~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(OrderDetailActivity.this,"确认失败~");
                }
            }

            @Override
            protected void onError(Throwable t) {
                ToastUtils.showToast(OrderDetailActivity.this, "确认失败~");
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {

        Intent intent = getIntent();
        // Without this extra, order stays null and the display block below is skipped.
        if (intent.hasExtra("goods")){
            order =  (OrderEntity) intent.getSerializableExtra("goods");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            GoodAdapter goodAdapter = new GoodAdapter(this, order.getGoodDetails());

            recycler_order.setHasFixedSize(true);
            recycler_order.setNestedScrollingEnabled(false);
            RecyclerView.ItemAnimator itemAnimator = recycler_order.getItemAnimator();
            // fix Recyclerview闪烁问题
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }

            recycler_order.setLayoutManager(layoutManager);
            recycler_order.setAdapter(goodAdapter);
            goodAdapter.notifyDataSetChanged();
        }


        if (order!=null) {

            for (int i=0;i<order.getGoodDetails().size();i++){
                double goodMoney = order.getGoodDetails().get(i).getGoodMoney();
                if (goodMoney==0){
                    freight+=12;
                }
                // freight is a running sum added once per item after the check, so each
                // zero-priced item raises the amount added for itself and every later item.
                // Example: items (10 × 2), (0 × 1), (5 × 1) give freight 0, 12, 12 and totalMoney
                // 20, 32, 49, while goodsTotal ends at 25.
                totalMoney+=order.getGoodDetails().get(i).getGoodCount()*goodMoney+freight;
                goodsTotal+=goodMoney*order.getGoodDetails().get(i).getGoodCount();
                // Recipient, address and time come from the order itself and are read once at the
                // first item; with an empty goods list they stay null.
                if (i==0){
                    time = order.getTime();
                    address = order.getAddress();
                    userName = order.getUserName();
                    userPhone = order.getUserPhone();
                }
            }

            tv_name.setText(userName+"  "+userPhone);
            tv_address.setText(address);
            // The server total is parsed as a number, and amounts of 12 or less display as 0.0.
            // Example: "12" shows ¥ 0.0 and "30.5" shows ¥ 30.5; non-numeric text throws
            // NumberFormatException.
            if (Double.parseDouble(order.getTotalMoney())>12)
                tv_total_money.setText("¥ "+order.getTotalMoney());
            else
                tv_total_money.setText("¥  " +"0.0");
            tv_yf.setText("¥ "+freight);

            tv_orderTime.setText(time);
            tv_havePayed.setText(order.getTotalMoney()+"");
        }
        if (intent.hasExtra("type")){
            // The default of 1 is never used because the key is checked first; with no extra, type
            // stays 0 and no label changes.
            type = intent.getIntExtra("type", 1);
            switch (type){
                case 0:
                    tv_1.setText("待付款");
                    // Statuses 0 and 3 hide the button bar, so only statuses 1 and 2 can reach
                    // onViewClicked.
                    rel_bottom.setVisibility(View.GONE);
                    break;
                case 1:
                    tv_1.setText("待发货");
                    tv_buy.setText("联系催单");
                    break;
                case 2:
                    tv_1.setText("待收货");
                    tv_buy.setText("确认收货");
                    break;
                case 3:
                    tv_1.setText("已完成");
                    rel_bottom.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setTitleBarColor() {

        new TitleBuilder(this).setTitleText("订单详情").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmed) {
                    EventBus.getDefault().post("confirm");
                }
                finish();
            }
        });
    }

    @Override
    public void setListen() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            // 2 is the request code that callService passes when asking for CALL_PHONE.
            case 2:
                // 如果请求被拒绝, grantResults 数组相应位上的结果为 PERMISSION_DENIED，否则为 PERMISSION_GRANTED
                if (grantResults.length > 0 && grantResults[0]  == PackageManager.PERMISSION_GRANTED) {
                    dialPhone("4000000000");
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this,"请手动在设置打开拨打电话权限！");
                }
                break;
        }

    }

    private void callService(){
        //检查是不是有拨号权限
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //申请单个权限
            ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.CALL_PHONE},2);
        }else{
           // Permission is already granted, so dial at once; otherwise dialing waits for
           // onRequestPermissionsResult.
           dialPhone("4000000000");
        }
    }

    /**
     * ACTION_CALL places the call without a dialer step and needs CALL_PHONE; the lint check is
     * suppressed because both callers check or request the permission first.
     */
    @SuppressLint("MissingPermission")
    private void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.tv_buy})
    public void onViewClicked(View view) {

        // Drops a click that ScreenUtil judges too close to the previous one.
        if (ScreenUtil.isFastClick()) return;
        switch (view.getId()){
            case R.id.tv_buy:
                // Status 1 calls the service line; every other status sends a confirm-receipt
                // request.
                if (type==1) callService();
                else applyStatusBar();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same exit path as the title back icon: listeners get "confirm" only after a
            // successful confirmation.
            if (confirmed) {
                EventBus.getDefault().post("confirm");
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
