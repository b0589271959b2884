/*
 * Receives the tapped row's position, for example from ThirdInviteItemClickListener.
 */
package com.veltatec.zouyunjiazu.util;

public interface OnRecycleViewItemClickListener {
    void onItemClick(int position);
}
