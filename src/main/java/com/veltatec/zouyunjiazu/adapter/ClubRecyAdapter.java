/*
 * Lists clubs in item_club_list rows with the club name and its managing club name, and forwards
 * row taps to a ClubSelectListener by position. The selected row is marked by its line view,
 * driven only by the entity's select flag; the tap itself changes no view.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.listeners.ClubSelectListener;
import com.veltatec.zouyunjiazu.entity.ClubEntity;

import java.util.List;

public class ClubRecyAdapter extends BaseQuickAdapter<ClubEntity, BaseViewHolder> {

    private Activity activity;
    private ClubSelectListener listener;
    private List<ClubEntity> clubs;

    public ClubRecyAdapter(Activity activity, List<ClubEntity> data, ClubSelectListener listener) {
        super(R.layout.item_club_list, data);
        this.activity = activity;
        this.clubs = data;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ClubEntity item) {
        TextView viewLine =holder.getView(R.id.line);
        TextView tvClubName =holder.getView(R.id.tv_clubName);
        TextView tvManagerClubName =holder.getView(R.id.tv_managerClubName);
        LinearLayout itemLayout =holder.getView(R.id.ll_item);

        //set更新
        tvClubName.setText(item.getClubName());
        tvManagerClubName.setText(item.getManagerClubName());
        // INVISIBLE rather than GONE keeps the line's space, so rows keep their height as the
        // selection moves.
        if(item.isSelect()){
            viewLine.setVisibility(View.VISIBLE);
        }else {
            viewLine.setVisibility(View.INVISIBLE);
        }

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed, so the listener must look up the club in its own
                // list.
                listener.selectClub(holder.getPosition());
            }
        });

    }
}
