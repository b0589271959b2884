/*
 * Only binds activity_editbank and styles the status bar; it reads no extras and registers no
 * listeners or requests.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 修改绑定银行卡
 */

public class EditBankCardActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_editbank;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Dark status bar icons over the title color, applied by init, as on the other screens.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(R.color.colorTitle);
        statusBar.init();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
