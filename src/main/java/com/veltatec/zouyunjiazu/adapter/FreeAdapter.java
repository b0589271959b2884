/*
 * Shows free goods in item_free_recy rows with a Glide-loaded image, name, price, the zyz value
 * and the sales count; it attaches no click handling.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.RMGoodsEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class FreeAdapter extends BaseQuickAdapter<RMGoodsEntity, BaseViewHolder>{

    private Activity activity;

    public FreeAdapter(Activity activity, List<RMGoodsEntity> list){
        super(R.layout.item_free_recy, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, RMGoodsEntity item) {
        ImageView ivGood =holder.getView(R.id.iv_good);
        TextView tvName =holder.getView(R.id.tv_name);
        TextView tvMoney =holder.getView(R.id.tv_money);
        TextView tvZyz =holder.getView(R.id.tv_zyz);
        TextView tvSales =holder.getView(R.id.tv_sales);

        // Glide gets the application context from App, so the load follows the application
        // lifecycle rather than the activity's, unlike the other adapters here.
        Glide.with(App.getContext())
                .load(item.getUrl())
                .into(ivGood);
        tvName.setText(item.getName());
        // Money is shown exactly as given, with no currency prefix.
        tvMoney.setText(item.getMoney());
        tvZyz.setText("走运值："+item.getZyz());
        tvSales.setText("销量："+item.getSales());

    }
}
