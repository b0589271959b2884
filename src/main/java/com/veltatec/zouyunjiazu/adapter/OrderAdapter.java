/*
 * Renders order rows into item_obligation, with header texts from OrderEntity, a nested list of
 * goods built from inflated item_mine_good views, and two action buttons. A single orderStatus,
 * given to the constructor, applies to every row, so the whole list shows one status's buttons,
 * texts and colours. Taps do no work here; they pass an action code and the row position to the
 * OrderClickListener. convert stores the item's goods in the goodDetails field before calling
 * addGoodViews, which reads that field, so this order must be kept.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.OrderEntity;
import com.veltatec.zouyunjiazu.listeners.OrderClickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 描述：订单
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    private Activity activity;
    private List<OrderEntity> entities;
    private OrderClickListener clickListener;
    private List<OrderEntity.goodDetail> goodDetails;
    /**
     * Selects both the button layout at the end of convert and the codes the two click handlers
     * send. Values 0 to 3 are handled; any other value leaves the buttons as last bound and sends
     * nothing.
     */
    private int orderStatus;
    public OrderAdapter(Activity activity, List<OrderEntity> data,int orderStatus,OrderClickListener clickListener) {
        super(R.layout.item_obligation, data);
        this.activity=activity;
        this.entities=data;
        this.orderStatus=orderStatus;
        this.clickListener=clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        LinearLayout llItem=helper.getView(R.id.ll_item);
        TextView tvPicWay=helper.getView(R.id.tv_pic_way);
        TextView tvCancel=helper.getView(R.id.tv_cancel);
        TextView tvToDo=helper.getView(R.id.tv_to_do);
        TextView tvState=helper.getView(R.id.tv_state);
        TextView tvTime=helper.getView(R.id.tv_time);
        tvTime.setText(item.getTime());
        tvPicWay.setText(item.getPicWay());
        TextView tvTotalCount=helper.getView(R.id.tv_totalCount);
        tvTotalCount.setText(item.getTotalCount());
        TextView tvTotalMoney=helper.getView(R.id.tv_totalMoney);
        tvTotalMoney.setText(item.getTotalMoney());
        tvState.setText(item.getState());

        goodDetails=item.getGoodDetails();
        final LinearLayout llGoodContent=helper.getView(R.id.ll_goodContent);
        addGoodViews(llGoodContent);

        // Left-button codes by status: 0 sends 1, 2 sends 4, 3 sends 6, and 1 sends nothing. The
        // position is read at tap time, so it matches the row's current place even if items moved
        // after binding.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (orderStatus){
                    case 0:
                        //取消订单
                        clickListener.onLeftClick(1,helper.getPosition());
                        break;
                    case 1:

                        break;
                    case 2:
                        //点击再次购买
                        clickListener.onLeftClick(4,helper.getPosition());
                        break;
                    case 3:
                        //点击删除订单
                        clickListener.onLeftClick(6,helper.getPosition());
                        break;
                }

            }
        });

        // Right-button codes by status: 0 sends 2, 1 sends 3, 2 sends 5, 3 sends 4. Code 4 is also
        // the left button's code under status 2, so the listener receives the same action from
        // either side.
        tvToDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (orderStatus){
                    case 0:
                        //立即付款
                        clickListener.onRightClick(2,helper.getPosition());
                        break;
                    case 1:
                        //联系催单
                        clickListener.onRightClick(3,helper.getPosition());
                        break;
                    case 2:

                        //点击确认收货
                        clickListener.onRightClick(5,helper.getPosition());
                        break;
                    case 3:
                        //点击再次购买
                        clickListener.onRightClick(4,helper.getPosition());
                        break;
                }
            }
        });

        // Visibility, labels and colours are set on every bind because rows are recycled. Status 0
        // shows both buttons, 1 and 2 show only the right one, and 3 hides both. The pay-way badge
        // is red for 0 and 1, pic_way_cs_bg for 2 and gray for 3. The state text is #FC1818,
        // except #858383 for 3.
        switch (orderStatus){
            case 0:
                tvPicWay.setBackgroundResource(R.drawable.pic_way_red_bg);
                tvCancel.setVisibility(View.VISIBLE);
                tvToDo.setVisibility(View.VISIBLE);
                tvCancel.setText("取消订单");
                tvToDo.setText("立即付款");
                tvState.setTextColor(Color.parseColor("#FC1818"));
                break;
            case 1:
                tvPicWay.setBackgroundResource(R.drawable.pic_way_red_bg);
                tvCancel.setVisibility(View.GONE);
                tvToDo.setVisibility(View.VISIBLE);
                tvToDo.setText("联系催单");
                tvState.setTextColor(Color.parseColor("#FC1818"));
                break;
            case 2:
                tvPicWay.setBackgroundResource(R.drawable.pic_way_cs_bg);
                tvCancel.setVisibility(View.GONE);
                tvToDo.setVisibility(View.VISIBLE);
                tvCancel.setText("再次购买");
                tvToDo.setText("确认收货");
                tvState.setTextColor(Color.parseColor("#FC1818"));
                break;
            case 3:
                tvPicWay.setBackgroundResource(R.drawable.pic_way_gray_bg);
                tvCancel.setVisibility(View.GONE);
                tvToDo.setVisibility(View.GONE);
                tvCancel.setText("删除订单");
                tvToDo.setText("再次购买");
                tvState.setTextColor(Color.parseColor("#858383"));
                break;
        }

    }
    @SuppressLint("SetTextI18n")
    private void addGoodViews(final LinearLayout llGoodContent) {
        // Clears the goods views left by the previous item bound to this recycled row; without
        // this, goods would pile up over repeated binds.
        llGoodContent.removeAllViews();
        // Inflates one item_mine_good view per entry and appends it in list order. An empty list
        // leaves the container empty; a null list throws on size().
        for (int i = 0; i < goodDetails.size(); i++) {
            View headView = View.inflate(activity, R.layout.item_mine_good, null);
            TextView tvGoodName = headView.findViewById(R.id.tv_good_name);
            tvGoodName.setText(goodDetails.get(i).getName());
            TextView tvGoodMoney = headView.findViewById(R.id.tv_good_money);
            tvGoodMoney.setText(""+goodDetails.get(i).getGoodMoney());
            TextView tvGoodCount = headView.findViewById(R.id.tv_good_count);
            // Money becomes text through concatenation with an empty string, and the count gets a
            // × prefix, so a count of 2 shows ×2.
            tvGoodCount.setText("×"+goodDetails.get(i).getGoodCount());
            ImageView ivImg=headView.findViewById(R.id.iv_img);
            Picasso.with(activity).load(goodDetails.get(i).getImgUrl()).into(ivImg);
            llGoodContent.addView(headView);//最后记得把inflate到的这个布局添加到目标布局中去
        }
    }
}
