package com.veltatec.zouyunjiazu.listeners;

/**
 * Coupon-row callbacks: toggle selection in edit mode, or use the coupon.
 */
public interface CouponActionListener {
    void select(int position);

    void toUser(int position);
}
