/*
 * Binds JKEntity items into item_jk_recy rows, showing each item's name and a preview image that
 * Picasso loads from its URL.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.JKEntity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class JKAdapter extends BaseQuickAdapter<JKEntity, BaseViewHolder> {
    private Activity activity;
    public JKAdapter(Activity activity, List<JKEntity> data) {
        super(R.layout.item_jk_recy, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JKEntity item) {
        TextView tvJkName=helper.getView(R.id.tv_jk_name);
        TextView tvJkDetail=helper.getView(R.id.tv_jk_detail);
        ImageView ivPreview=helper.getView(R.id.iv_preview);
        tvJkName.setText(item.getName());
        // The detail line does not come from the item: every row shows the same fixed literal.
        tvJkDetail.setText("走运家族");
        Picasso.with(App.getContext()).load(item.getUrl()).into(ivPreview);
    }
}
