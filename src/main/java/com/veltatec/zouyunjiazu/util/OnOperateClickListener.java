package com.veltatec.zouyunjiazu.util;

/**
 * A list row reports an operation; each adapter defines what its two numbers mean.
 */
public interface OnOperateClickListener {
    void onItemClick(int a, int b);
}
