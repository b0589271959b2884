/*
 * Feeds a list widget with one row per ClubEntity, showing the club name and its manager name from
 * the item_club_list layout. Rows are recycled: getView inflates only when no convertView is
 * offered, and it caches the looked-up child views in a ClubViewHolder stored as the view's tag.
 * Tapping a row reports its position to the ClubSelectListener given at construction, which
 * decides what the choice does. The separator line is shown only on the first row.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.ClubEntity;
import com.veltatec.zouyunjiazu.listeners.ClubSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter
 *
 */

public class ClubListAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so later changes to it appear once the caller calls
     * notifyDataSetChanged.
     */
    private ArrayList<ClubEntity> clubs;
    private Context context;
    private List<View> lineViews;
    private ClubSelectListener clubSelectListener;

    public ClubListAdapter(Context context, ArrayList<ClubEntity> clubs,ClubSelectListener clubSelectListener) {
        this.context = context;
        this.clubs = clubs;
        this.lineViews = new ArrayList<>();
        this.clubSelectListener = clubSelectListener;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the club list, so an empty list yields no rows.
        return clubs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_club_list, null);
        }
        // A recycled view already carries its holder, so findViewById runs once per inflated view
        // rather than once per bind.
        ClubViewHolder clubViewHolder = ClubViewHolder.from(convertView);
        ClubEntity clubEntity = clubs.get(position);
        clubViewHolder.nameView.setText(clubEntity.getClubName());
        clubViewHolder.managerView.setText(clubEntity.getManagerClubName());
        lineViews.add(clubViewHolder.lineView);
        // Both branches set visibility because a recycled view keeps the state of the row it
        // showed before; the view that drew row 0, reused for row 5, must hide its line again.
        if(position == 0){
            clubViewHolder.lineView.setVisibility(View.VISIBLE);
        }else{
            clubViewHolder.lineView.setVisibility(View.GONE);
        }
        // A fresh listener is attached on each bind so that the captured position matches the row
        // now shown, not the one the recycled view used to show.
        clubViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clubSelectListener.selectClub(position);
            }
        });
        return convertView;
    }

    static class ClubViewHolder {
        TextView nameView, managerView;
        LinearLayout itemLayout;
        TextView lineView;

        ClubViewHolder(View itemView) {
            lineView =  itemView.findViewById(R.id.line);
            nameView =  itemView.findViewById(R.id.tv_clubName);
            managerView =  itemView.findViewById(R.id.tv_managerClubName);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }

        /**
         * Reads the holder from the view's tag, creating and tagging one the first time a view is
         * seen; these views' tags must hold nothing else or the cast fails.
         */
        static ClubViewHolder from(View itemView) {
            ClubViewHolder clubViewHolder = (ClubViewHolder) itemView.getTag();
            if (clubViewHolder == null) {
                clubViewHolder = new ClubViewHolder(itemView);
                itemView.setTag(clubViewHolder);
            }
            return clubViewHolder;
        }
    }
}
