/*
 * Shows the installed version name and opens CompanyActivity for one of two texts. BaseActivity
 * calls initView before doBusiness, so the version view is found before it is filled.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;

/**
 * About screen: the app's version, and the help and privacy texts of CompanyActivity.
 */
public class AboutActivity extends BaseActivity {
    public TextView version;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.aty_about;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorTitle);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("关于我们");
        version = (TextView) findViewById(R.id.version);
        // Only these two views send clicks to widgetClick; the toolbar's up arrow has its own
        // listener.
        findViewById(R.id.help).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {
        try {
            // The name is looked up for this app's own package at run time; if the lookup fails,
            // the trace is printed and the view keeps its layout text.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {
        Intent intent = new Intent(this, CompanyActivity.class);
        // Help passes type 1; privacy, the only other view that sends clicks here, passes 2.
        intent.putExtra(CompanyActivity.TYPE, v.getId() == R.id.help ? 1 : 2);
        startActivity(intent);
    }
}
