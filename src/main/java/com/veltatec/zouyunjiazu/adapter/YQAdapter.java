/*
 * Binds YQEntity items into item_yaoqing rows: the name, phone and time are copied into text
 * views, and the image URL is loaded into a RoundedImageView by Picasso.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.YQEntity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class YQAdapter extends BaseQuickAdapter<YQEntity,BaseViewHolder> {

    private Activity mActivity;
    private List<YQEntity> mEntities;
    public YQAdapter(Activity activity, List<YQEntity> entities) {
        super(R.layout.item_yaoqing, entities);
        this.mActivity = activity;
        this.mEntities = entities;
    }


    @Override
    protected void convert(BaseViewHolder holder, YQEntity data) {
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(data.getPhone());
        ((TextView) holder.getView(R.id.tv_time)).setText(data.getTime());
        // Picasso loads asynchronously, so the image appears after binding returns; calling into()
        // on a reused view replaces any load still pending for that view.
        Picasso.with(mActivity).load(data.getImgUrl()).into(((RoundedImageView) holder.getView(R.id.iv_img)));
    }


}
