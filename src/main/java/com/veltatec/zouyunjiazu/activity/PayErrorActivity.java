/*
 * Shows the payment-failed layout and closes itself when its one button is tapped.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;

public class PayErrorActivity extends BaseActivity {
    public TextView repay;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.pay_error_aty;
    }

    @Override
    public void initView(View view) {
        // The view with id btn_login is the retry control. Tapping it only calls finish, so any
        // retry happens on the screen underneath.
        repay = (TextView) findViewById(R.id.btn_login);
    }

    @Override
    public void initEvent() {
        repay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
