package com.veltatec.zouyunjiazu.listeners;

/**
 * Order-row buttons: the action code of the left or right button and the row.
 */
public interface OrderClickListener {
    void onLeftClick(int code, int position);

    void onRightClick(int code, int position);
}
