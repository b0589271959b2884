/*
 * Payment settings screen whose two change entries, tv_change1 and tv_change2, both open
 * ChangePayPwdActivity; it loads no data, and the back icon in the title bar finishes it.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

public class SetPaySelectActivity extends BaseActivity {


    @Override
    public int intiLayout() {
        return R.layout.activity_set_pay;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_change1, R.id.tv_change2})
    public void onViewClicked(View view) {
        // Taps for which ScreenUtil.isFastClick returns true are ignored before either entry can
        // open a screen.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Both ids share one branch, so either entry opens the same screen with no extras.
            case R.id.tv_change1:
            case R.id.tv_change2:
                startActivity(new Intent(this, ChangePayPwdActivity.class));
                break;
        }
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("支付设置").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }
}
