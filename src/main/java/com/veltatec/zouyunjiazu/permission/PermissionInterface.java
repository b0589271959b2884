package com.veltatec.zouyunjiazu.permission;

/**
 * What a screen asks PermissionHelper for, and how it hears the outcome.
 */
public interface PermissionInterface {
    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
