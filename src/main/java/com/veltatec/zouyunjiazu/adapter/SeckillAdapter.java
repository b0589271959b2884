/*
 * Fills a RecyclerView with item_seckill rows that are inflated and shown as laid out, because
 * binding only casts the holder and sets no data. No method here assigns items.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;

import java.util.List;

public class SeckillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Object> items;
    public LayoutInflater inflater;

    class  SeckillViewHolder extends RecyclerView.ViewHolder {

        public SeckillViewHolder(View view) {
            super(view);
        }
    }

    public SeckillAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_seckill, parent, false);
        SeckillViewHolder secViewHolder = new SeckillViewHolder(view);
        return secViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeckillViewHolder secViewHolder = (SeckillViewHolder)holder;
    }

    @Override
    public int getItemCount() {
        // While items is null the list reports 20 rows, each a plain item_seckill layout; once
        // items is set, its size is used instead.
        return items == null ? 20 : items.size();
    }

}
