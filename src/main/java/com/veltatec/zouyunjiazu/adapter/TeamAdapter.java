/*
 * Shows TeamEntity items in item_run_group rows with the team name and manager name, and marks a
 * team by showing its line view. The marked state comes only from each entity's isSelect flag,
 * which this adapter never changes. A tap just reports the row position through
 * ClubSelectListener.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.TeamEntity;
import com.veltatec.zouyunjiazu.listeners.ClubSelectListener;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamEntity,BaseViewHolder> {

    private Activity mActivity;
    private List<TeamEntity> mEntities;
    private ClubSelectListener clubSelectListener;

    public TeamAdapter(Activity activity, List<TeamEntity> entities, ClubSelectListener clubSelectListener) {
        super(R.layout.item_run_group, entities);
        this.mActivity = activity;
        this.mEntities = entities;
        this.clubSelectListener = clubSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamEntity teamEntity) {
        TextView lineView = holder.getView(R.id.line);
        TextView teantNameView = holder.getView(R.id.tv_teamName);
        TextView managerView = holder.getView(R.id.tv_managerTeamName);
        LinearLayout llItem = holder.getView(R.id.ll_team);
        teantNameView.setText(teamEntity.getTeamName());
        managerView.setText(teamEntity.getTeamManagerName());
        // INVISIBLE rather than GONE keeps the line's space, so marking or unmarking a row does
        // not shift its text.
        if (teamEntity.isSelect()){
            lineView.setVisibility(View.VISIBLE);
        }else {
            lineView.setVisibility(View.INVISIBLE);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it matches the row's current
                // slot even after the holder has been rebound.
                clubSelectListener.selectClub(holder.getPosition());
            }
        });
    }
}
