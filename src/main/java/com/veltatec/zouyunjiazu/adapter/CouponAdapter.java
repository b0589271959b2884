/*
 * Binds coupons into item_coupon_recy rows and forwards two taps to a CouponActionListener: the
 * select icon calls select and the right image calls toUser. The type "0" or "1" picks the label,
 * unit and right image; any other type sets none of them. Each bind then measures the right image
 * and the type label and gives explicit widths to the name, date and detail views. This lets that
 * text wrap inside the space left of the image. The select icon's visibility and image come from
 * the entity's visible and select flags.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.listeners.CouponActionListener;
import com.veltatec.zouyunjiazu.entity.CouponEntity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder>{

    private Activity activity;
    private CouponActionListener listener;
    private List<CouponEntity> coupons;
    /**
     * Read once in the constructor; every width computed in convert starts from this value.
     */
    private int screenWidth;
    /**
     * A measure spec with no size limit, so measure() reports a view's natural size.
     */
    private int unspecifiedSpec;

    public CouponAdapter(Activity activity, List<CouponEntity> data, CouponActionListener listener) {
        super(R.layout.item_coupon_recy, data);
        this.activity = activity;
        this.coupons = data;
        screenWidth = ScreenUtil.getScreenWidth(activity);
        unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder( BaseViewHolder holder,final int position) {
        // super runs the usual binding, including convert. The select tap is attached afterwards
        // and uses the position passed to this call.
        super.onBindViewHolder(holder, position);//图标点击
        ImageView ivSelect =holder.getView(R.id.iv_select);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured at bind time, while the right-image tap reads
                // holder.getPosition() when it fires.
                listener.select(position);
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder holder, CouponEntity item) {
        LinearLayout llLeft =holder.getView(R.id.ll_left);
        ImageView ivSelect =holder.getView(R.id.iv_select);
        final ImageView ivRight =holder.getView(R.id.iv_right);
        TextView tvName =holder.getView(R.id.tv_name);
        TextView tvType =holder.getView(R.id.tv_type);
        TextView tvDate =holder.getView(R.id.tv_date);
        TextView tvDetail =holder.getView(R.id.tv_detail);
        TextView tvMoney =holder.getView(R.id.tv_money);
        TextView tvUnit =holder.getView(R.id.tv_unit);

        //set文字
        tvName.setText(item.getName());
        tvDate.setText(item.getDate());
        tvDetail.setText(item.getDetail());
        tvMoney.setText(item.getMoney());
        switch (item.getType()){
            case "0":
                tvType.setText("折扣券");
                tvUnit.setText("折");
                ivRight.setImageResource(R.drawable.coupon1);
                break;
            case "1":
                tvType.setText("满减券");
                tvUnit.setText("元");
                ivRight.setImageResource(R.drawable.coupon2);
                break;
            default:
                break;
        }

        //根据右侧平台图片宽度的变化，动态改变 左侧可能会自动换行的textView的宽度
        ivRight.measure(unspecifiedSpec, unspecifiedSpec);
        tvType.measure(unspecifiedSpec, unspecifiedSpec);
        int ivRightWidth=ScreenUtil.dip2px(activity,65);
        int ivRightRealWidth=ivRight.getMeasuredWidth();
        // The name width is the screen minus a fixed 65dp, the type label, a 10dp gap and the
        // right image. For example, screen 1080, 65dp = 195, label 120, 10dp = 30 and image 200
        // give 535. Date and detail leave out the label and the gap: 1080 - 195 - 200 = 685.
        int llLeftwidth=screenWidth-ivRightWidth-tvType.getMeasuredWidth()-ScreenUtil.dip2px(activity,10)-ivRightRealWidth;
        int ivLeftwidth=screenWidth-ivRightWidth-ivRightRealWidth;
        // The casts require these text views to sit directly inside LinearLayouts in the item
        // layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        params.width = llLeftwidth;
        tvName.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tvDate.getLayoutParams();
        params1.width = ivLeftwidth;
        tvDate.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tvDetail.getLayoutParams();
        params2.width = ivLeftwidth;
        tvDetail.setLayoutParams(params2);

        //设置是否可选
        if(item.isVisible()){
            ivSelect.setVisibility(View.VISIBLE);
        }else {
            ivSelect.setVisibility(View.GONE);
        }
        //是否选中
        if(item.isSelect()){
            ivSelect.setImageResource(R.drawable.coupon_select);
        }else {
            ivSelect.setImageResource(R.drawable.coupon_unselect);
        }
        //使用平台选点击事件
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toUser(holder.getPosition());
            }
        });
    }
}
