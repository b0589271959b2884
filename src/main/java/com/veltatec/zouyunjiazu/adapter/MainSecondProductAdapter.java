/*
 * Renders a list of goods as product cards with name, luck value, price, picture, a shipping tag
 * and a sales number. setGoods keeps the given list and rebinds everything, and item clicks go to
 * one stored listener. The listener receives the bound position. Because the listener is read only
 * when a card is tapped, replacing it affects cards that are already on screen.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.veltatec.zouyunjiazu.R;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.util.OnRecycleViewItemClickListener;
import com.veltatec.zouyunjiazu.view.circleview.NiceImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class MainSecondProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnRecycleViewItemClickListener itemClickListener;
    public Context context;
    public LayoutInflater inflater;
    public List<Goods> goodsList;

    public MainSecondProductAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor for the stored listener, which stays null until setOnItemClick is called.
     */
    public static OnRecycleViewItemClickListener getItemClickListener(MainSecondProductAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // No cards are shown while the goods list is null.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        Goods goods = goodsList.get(position);
        // A tap with no listener registered does nothing; otherwise it passes the position this
        // card was last bound at.
        viewHolder.rootLayout.setOnClickListener(v->{
            if(itemClickListener!=null){
                itemClickListener.onItemClick(position);
            }
        });
        viewHolder.nameText.setText(goods.getGoodsName());
        viewHolder.luckText.setText("走运值:" + goods.getGoodsLuckValue());
        // The sales figure is a random value between 1000 and 1999, picked anew on each bind
        // rather than read from the goods.
        int sale = (int)(Math.random() * 1000.0 + 1000.0);
        viewHolder.salesText.setText("销量:" + sale);
        viewHolder.priceText.setText("￥" + goods.getGoodsMoney());
        // Only standby2 equal to 12 hides the shipping label; every other value shows it with the
        // free-shipping text. Visibility is set in both branches, so reused cards are reset.
        if (goods.getStandby2() == 12) {
            viewHolder.freeShippingText.setText("不包邮");
            viewHolder.freeShippingText.setVisibility(View.GONE);
        }else {
            viewHolder.freeShippingText.setText("包邮");
            viewHolder.freeShippingText.setVisibility(View.VISIBLE);
        }

        // Glide fetches the goods' first picture URL into the card's image, tied to the adapter's
        // context.
        Glide.with(context).load(goods.getGoodsPictureUrl1()).into(viewHolder.goodsImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main_second_product, parent, false);
        return new ProductViewHolder(view);
    }

    public void setOnItemClick(OnRecycleViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The list is kept by reference and all cards are rebound.
     */
    public void setGoods(final List<Goods> goods) {
        this.goodsList = goods;
        notifyDataSetChanged();
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public NiceImageView goodsImage;
        public TextView luckText;
        public TextView nameText;
        public TextView freeShippingText;
        public TextView salesText;
        public TextView priceText;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_layout);
            luckText = itemView.findViewById(R.id.lucky_num);
            nameText = itemView.findViewById(R.id.title);
            freeShippingText = itemView.findViewById(R.id.postage);
            salesText = itemView.findViewById(R.id.sell_num);
            priceText = itemView.findViewById(R.id.price);
            goodsImage = itemView.findViewById(R.id.goods_pic);
        }
    }
}
