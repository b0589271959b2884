/*
 * Shows the membership-benefits screen with three join images. The first two open
 * JoinTeamInfoActivity unless the stored "isMember" value is "1", in which case a toast says the
 * user is already a member. The third opens MainActivity with a "tab" extra of 1 and closes this
 * screen. The title bar's back icon finishes the activity.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

/**
 * 查看VIP权益
 */

public class WatchVipActivity extends BaseActivity {
    @Override
    public int intiLayout() {
        return R.layout.activity_watch_vip;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("会员权益").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 状态栏亮色模式
     */
    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.iv_goJoin1, R.id.iv_goJoin2, R.id.iv_goJoin3})
    public void onViewClicked(View view) {
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_goJoin1:
            case R.id.iv_goJoin2:
                // Prefixing "" makes a missing key, which yields the empty default, or any value
                // other than "1" count as not a member.
                if (("" + SPUtils.get(this, "isMember", "")).equals("1")) {
                    ToastUtils.showToast(this, "您已经是跑团成员啦~");
                    return;
                }
                startActivity(new Intent(this, JoinTeamInfoActivity.class));
                break;
            case R.id.iv_goJoin3:
                // finish removes this screen from the back stack, so going back from MainActivity
                // does not return here.
                startActivity(new Intent(this, MainActivity.class).putExtra("tab", 1));
                finish();
                break;
        }
    }
}
