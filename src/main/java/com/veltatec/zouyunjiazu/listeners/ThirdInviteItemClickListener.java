/*
 * Forwards a row tap, with the position captured when this listener was built, to the invite
 * adapter's item listener.
 */
package com.veltatec.zouyunjiazu.listeners;

import android.view.View;

import com.veltatec.zouyunjiazu.adapter.ThirdInviteAdapter;
import com.veltatec.zouyunjiazu.util.OnRecycleViewItemClickListener;

/**
 * A row tap reports the row position to the adapter's item listener.
 */
public class ThirdInviteItemClickListener implements View.OnClickListener {
    public final ThirdInviteAdapter adapter;
    public final int position;

    public ThirdInviteItemClickListener(ThirdInviteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up on each click rather than at bind time, so one set later still
        // receives taps; while none is set, taps are dropped.
        OnRecycleViewItemClickListener listener = ThirdInviteAdapter.getItemClickListener(adapter);
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
