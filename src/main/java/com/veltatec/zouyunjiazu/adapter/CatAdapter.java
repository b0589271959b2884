/*
 * Binds cart entries into item_cat rows: a Glide-loaded preview, name, price and count. Selection
 * and quantity changes are not applied to the entity here. Each tap is forwarded to a
 * CartChangeListener with the row position. The quantity buttons read the current count back from
 * the text view, change it on screen and pass the new value on.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.listeners.CartChangeListener;
import com.veltatec.zouyunjiazu.entity.CatEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class CatAdapter extends BaseQuickAdapter<CatEntity, BaseViewHolder> {

    private Activity activity;
    private CartChangeListener listener;
    private List<CatEntity> catList;

    public CatAdapter(Activity activity, List<CatEntity> datas, CartChangeListener listener) {
        super(R.layout.item_cat, datas);
        this.activity = activity;
        this.catList = datas;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder holder, CatEntity item) {
        View line =holder.getView(R.id.viewLine);
        // The divider is visible only on the last row; catList is the same list given to super, so
        // its size matches the row count.
        if(holder.getPosition()==catList.size()-1){
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.GONE);
        }
        final ImageView ivSelect =holder.getView(R.id.iv_isSelect);
        ImageView ivPreview =holder.getView(R.id.iv_preview);
        TextView tvName =holder.getView(R.id.tv_name);
        TextView tvCode =holder.getView(R.id.tv_goodCode);
        TextView tvMoney =holder.getView(R.id.tv_money);
        TextView tvJian =holder.getView(R.id.tv_jian);
        final TextView tvCount =holder.getView(R.id.tv_count);
        TextView tvAdd =holder.getView(R.id.tv_add);

        //set数据
        Glide.with(activity)
                .load(item.getPreviewUrl())
                .into(ivPreview);
        tvName.setText(item.getName());
        tvMoney.setText("¥ "+item.getGoodMoney());
        tvCount.setText(""+item.getCount());

        // The icon only mirrors the entity's select flag; the tap below notifies the listener and
        // does not change the icon itself.
        if(item.isSelect()){
            ivSelect.setImageResource(R.drawable.moren_select);
        }else{
            ivSelect.setImageResource(R.drawable.address_unselected);
        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(holder.getPosition());
            }
        });

        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the displayed text, so that text must hold a plain
                // integer. At 1 a toast is shown and the value stays 1, yet setJian still receives
                // it; from 3 the display becomes 2 and setJian(position, 2) is called.
                int a=Integer.parseInt(tvCount.getText().toString());
                if(a==1){
                    Toast.makeText(App.getContext(), "亲，数量不能再减了！", Toast.LENGTH_SHORT).show();
                }else {
                    a--;
                    tvCount.setText(a+"");
                }
                listener.setJian(holder.getPosition(),a);//实现商品减少数量方法
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This adapter sets no upper bound: a count of 5 becomes 6 and setAdd(position, 6)
                // is called.
                int b=Integer.parseInt(tvCount.getText().toString());
                b++;
                tvCount.setText(b+"");
                listener.setAdd(holder.getPosition(),b);//实现商品增加数量方法


            }
        });


    }

}
