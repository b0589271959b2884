package com.veltatec.zouyunjiazu.listeners;

/**
 * Pick of a club or team row.
 */
public interface ClubSelectListener {
    void selectClub(int position);
}
