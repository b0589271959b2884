/*
 * About screen. It shows the local version name and sets a title bar whose left icon closes the
 * screen. Each tapped row opens AboutPublicActivity with a type extra that depends on which row
 * was tapped.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.SystemUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.tv_bbh)
    TextView tv_bbh;


    @Override
    protected boolean isStatusBarLight() {
        return true;
    }


    @Override
    public void setTitleBarColor() {

        new TitleBuilder(this).setTitleText("关于走运家族").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tv_bbh.setText(SystemUtils.getLocalVersionName(this));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setListen() {

    }


    @OnClick({R.id.rel_protocy, R.id.rel_company, R.id.rel_help})
    public void onViewClicked(View view) {
        // Taps that ScreenUtil.isFastClick reports as too quick are ignored, so a double tap
        // doesn't open two screens.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        // Each row maps to a type string: rel_protocy sends "2", rel_company sends "0" and
        // rel_help sends "1". Only the help row is started for a result, with request code 7777.
        switch (view.getId()) {
            case R.id.rel_protocy:
                startActivity(new Intent(this, AboutPublicActivity.class).putExtra("type", "2"));
                break;
            case R.id.rel_company:
                startActivity(new Intent(this, AboutPublicActivity.class).putExtra("type", "0"));
                break;
            case R.id.rel_help:
                startActivityForResult(new Intent(this, AboutPublicActivity.class).putExtra("type", "1"), 7777);
                break;
        }
    }
}
