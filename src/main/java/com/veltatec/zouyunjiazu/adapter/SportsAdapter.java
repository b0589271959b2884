/*
 * Binds SportsEntity items into item_sports_recycle rows, each holding three alternative layouts:
 * one big image, three images, or one small image. The standby1 field picks the layout to show,
 * and the other two are set GONE. Only the shown layout's title, images and time text are filled.
 * Picasso loads the images from entries of getPreviewImg, using the activity as context.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.SportsEntity;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SportsAdapter extends BaseQuickAdapter<SportsEntity, BaseViewHolder> {
    private Activity activity;
    public SportsAdapter(Activity activity, List<SportsEntity> data) {
        super(R.layout.item_sports_recycle, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SportsEntity item) {
        LinearLayout llOneBig=helper.getView(R.id.ll_one_big);
        LinearLayout llOneSmall=helper.getView(R.id.ll_one_small);
        LinearLayout llThree=helper.getView(R.id.ll_three);
        FrameLayout bannerContainer=helper.getView(R.id.banner_container);
        // standby1 picks the layout: "1" uses ll_one_big, "2" ll_three, "3" ll_one_small. Any other
        // value, null included, leaves all three containers as the row was last bound.
        switch (item.getStandby1() == null ? "" : item.getStandby1()){
            // Needs at least one preview image; an empty list makes get(0) throw.
            case "1":
                llOneBig.setVisibility(View.VISIBLE);
                llOneSmall.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                TextView tvTitle1=helper.getView(R.id.tv_title1);
                tvTitle1.setText(item.getTitle());
                RoundedImageView ivImg1=helper.getView(R.id.iv_img1);
                Picasso.with(activity).load(item.getPreviewImg().get(0)).into(ivImg1);
                TextView tvDetail1=helper.getView(R.id.tv_detail1);
                // The detail line shows the item's time.
                tvDetail1.setText(item.getTime());
                break;
            // Needs at least three preview images, loaded in order into iv_img31, iv_img32 and
            // iv_img33. With only two, get(2) throws.
            case "2":
                llOneBig.setVisibility(View.GONE);
                llOneSmall.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                TextView tvTitle3=helper.getView(R.id.tv_title3);
                tvTitle3.setText(item.getTitle());
                RoundedImageView ivImg31=helper.getView(R.id.iv_img31);
                RoundedImageView ivImg32=helper.getView(R.id.iv_img32);
                RoundedImageView ivImg33=helper.getView(R.id.iv_img33);
                Picasso.with(activity).load(item.getPreviewImg().get(0)).into(ivImg31);
                Picasso.with(activity).load(item.getPreviewImg().get(1)).into(ivImg32);
                Picasso.with(activity).load(item.getPreviewImg().get(2)).into(ivImg33);
                TextView tvDetail3=helper.getView(R.id.tv_detail3);
                tvDetail3.setText(item.getTime());
                break;
            // Same shape as case "1" but in the small layout. The views with a 2 suffix belong to
            // case "3", and those with a 3 suffix belong to case "2".
            case "3":
                llOneBig.setVisibility(View.GONE);
                llOneSmall.setVisibility(View.VISIBLE);
                llThree.setVisibility(View.GONE);
                TextView tvTitle2=helper.getView(R.id.tv_title2);
                tvTitle2.setText(item.getTitle());
                RoundedImageView ivImg2=helper.getView(R.id.iv_img2);
                Picasso.with(activity).load(item.getPreviewImg().get(0)).into(ivImg2);
                TextView tvDetail2 =helper.getView(R.id.tv_detail2);
                tvDetail2.setText(item.getTime());
                break;
            default:break;
        }




    }
}
