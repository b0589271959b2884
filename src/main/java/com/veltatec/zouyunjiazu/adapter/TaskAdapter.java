/*
 * Binds TaskEntity items into item_task_recycle rows through BaseQuickAdapter, showing the name,
 * detail text and an image loaded by Picasso. What the action button does depends on the row
 * position: row 0 opens a loading dialog, rows 1 and 2 show toasts, and later rows do nothing. A
 * divider shows under every row but the last.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.TaskEntity;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskEntity,BaseViewHolder> {

    private Activity mActivity;
    /**
     * This is the same list instance handed to the base adapter; here it is read only to find the
     * last position.
     */
    private List<TaskEntity> mEntities;
    public TaskAdapter(Activity activity, List<TaskEntity> entities) {
        super(R.layout.item_task_recycle, entities);
        this.mActivity = activity;
        this.mEntities = entities;
    }


    @Override
    protected void convert(BaseViewHolder holder, TaskEntity data) {
        View view = holder.getView(R.id.tv_line);
        // Hides the divider under the last row: with 3 tasks, position 2 hides it and positions 0
        // and 1 show it. Both branches set visibility because holders are recycled.
        if (holder.getPosition()==mEntities.size()-1){
           view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_detail)).setText(data.getDetatil());
        Picasso.with(mActivity).load(data.getImg()).into(((ImageView) holder.getView(R.id.iv_img)));
        holder.getView(R.id.tv_to_do).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so the switch
                // sees the row's current slot.
                switch (holder.getPosition()) {
                    case 0:
                        DialogHelper dialogHelper = new DialogHelper(R.layout.load, mActivity);
                        dialogHelper.showLoad("");
                        break;

                    case 1:
                        ToastUtils.showToast(mActivity, "填写邀请码！");
                        break;

                    case 2:
                        ToastUtils.showToast(mActivity, "分享！");
                        break;
                }
            }
        });
    }


}
