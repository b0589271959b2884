/*
 * Base for activities that locks portrait orientation, applies the status bar style, pins the font
 * scale at 1.0 and runs a fixed setup sequence. Subclasses supply the layout id and four hooks.
 * After inflating the layout and binding views with ButterKnife, onCreate calls those hooks in
 * order: setTitleBarColor, initView, setListen, initData. Subclasses can override isStatusBarLight
 * to request a light status bar.
 */
package com.veltatec.zouyunjiazu.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.veltatec.zouyunjiazu.utils.StatusBarUtil;

public abstract class BaseActivity extends FragmentActivity {

    private void applyStatusBar(){
        StatusBarUtil.setStatusBar(this, isStatusBarLight());
    }

    /**
     * The default is false; the value is passed to StatusBarUtil during onCreate, before the
     * layout is set.
     */
    protected boolean isStatusBarLight(){
        return false;
    }

    /**
     * 防止字体更改
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            // Resets fontScale to 1.0 whenever it differs, so text sized in sp ignores the user's
            // system font size; a system scale of 1.3, for example, is put back to 1.0 before the
            // resources are returned.
            if (config.fontScale != 1.0f) {
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0f;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calling getResources reapplies the 1.0 scale when the user changes the font size while
        // the activity is alive.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        applyStatusBar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout; the hooks that follow can then use those bound fields.
        setContentView(intiLayout());
        ButterKnife.bind(this);
        setTitleBarColor();
        initView();
        setListen();
        initData();
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Because super is not called, the framework writes no view or fragment state into outState,
     * and none is restored when the activity is recreated.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public abstract int intiLayout();

    public abstract void  setTitleBarColor();

    public abstract void  initView();

    public abstract void setListen();

    public abstract void initData();


}
