/*
 * Forwards a row tap to the task adapter's operate listener as onItemClick(position, task id),
 * using the row position and Task captured at bind time.
 */
package com.veltatec.zouyunjiazu.listeners;

import android.view.View;

import com.veltatec.zouyunjiazu.adapter.ThirdTaskAdapter;
import com.veltatec.zouyunjiazu.bean.Task;
import com.veltatec.zouyunjiazu.util.OnOperateClickListener;

/**
 * A row tap reports the row position first, then the task's id, to the adapter's listener.
 */
public class ThirdTaskItemClickListener implements View.OnClickListener {
    public final ThirdTaskAdapter adapter;
    public final Task task;
    public final int position;

    public ThirdTaskItemClickListener(ThirdTaskAdapter adapter, Task task, int position) {
        this.adapter = adapter;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched at click time; when none is set the tap does nothing, and the id
        // comes from the Task held since binding.
        OnOperateClickListener listener = ThirdTaskAdapter.getOperateListener(adapter);
        if (listener != null) {
            listener.onItemClick(position, task.getId());
        }
    }
}
