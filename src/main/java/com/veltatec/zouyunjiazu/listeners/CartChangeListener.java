package com.veltatec.zouyunjiazu.listeners;

/**
 * Cart-row callbacks: toggle selection, or the new count after plus / minus.
 */
public interface CartChangeListener {
    void select(int position);

    void setAdd(int position, int count);

    void setJian(int position, int count);
}
