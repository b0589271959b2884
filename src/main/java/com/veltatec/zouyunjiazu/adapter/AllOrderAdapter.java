/*
 * Binds a list of orders to rows showing payment status, goods name, picture, price, quantity and
 * order total. setData supplies the orders and a goods list that is read in parallel: the goods
 * for row n is goodsList.get(n), so that list must be at least as long as orders. Each bind
 * installs fresh click listeners on the row and its pay button. These listeners receive this
 * adapter and the position, and the row listener also gets the pay status.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.veltatec.zouyunjiazu.R;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.OrderBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.veltatec.zouyunjiazu.listeners.OrderItemClickListener;
import com.veltatec.zouyunjiazu.listeners.OrderPayClickListener;

public class AllOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<OrderBean> orders;
    public List<Goods> goodsList;
    public List<Address> addresses;
    public int orderType;

    public AllOrderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores every list by reference and redraws all rows.
     */
    public void setData(List<OrderBean> orders, List<Goods>goods, List<Address>addresses, int orderType) {
        this.orderType = orderType;
        this.orders = orders;
        this.goodsList = goods;
        this.addresses = addresses;
        AllOrderAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null order list, as before setData, shows no rows.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        OrderBean bean = orders.get(position);
        Goods goods = goodsList.get(position);

        int pay = bean.getPayStatus();
        int care = bean.getSellerStatus();
        // Pay status 1 shows the awaiting-payment text and the pay button. The button is hidden
        // for every other status, which also resets rows reused from a status-1 order.
        if (pay == 1) {
            viewHolder.statusText.setText("等待买家付款");
            viewHolder.actionButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.actionButton.setVisibility(View.GONE);
        }
        // Pay status 2 takes its text from the seller status: 0 shows awaiting shipment, and any
        // other value shows shipped.
        if (pay ==2) {
            if (care == 0) {
                viewHolder.statusText.setText("等待发货");
            }else {
                viewHolder.statusText.setText("已发货");
            }
        }
        // Listeners are recreated on each bind so they carry this row's position and pay status.
        viewHolder.rootLayout.setOnClickListener(new OrderItemClickListener(this, pay, position));
        viewHolder.actionButton.setOnClickListener(new OrderPayClickListener(this, position));
        viewHolder.goodsNameText.setText(goods.getGoodsName());
        // Prices are shown by plain string concatenation, without a currency sign or number
        // formatting.
        viewHolder.goodsPriceText.setText(goods.getGoodsMoney()+"");
        // The quantity appears twice: as "X" plus the count beside the goods, and in the summary
        // line before the order total.
        viewHolder.goodsCountText.setText("X"+bean.getGnumber());
        viewHolder.totalCountText.setText("共"+bean.getGnumber()+"件商品  合计：");
        viewHolder.totalPriceText.setText(bean.getOrderMoney()+"");
        // Glide loads the goods' first picture URL into the row's image, tied to the adapter's
        // context.
        Glide.with(context).load(goods.getGoodsPictureUrl1()).into(viewHolder.goodsImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_all_order, parent, false);
        return new OrderViewHolder(view);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView statusText;
        public ImageView goodsImage;
        public TextView goodsNameText;
        public TextView goodsCountText;
        public TextView totalCountText;
        public TextView totalPriceText;
        public TextView actionButton;
        public TextView goodsPriceText;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_layout);
            statusText = itemView.findViewById(R.id.order_status);
            goodsImage = itemView.findViewById(R.id.goods_pic);
            actionButton = itemView.findViewById(R.id.pay);
            goodsNameText= itemView.findViewById(R.id.title);
            goodsCountText= itemView.findViewById(R.id.num);
            totalCountText= itemView.findViewById(R.id.text2);
            totalPriceText= itemView.findViewById(R.id.allprice);
            goodsPriceText=itemView.findViewById(R.id.price);
        }
    }

}
