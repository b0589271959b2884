/*
 * Fills item_shop_goods rows from RMGoodsEntity items: a picture loaded with Glide, plus the name,
 * detail and money texts. The zyz and sales values are shown after fixed label prefixes.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.RMGoodsEntity;

import java.util.List;

public class RMGoodsAdapter extends BaseQuickAdapter<RMGoodsEntity, BaseViewHolder> {
    private Activity activity;
    public RMGoodsAdapter(Activity activity, List<RMGoodsEntity> data) {
        super(R.layout.item_shop_goods, data);
        this.activity=activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RMGoodsEntity item) {
        RoundedImageView ivGood=helper.getView(R.id.iv_good);
        TextView  tvName=helper.getView(R.id.tv_name);
        TextView  tvMoney=helper.getView(R.id.tv_money);
        TextView  tvDetail=helper.getView(R.id.tv_detail);
        TextView  tvZyz=helper.getView(R.id.tv_zyz);
        TextView  tvSales=helper.getView(R.id.tv_sales);
        // The two RequestOptions are applied in turn and merged, so zhanweifu shows while the
        // image loads and stays if the load fails. Glide is bound to the activity, so its requests
        // follow that activity's lifecycle.
        Glide.with(activity).load(item.getUrl()).apply(new RequestOptions().error(R.drawable.zhanweifu)).apply( new RequestOptions().placeholder(R.drawable.zhanweifu)).into(ivGood);
        tvName.setText(item.getName());
        tvDetail.setText(item.getDetail());
        tvMoney.setText(item.getMoney());
        // The zyz and sales values are joined to their labels by string concatenation, so a sales
        // value of 120 shows as the label followed by 120.
        tvZyz.setText("走运值："+item.getZyz());
        tvSales.setText("销量："+item.getSales());
    }
}
