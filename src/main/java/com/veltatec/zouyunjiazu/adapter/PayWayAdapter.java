/*
 * Lists payment methods in item_pay_way_recy rows and keeps a single choice among them. Row 0 is
 * drawn as selected when bound. A tap tells PayWayListener the position and moves the selected
 * icon to the tapped row. The icons of bound rows are gathered in selectIcons so that a tap can
 * reset all of them at once. Row 4 is enabled or greyed out depending on the amount and balance
 * passed to the constructor.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.PayWayEntity;
import com.veltatec.zouyunjiazu.listeners.PayWayListener;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PayWayEntity, BaseViewHolder> {
    private Activity activity;
    private List<PayWayEntity> payWays;
    /**
     * Each distinct ImageView is added once. Because holders are recycled, the list holds one icon
     * per created holder, not one per item.
     */
    private List<ImageView> selectIcons;
    private PayWayListener selectListener;
    private double amount;
    private double balance;
    public PayWayAdapter(Activity activity, List<PayWayEntity> data,PayWayListener listener,double amount,double balance) {
        super(R.layout.item_pay_way_recy, data);
        this.activity=activity;
        this.payWays=data;
        this.selectIcons=new ArrayList<>();
        this.selectListener=listener;
        this.amount=amount;
        this.balance=balance;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PayWayEntity item) {
        final LinearLayout llPay=helper.getView(R.id.ll_pay);
        TextView tvDetail=helper.getView(R.id.tv_detail);
        tvDetail.setText(item.getDetail());
        TextView tvPayWayName=helper.getView(R.id.tv_name);
        tvPayWayName.setText(item.getName());
        ImageView ivWay=helper.getView(R.id.iv_logo);
        final ImageView editIcon=helper.getView(R.id.iv_edit2);
        if (!selectIcons.contains(editIcon)) {
            selectIcons.add(editIcon);
        }
        TextView tvLine=helper.getView(R.id.tv_line);
        TextView tvInterval=helper.getView(R.id.tv_interval);
        // Separator rules by position: tv_line is hidden at 1, 3 and 4, and tv_interval is shown
        // only at 1 and 3. Position 2, for example, shows the line and no interval.
        if (helper.getPosition() == 1 || helper.getPosition() == 3|| helper.getPosition() == 4) {
            tvLine.setVisibility(View.GONE);
        }else {
            tvLine.setVisibility(View.VISIBLE);
        }
        if (helper.getPosition() == 1 || helper.getPosition() == 3) {
            tvInterval.setVisibility(View.VISIBLE);
        }else {
            tvInterval.setVisibility(View.GONE);
        }
        // A tap changes only the icons. Any later bind of a row redraws its icon from its
        // position, so position 0 shows as selected again and other rows as unselected.
        if (helper.getPosition() == 0){
            editIcon.setImageResource(R.drawable.moren_select);
        }else {
            editIcon.setImageResource(R.drawable.address_unselected);
        }
        Picasso.with(App.getContext()).load(item.getUrl()).into(ivWay);
        // Row 4 is enabled only when amount exceeds 12 and balance exceeds amount; every other row
        // is always enabled with a white background. With amount 20 and balance 30, row 4 is white
        // and enabled. With balance 15, or with amount 10 whatever the balance, it is #EEEEEE and
        // disabled.
        if (amount>12){
            if (balance>amount){
                llPay.setEnabled(true);
                llPay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else {
                if (helper.getPosition() == 4){
                    llPay.setEnabled(false);
                    llPay.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }else {
                    llPay.setEnabled(true);
                    llPay.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        }else {
            if (helper.getPosition() == 4){
                llPay.setEnabled(false);
                llPay.setBackgroundColor(Color.parseColor("#EEEEEE"));
            }else {
                llPay.setEnabled(true);
                llPay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }


        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then every icon in selectIcons is reset. The one
                // of the tapped row gets moren_select.
                selectListener.selectPayWay(helper.getPosition());
                for (int i = 0; i < selectIcons.size(); i++) {
                    if (selectIcons.get(i) == editIcon)
                        selectIcons.get(i).setImageResource(R.drawable.moren_select);
                    else
                        selectIcons.get(i).setImageResource(R.drawable.address_unselected);
                }
            }
        });

    }
}
