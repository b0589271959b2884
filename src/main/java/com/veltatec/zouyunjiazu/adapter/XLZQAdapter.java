/*
 * Binds XLEntity items into item_xl_recy rows, setting the name text and loading the image from
 * the entity's URL into a RoundedImageView with Picasso.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.XLEntity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class XLZQAdapter extends BaseQuickAdapter<XLEntity,BaseViewHolder> {

    private Activity mActivity;
    private List<XLEntity> mEntities;
    public XLZQAdapter(Activity activity, List<XLEntity> entities) {
        super(R.layout.item_xl_recy, entities);
        this.mActivity = activity;
        this.mEntities = entities;
    }


    @Override
    protected void convert(BaseViewHolder holder, XLEntity data) {
        ((TextView) holder.getView(R.id.tv_detail)).setText(data.getName());
        // The image is loaded with the application-wide context from App rather than the stored
        // activity, so the request is not tied to that activity's context.
        Picasso.with(App.getContext()).load(data.getUrl()).into(((RoundedImageView) holder.getView(R.id.iv_good)));
    }


}
