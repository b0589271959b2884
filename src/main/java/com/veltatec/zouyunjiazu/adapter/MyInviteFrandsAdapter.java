/*
 * Lists invited users in a RecyclerView, one item_invite row per User given to setUsers. Each
 * bound row shows the user's name, a purchase count, a join date and time, and an image chosen
 * from levelIcons by the user's level and loaded with Glide.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.view.circleview.NiceImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class MyInviteFrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<User> users;
    /**
     * Indexed directly by User.getUserLevel, so levels must lie in 0 to 6. Level 2 loads
     * R.mipmap.level2, while a level of 7 or below 0 throws ArrayIndexOutOfBoundsException.
     */
    public int[] levelIcons = {R.mipmap.level0, R.mipmap.level1, R.mipmap.level2, R.mipmap.level3,
            R.mipmap.level4, R.mipmap.level5, R.mipmap.level6};

    class InviteViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public NiceImageView avatarView;
        public TextView purchaseCountView;

        public InviteViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.time);
            nameView = view.findViewById(R.id.name);
            avatarView = view.findViewById(R.id.avatar);
            purchaseCountView = view.findViewById(R.id.purchase_count);
        }
    }

    public MyInviteFrandsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invite, parent, false);
        InviteViewHolder holder = new InviteViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteViewHolder inviteViewHolder = (InviteViewHolder)holder;
        User user = users.get(position);
        inviteViewHolder.nameView.setText(user.getUserName());
        // The standby2 value is shown as the purchase count inside a fixed label.
        inviteViewHolder.purchaseCountView.setText("已购买" + user.getStandby2() + "件");
        // The date from makeDate is formatted by DateUtils.getLongToString, and the raw makeTime
        // follows after one space.
        inviteViewHolder.timeView.setText("参团时间：" + DateUtils.getLongToString(user.getMakeDate()) + " " + user.getMakeTime());
        Glide.with(context).load(levelIcons[user.getUserLevel()]).into(inviteViewHolder.avatarView);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never asked for an index into a
        // missing list.
        return users == null ? 0 : users.size();
    }

}
