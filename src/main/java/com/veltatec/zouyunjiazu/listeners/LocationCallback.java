package com.veltatec.zouyunjiazu.listeners;

/**
 * Result of a location fix: the city, or the locating error code.
 */
public interface LocationCallback {
    void onSuccess(String city);

    void onFail(int errorCode);
}
