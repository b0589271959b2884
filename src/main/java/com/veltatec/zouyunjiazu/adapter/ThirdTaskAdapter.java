/*
 * Lists tasks in a RecyclerView, one item_third_task row per Task given to setTasks, showing the
 * task's name, details and a reward label. Each row's layout gets a ThirdTaskItemClickListener
 * holding this adapter, the Task and its position. That listener reaches the shared
 * OnOperateClickListener through the static getOperateListener.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.Task;
import com.veltatec.zouyunjiazu.util.OnOperateClickListener;

import java.util.List;

import com.veltatec.zouyunjiazu.listeners.ThirdTaskItemClickListener;

public class ThirdTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<Task> tasks;
    /**
     * Callback shared by all rows; it stays null until setOperateListener runs.
     */
    public OnOperateClickListener operateListener;

    class ThirdTaskViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView infoView;
        public TextView titleView;
        public TextView actionView;

        public ThirdTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            infoView = itemView.findViewById(R.id.info);
            titleView = itemView.findViewById(R.id.title);
            actionView = itemView.findViewById(R.id.action);
        }
    }

    public ThirdTaskAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Lets the item click listener reach the adapter's callback.
    public static OnOperateClickListener getOperateListener(ThirdTaskAdapter adapter) {
        // Returns null if setOperateListener has not been called yet.
        return adapter.operateListener;
    }

    public void setOperateListener(OnOperateClickListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
        // Keeps the caller's list reference and redraws all rows; passing null shows no rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View thirdTaskView = inflater.inflate(R.layout.item_third_task, parent, false);
        ThirdTaskViewHolder thirdTaskViewHolder = new ThirdTaskViewHolder(thirdTaskView);
        return thirdTaskViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThirdTaskViewHolder taskViewHolder = (ThirdTaskViewHolder)holder;
        Task task = tasks.get(position);
        // The Task object itself is passed along with the position, so the listener keeps the item
        // bound here even if the list is later replaced.
        taskViewHolder.itemLayout.setOnClickListener(new ThirdTaskItemClickListener(this, task, position));
        taskViewHolder.titleView.setText(task.getTaskName());
        taskViewHolder.infoView.setText(task.getTaskDetails());
        // A luck value of 0 means the reward is shown as money in yuan; otherwise the luck value
        // is shown. A task with luck 0 and money 5 reads "5元", and one with luck 10 reads "10走运值"
        // whatever its money.
        if (task.getTaskLuckValue() == 0) {
            taskViewHolder.actionView.setText(task.getTaskMoney() + "元");
        } else {
            taskViewHolder.actionView.setText(task.getTaskLuckValue() + "走运值");
        }
    }

    @Override
    public int getItemCount() {
        // A null task list gives zero rows, so binding never indexes a missing list.
        return tasks == null ? 0 : tasks.size();
    }

}
