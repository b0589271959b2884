/*
 * Shows a static screen whose title bar has a left icon that finishes the activity. No data is
 * loaded, so the bound tv_money and tv_withDraw views keep whatever the layout defines.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

public class GljActivity extends BaseActivity {
    private boolean flag = false;
    private String label;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_withDraw)
    TextView tv_withDraw;

    @Override
    public int intiLayout() {
        return R.layout.activity_glj;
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

    @Override
    public void setTitleBarColor() {
        // As in the other BaseActivity screens, the title bar is built in setTitleBarColor, not in
        // initView.
        new TitleBuilder(this).setTitleText("管理奖").setLeftIcoListening(new View.OnClickListener() {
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
