/*
 * Binds each HeartZQEntity into an item_heart_recy row, filling name, detail and money text and
 * loading the item's image URL with Picasso through the application context. The constructor keeps
 * the same list it hands to the superclass, so convert can compare a row's position with that
 * list's size.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.HeartZQEntity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class HeartAdapter2 extends BaseQuickAdapter<HeartZQEntity, BaseViewHolder> {
    private Activity activity;
    private List<HeartZQEntity> entities;
    public HeartAdapter2(Activity activity, List<HeartZQEntity> data) {
        super(R.layout.item_heart_recy, data);
        this.activity=activity;
        this.entities=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeartZQEntity item) {
        TextView zqLine=helper.getView(R.id.zq_line);
        // Hides the zq_line divider only on the last row. With three entities, position 2 gets
        // GONE and positions 0 and 1 get VISIBLE. Both branches set visibility because rows are
        // recycled and would otherwise keep an earlier state.
        if (entities.size()-1==helper.getPosition()){
            zqLine.setVisibility(View.GONE);
        }else {
            zqLine.setVisibility(View.VISIBLE);
        }
        TextView tvZqName=helper.getView(R.id.tv_zq_name);
        TextView tvZqDetail=helper.getView(R.id.tv_zq_detail);
        TextView tvZqMoney=helper.getView(R.id.tv_zq_money);
        RoundedImageView ivZq2=helper.getView(R.id.iv_zq2);
        tvZqName.setText(item.getName());
        tvZqDetail.setText(item.getDetail());
        tvZqMoney.setText(item.getMoney());
        Picasso.with(App.getContext()).load(item.getUrl()).into(ivZq2);
    }
}
