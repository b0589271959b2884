package com.veltatec.zouyunjiazu.util;

/**
 * MainActivity passes the current step count, as text, to its first tab.
 */
public interface ToFragmentListener {
    void onTypeClick(String type);
}
