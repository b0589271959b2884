/*
 * Shows a step-count ranking in item_steps_recy rows with a rank number, name, step count and
 * avatar. The first row's steps are highlighted and the last row's divider is hidden.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.RanksEntity;

import java.util.List;

public class StepsRanksAdapter extends BaseQuickAdapter<RanksEntity, BaseViewHolder> {
    private Activity activity;
    private List<RanksEntity> ranks;
    public StepsRanksAdapter(Activity activity, List<RanksEntity> data) {
        super(R.layout.item_steps_recy, data);
        this.activity=activity;
        this.ranks=data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RanksEntity item) {
        TextView tvCount=helper.getView(R.id.tv_count);
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvSteps=helper.getView(R.id.tv_steps);
        TextView tvLine=helper.getView(R.id.tvLine);
        // The rank comes from the position, not from the item, so the number shown follows list
        // order; position 0 shows 1.
        tvCount.setText(""+(helper.getPosition()+1));
        tvName.setText(item.getName());
        tvSteps.setText(""+item.getSteps());
        RoundedImageView ivPeople=helper.getView(R.id.iv_people);
        // getUrl is parsed as an integer and passed to Glide as a resource id. A non-numeric
        // string makes Integer.valueOf throw NumberFormatException.
        Glide.with(activity ).load(Integer.valueOf(item.getUrl())).into(ivPeople);
        if (helper.getPosition()==ranks.size()-1){
            tvLine.setVisibility(View.GONE);
        }else {
            tvLine.setVisibility(View.VISIBLE);
        }
        // Only position 0 gets #F19318 for its steps; all other rows get #01C360. The colour is
        // reset on each bind.
        if (helper.getPosition()==0){
            tvSteps.setTextColor(Color.parseColor("#F19318"));
        }else {
            tvSteps.setTextColor(Color.parseColor("#01C360"));
        }
    }
}
