package com.veltatec.zouyunjiazu.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Reports success at once when every permission is already granted. Otherwise it asks for the
 * whole list, so the results the activity's onRequestPermissionsResult receives follow the order
 * of getPermissions().
 */
public class PermissionHelper {
    public Activity activity;
    public PermissionInterface permissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.activity = activity;
        this.permissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        String[] permissions = permissionInterface.getPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, permissionInterface.getPermissionsRequestCode());
                return;
            }
        }
        permissionInterface.requestPermissionsSuccess();
    }
}
