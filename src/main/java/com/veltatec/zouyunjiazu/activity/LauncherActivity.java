/*
 * Shows a splash layout, waits 2.5 seconds, then asks for storage and network-state permissions
 * before moving on to MainActivity. initView starts the delay by posting a message to mHandler.
 * When that message arrives, the handler builds a PermissionHelper whose callbacks open
 * MainActivity on success or end the process on failure. onRequestPermissionsResult also handles
 * the system's answer, exiting if either of the first two results is a denial and otherwise
 * opening MainActivity and finishing. onDestroy clears the handler queue so a pending delay cannot
 * fire after the activity is gone.
 */
package com.veltatec.zouyunjiazu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.permission.PermissionHelper;
import com.veltatec.zouyunjiazu.permission.PermissionInterface;

import com.gyf.immersionbar.ImmersionBar;

public class LauncherActivity extends BaseActivity {

    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed; 2500 gives a 2.5 second splash.
     */
    public int waitingSeconds = 2500;
    public PermissionHelper permissionHelper;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.aty_launcher;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView(View view) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.transparentNavigationBar();
        mImmersionBar.init();
        setContentView(R.layout.aty_launcher);
        // The message's what is 1, but handleMessage never looks at it, so any message reaching
        // mHandler triggers the permission request.
        mHandler.sendEmptyMessageDelayed(1, waitingSeconds);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first two grant results are inspected, and a denial in either ends the whole
        // process with System.exit rather than just finishing this activity.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            System.exit(0);
        }
        if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
            System.exit(0);
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, so leaving the splash early
        // cancels the delayed permission request.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Requests the permissions once the splash delay has passed
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            permissionHelper = new PermissionHelper(LauncherActivity.this, new PermissionInterface() {
                @Override
                public int getPermissionsRequestCode() {
                    // Request code 0; onRequestPermissionsResult in this class does not check the
                    // code it receives.
                    return 0;
                }

                @Override
                public String[] getPermissions() {
                    return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE};
                }

                @Override
                public void requestPermissionsSuccess() {
                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void requestPermissionsFail() {
                    System.exit(0);
                }


            });
            permissionHelper.requestPermissions();
        }
    };
}
