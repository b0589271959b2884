/*
 * Shows collected goods in item_collect_recy rows: a rounded image loaded through Glide, with the
 * zhanweifu drawable as both placeholder and error image, plus name, price, detail, the zyz value
 * and the sales count. It only renders each RMGoodsEntity and attaches no click handling.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.RMGoodsEntity;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<RMGoodsEntity, BaseViewHolder>{

    private Activity activity;

    public CollectAdapter(Activity activity, List<RMGoodsEntity> list) {
        super(R.layout.item_collect_recy, list);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, RMGoodsEntity item) {
        RoundedImageView ivGood =holder.getView(R.id.iv_good);
        TextView tvName =holder.getView(R.id.tv_name);
        TextView tvMoney =holder.getView(R.id.tv_money);
        TextView tvDetail =holder.getView(R.id.tv_detail);
        TextView tvZyz =holder.getView(R.id.tv_zyz);
        TextView tvSales =holder.getView(R.id.tv_sales);

        //注意，在activity里面使用时，调用Glide.with()；在fragment里面使用时，调用Glide.with(this)【this是在fragment里面的】
        Glide.with(activity)
                .load(item.getUrl())
                .apply(new RequestOptions().error(R.drawable.zhanweifu))//此处可以叫其它加载失败时的图片
                .apply(new RequestOptions().placeholder(R.drawable.zhanweifu))//此处可以叫其它加载前的图片
                .into(ivGood);
        tvName.setText(item.getName());
        tvDetail.setText(item.getDetail());
        // Money goes straight into setText, so getMoney must already be formatted for display.
        tvMoney.setText(item.getMoney());
        // Only a money string exactly equal to "0" hides the detail line; any other text, such as
        // "0.00", keeps it visible.
        if(item.getMoney().equals("0")){
            tvDetail.setVisibility(View.GONE);
        }else {
            tvDetail.setVisibility(View.VISIBLE);
        }
        // Labels are prefixed by concatenation, so a null value would appear as the text "null".
        tvZyz.setText("走运值："+item.getZyz());
        tvSales.setText("销量："+item.getSales());


    }
}
