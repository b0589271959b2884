/*
 * Fills item_heart2_recy rows from HeartClassEntity items: a Picasso-loaded image from the item's
 * URL, the name, two detail lines and the money text. Each convert call rewrites every view from
 * the item alone, so a recycled row never keeps an earlier item's values.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.HeartClassEntity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class HeartClassAdapter extends BaseQuickAdapter<HeartClassEntity, BaseViewHolder> {
    private Activity activity;
    private List<HeartClassEntity> entities;
    public HeartClassAdapter(Activity activity, List<HeartClassEntity> data) {
        super(R.layout.item_heart2_recy, data);
        this.activity=activity;
        this.entities=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeartClassEntity item) {
        RoundedImageView ivHeartClass=helper.getView(R.id.iv_heart_class);
        TextView tvHeartName=helper.getView(R.id.tv_heartName_class);
        TextView tvHeartDetail=helper.getView(R.id.tv_heartDetail_class);
        TextView tvHeartDetail2=helper.getView(R.id.tv_heartDetail2_class);
        TextView tvHeartMoney=helper.getView(R.id.tv_heartMoney_class);
        // The image request starts before the texts are set, but Picasso loads asynchronously, so
        // the texts usually appear before the picture.
        Picasso.with(App.getContext()).load(item.getUrl()).into(ivHeartClass);
        tvHeartName.setText(item.getName());
        tvHeartDetail.setText(item.getDetail1());
        tvHeartDetail2.setText(item.getDetail2());
        tvHeartMoney.setText(item.getMoney());
    }
}
