/*
 * Lists the goods of one order in item_mine_good rows: a Glide-loaded image, name, price and a
 * count prefixed with "×". A separator view divides the rows and is hidden on the last one.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.OrderEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class GoodAdapter extends BaseQuickAdapter<OrderEntity.goodDetail, BaseViewHolder> {

    private Activity activity;
    private List<OrderEntity.goodDetail> details;

    public GoodAdapter(Activity activity, List<OrderEntity.goodDetail> datas) {
        super(R.layout.item_mine_good, datas);
        this.activity = activity;
        this.details = datas;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, OrderEntity.goodDetail item) {
       TextView viewLine=holder.getView(R.id.line);
        ImageView ivImg =holder.getView(R.id.iv_img);
        TextView tvName =holder.getView(R.id.tv_good_name);
        TextView tvCount =holder.getView(R.id.tv_good_count);
        TextView tvMoney =holder.getView(R.id.tv_good_money);
        // details is the same list given to super. With 3 goods, positions 0 and 1 show the line
        // and position 2 hides it.
        if(holder.getPosition() == details.size()-1){
            viewLine.setVisibility(View.GONE);
        }else {
            viewLine.setVisibility(View.VISIBLE);
        }
        tvName.setText(item.getName());
        // Appending "" lets a non-String price be shown as text.
        tvMoney.setText(item.getGoodMoney()+"");
        tvCount.setText("×"+item.getGoodCount());
        Glide.with(activity)
                .load(item.getImgUrl())
                .into(ivImg);
    }
}
