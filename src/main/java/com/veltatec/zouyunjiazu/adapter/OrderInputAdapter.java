/*
 * Shows the goods of an order being entered, one item_order_input row per Goods, each with its
 * title, price, a quantity and an image loaded by Glide from the second picture URL.
 * setGoodsAndCount stores the list together with one quantity and redraws all rows.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.view.circleview.NiceImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class OrderInputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<Goods> goods;
    /**
     * One count shared by every row rather than held per Goods; with quantity 3, each row reads
     * "X3".
     */
    public int quantity;

    class OrderInputViewHolder extends RecyclerView.ViewHolder {

        public TextView priceView;
        public TextView titleView;
        public TextView quantityView;
        public NiceImageView imageView;

        public OrderInputViewHolder(View view) {
            super(view);
            priceView = view.findViewById(R.id.price);
            titleView = view.findViewById(R.id.title);
            quantityView = view.findViewById(R.id.quantity);
            imageView = view.findViewById(R.id.image);
        }
    }

    public OrderInputAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setGoodsAndCount(List<Goods> goods, int quantity) {
        this.goods = goods;
        this.quantity = quantity;
        // Both fields are set before notifyDataSetChanged, so the redraw sees the new list and the
        // new count together.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_input, parent, false);
        OrderInputViewHolder inputViewHolder = new OrderInputViewHolder(view);
        return inputViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderInputViewHolder inputViewHolder = (OrderInputViewHolder)holder;
        Goods good = goods.get(position);
        inputViewHolder.titleView.setText(good.getGoodsName());
        // The goods money value is appended after a yen sign with no formatting here, so 12.5
        // shows as "￥12.5".
        inputViewHolder.priceView.setText("￥" + good.getGoodsMoney());
        inputViewHolder.quantityView.setText("X" + quantity);
        Glide.with(context).load(good.getGoodsPictureUrl2()).into(inputViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not called before setGoodsAndCount.
        return goods == null ? 0 : goods.size();
    }

}
