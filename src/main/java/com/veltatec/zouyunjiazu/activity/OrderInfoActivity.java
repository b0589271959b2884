/*
 * Shows one order's details: goods, quantity, amounts, payment time, order number, status and
 * delivery address. initParms takes the Address, Goods and OrderBean from the launch bundle under
 * the ADDRESS, GOODS and ORDER keys. initView binds the views and a three-step shipping indicator,
 * and doBusiness calls refresh to fill them. refresh needs all three objects and every view it
 * writes to, so it depends on both of those methods having run first.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;

import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.OrderBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.view.stepview.HorizontalStepView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

public class OrderInfoActivity extends BaseActivity {
    public User user;
    public Address address;
    public Goods goods;
    public OrderBean order;
    public TextView title;
    public TextView num;
    public TextView text1;
    public TextView price;
    public TextView name;
    public TextView addressstr;
    public TextView needtopay;
    public TextView paymoney;
    public TextView paytime;
    public TextView ordernum;
    public TextView status;
    public TextView phone;
    public TextView integral;
    public ImageView productImage;
    public TextView cancleorder;
    /**
     * Bundle keys the launching screen must use for the three serialized objects.
     */
    public static String ADDRESS = "address";
    public static String GOODS = "goods";
    public static String ORDER = "order";

    /**
     * Copies order, goods and address fields into the bound views. Amounts become text through
     * plain string concatenation.
     */
    private void refresh() {
        int payStatus = order.getPayStatus();
        int sellerStatus = order.getSellerStatus();
        // Pay status 1 sets the awaiting-payment text and shows the cancel button; any other value
        // hides the button.
        if (payStatus == 1) {
            status.setText("等待买家付款");
            cancleorder.setVisibility(View.VISIBLE);
        } else {
            cancleorder.setVisibility(View.GONE);
        }
        // Pay status 2 picks the text from the seller status: 0 gives awaiting shipment, any other
        // value gives shipped. For example, payStatus 2 with sellerStatus 1 shows "已发货" and hides
        // cancel. Values other than 1 and 2 leave the status text as the layout set it.
        if (payStatus == 2) {
            if (sellerStatus == 0) {
                status.setText("等待发货");
            } else {
                status.setText("已发货");
            }
        }
        title.setText(goods.getGoodsName());
        price.setText(goods.getGoodsMoney() + "");
        num.setText("X" + order.getGnumber());
        // For a gnumber of 3 this reads "共3件商品  合计：", and the total follows in needtopay.
        text1.setText("共" + order.getGnumber() + "件商品  合计：");
        needtopay.setText(order.getOrderMoney() + "");
        paymoney.setText(order.getOrderMoney() + "");
        // DateUtils converts modifyDate to text, which is joined to modifyTime with a single
        // space.
        paytime.setText(DateUtils.getLongToString(order.getModifyDate()) + " " + order.getModifyTime());
        ordernum.setText(order.getOtrandNo());
        Glide.with(this)
                .load(goods.getGoodsPictureUrl1())
                .into(productImage);
        name.setText("收货人：" + address.getUserName());
        phone.setText(address.getUserPhone());
        // Province, city, area and detailed address are joined with no separator between them.
        addressstr.setText(address.getProvinceAddress() + address.getCityAddress() + address.getAreaAddress() + address.getDetailedAddress());
    }

    @Override
    public void doBusiness(Context mContext) {
        refresh();
    }

    @Override
    public void initParms(Bundle parms) {
        // A null bundle leaves address, goods and order all null.
        if (parms != null) {
            address = (Address) parms.getSerializable(ADDRESS);
            goods = (Goods) parms.getSerializable(GOODS);
            order = (OrderBean) parms.getSerializable(ORDER);
        }
    }

    @Override
    public void initView(View layout) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.transparentNavigationBar();
        statusBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("订单详情");
        status = (TextView) findViewById(R.id.status);
        productImage = (ImageView) findViewById(R.id.goods_pic);
        cancleorder = findViewById(R.id.cancleorder);
        title = findViewById(R.id.title);
        num = findViewById(R.id.num);
        text1 = findViewById(R.id.text1);
        needtopay = findViewById(R.id.needtopay);
        paymoney = findViewById(R.id.paymoney);
        paytime = findViewById(R.id.paytime);
        ordernum = findViewById(R.id.ordernum);
        integral = findViewById(R.id.integral);
        price = findViewById(R.id.price);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        addressstr = findViewById(R.id.address);

        HorizontalStepView stepView = (HorizontalStepView) findViewById(R.id.stepview);

        List<String> list = new ArrayList<>();
        list.add("已发货");
        list.add("运输中");
        list.add("已签收");
        stepView.setDownDatas(list);
        // The step labels and the progress value are fixed here and are not taken from the order's
        // status.
        stepView.setCurrentProgress(2);
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_order_info;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
