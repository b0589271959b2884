/*
 * Shows goods offered on an invite screen, one item_invite_layout row per Goods given to setGoods.
 * Each row has a title, a price after a yen sign and an image loaded by Glide from the first
 * picture URL. Each bound row's layout gets a ThirdInviteItemClickListener holding this adapter
 * and the position. That listener reaches the callback through the static getItemClickListener, so
 * setOnItemClick must run before taps can reach it.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.util.OnRecycleViewItemClickListener;
import com.veltatec.zouyunjiazu.view.circleview.NiceImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.veltatec.zouyunjiazu.listeners.ThirdInviteItemClickListener;

public class ThirdInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<Goods> goods;
    public OnRecycleViewItemClickListener itemClickListener;

    class ThirdInviteViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView titleView;
        public TextView priceView;
        public NiceImageView imageView;

        public ThirdInviteViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
            titleView = view.findViewById(R.id.title);
            priceView = view.findViewById(R.id.price);
            imageView = view.findViewById(R.id.image);
        }
    }

    public ThirdInviteAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Lets the item click listener reach the adapter's callback.
    public static OnRecycleViewItemClickListener getItemClickListener(ThirdInviteAdapter adapter) {
        // Returns null until setOnItemClick has been called.
        return adapter.itemClickListener;
    }

    public void setOnItemClick(OnRecycleViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
        // Keeps the caller's list reference and redraws all rows; passing null empties the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so the cast in onBindViewHolder always matches the holder
        // built in onCreateViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invite_layout, parent, false);
        ThirdInviteViewHolder inviteViewHolder = new ThirdInviteViewHolder(view);
        return inviteViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThirdInviteViewHolder inviteViewHolder = (ThirdInviteViewHolder)holder;
        Goods good = goods.get(position);
        // A new listener is attached on each bind and replaces the one from the holder's previous
        // row, so a recycled row reports its current position.
        inviteViewHolder.itemLayout.setOnClickListener(new ThirdInviteItemClickListener(this, position));
        inviteViewHolder.titleView.setText(good.getGoodsName());
        inviteViewHolder.priceView.setText("￥" + good.getGoodsMoney());
        // The first picture URL is used here, unlike the order input rows, which use the second.
        Glide.with(context).load(good.getGoodsPictureUrl1()).into(inviteViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

}
