/*
 * Shows the user's stored invitation code and copies it when the copy button is tapped. initData
 * reads the code once into invitationCode, so the copy action uses that value even if storage
 * changes later.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.CopyUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

public class YQMMeActivity extends BaseActivity {
    @BindView(R.id.tv_yqm)
    TextView tv_yqm;
    private String invitationCode;

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initData() {
        // A missing entry yields the default empty string, which is then shown and copied.
        invitationCode = "" + SPUtils.get(App.getContext(), "userMyInvitationCode", "");
        tv_yqm.setText(invitationCode);

    }


    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_yqm;
    }

    @Override
    public void setListen() {

    }

    @OnClick({R.id.tv_copy})
    public void onViewClicked(View view) {
        // Rapid repeat taps, as judged by ScreenUtil.isFastClick, are ignored.
        if(ScreenUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy:
                CopyUtils.copyText(YQMMeActivity.this, invitationCode);
                break;
        }
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("我的邀请码").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
