/*
 * Renders goods on an order confirmation list in item_confirm_recy rows. With more than one item,
 * each row shows a read-only quantity. With a single item, plus and minus controls are shown, and
 * changes go to a CartChangeListener as position 0, because that is the only row. The new quantity
 * is read back from the displayed count and sent as an absolute value, not a delta.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.listeners.CartChangeListener;
import com.veltatec.zouyunjiazu.entity.ConfirmGoodEntity;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class ConfirmGoodAdapter extends BaseQuickAdapter<ConfirmGoodEntity, BaseViewHolder> {

    private Activity activity;
    private CartChangeListener listener;
    private List<ConfirmGoodEntity> goodList;

    public ConfirmGoodAdapter(Activity activity, List<ConfirmGoodEntity> datas, CartChangeListener listener) {
        super(R.layout.item_confirm_recy, datas);
        this.activity = activity;
        this.goodList = datas;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, final ConfirmGoodEntity item) {
        TextView tvName =holder.getView(R.id.tv_name);
        TextView tvMoney =holder.getView(R.id.tv_money);
        ImageView ivPreview =holder.getView(R.id.iv_preview);
        TextView tvJian =holder.getView(R.id.tv_jian);
        final TextView tvAdd =holder.getView(R.id.tv_add);
        final TextView tvCount =holder.getView(R.id.tv_count);
        final TextView tvCatCount =holder.getView(R.id.tv_cat_count);
        LinearLayout llJiaJian =holder.getView(R.id.ll_jia_jian);

        // The choice depends on the whole list size, not on the row, so every row of a multi-item
        // list hides the buttons.
        if(goodList.size()>1){//多个商品时只显示数量，不能加减
            llJiaJian.setVisibility(View.GONE);
            tvCatCount.setVisibility(View.VISIBLE);
            tvCatCount.setText("商品数量："+item.getGoodCount());
        }else {
            llJiaJian.setVisibility(View.VISIBLE);
            tvCatCount.setVisibility(View.GONE);
            tvCount.setText(""+item.getGoodCount());

            //实现商品增加数量方法
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item whose freight string is "12" is held at one: a toast is shown and
                    // setAdd receives 1, and the displayed count is left unchanged.
                    if(item.getFreight().equals("12")){//免费兑换商品
                        ToastUtils.showToast(activity,"免费兑换商品只能单次购买1件");
                        listener.setAdd(0,1);
                    }else {
                        // Any other item goes up by one: a displayed 2 becomes 3 and setAdd(0, 3)
                        // is called.
                        int b=Integer.parseInt(tvCount.getText().toString());
                        b++;
                        tvCount.setText(b+"");
                        listener.setAdd(0,b);//实现商品增加数量方法
                    }
                }
            });

            //实现商品减少数量方法
            tvJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At 1 the toast is shown and setJian(0, 1) is still called; from 4 the
                    // display becomes 3 and setJian(0, 3) is called.
                    int a=Integer.parseInt(tvCount.getText().toString());
                    if(a==1){
                        Toast.makeText(activity, "亲，数量不能再减了！", Toast.LENGTH_SHORT).show();
                    }else {
                        a--;
                        tvCount.setText(a+"");
                    }
                    listener.setJian(0,a);//实现商品减少数量方法
                }
            });
        }

        //set数据
        tvName.setText(item.getGoodName());
        tvMoney.setText("¥ "+item.getMoney());
        //设置图片
        Glide.with(activity)
                .load(item.getGoodUrl())
                .into(ivPreview);

    }
}
