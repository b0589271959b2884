/*
 * Shows the membership service agreement with a tappable acceptance image and hands the user's
 * choice back to the activity that opened it. The starting state comes from the "isSelect" intent
 * extra, and accepted is the default. Each tap on the image flips isSelected and swaps the
 * drawable. Closing through the close text, the title bar's left icon or the back key each return
 * the current value with RESULT_OK under the same "isSelect" key, then finish.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

public class JoinTeamProtocolActivity extends BaseActivity {

    @BindView(R.id.iv_xieyi)
    ImageView iv_xieyi;
    /**
     * Starts true, so with no "isSelect" extra the agreement counts as accepted, and initData
     * leaves the image as the layout gives it.
     */
    private boolean isSelected = true;

    @Override
    public int intiLayout() {
        return R.layout.activity_join_team_protocol;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The flag and the image are overwritten only when the extra is present; for example
        // isSelect=false yields isSelected false and the join_xieyi drawable.
        if (intent.hasExtra("isSelect")) {
            isSelected = intent.getBooleanExtra("isSelect", true);
            if (intent.getBooleanExtra("isSelect", true)) {
                iv_xieyi.setImageResource(R.drawable.xieyi_select);
            } else {
                iv_xieyi.setImageResource(R.drawable.join_xieyi);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListen() {

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.iv_xieyi, R.id.tv_close})
    public void onViewClicked(View view) {
        // Taps that ScreenUtil.isFastClick reports as too quick are dropped, so a double tap
        // cannot flip the state twice or finish twice.
        if (ScreenUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_xieyi:
                // The flag and the drawable change together, so the picture always matches the
                // value that will be returned.
                isSelected = !isSelected;
                if (isSelected) {
                    iv_xieyi.setImageResource(R.drawable.xieyi_select);
                } else {
                    iv_xieyi.setImageResource(R.drawable.join_xieyi);
                }
                break;
            case R.id.tv_close:
                // The class named in this intent is never started; setResult only passes the
                // extras back to the caller that is waiting for a result.
                Intent intent = new Intent(JoinTeamProtocolActivity.this, JoinTeamInfoActivity.class);
                intent.putExtra("isSelect",isSelected);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this)
                .setTitleText("走运家族会员服务协议").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinTeamProtocolActivity.this, JoinTeamInfoActivity.class);
                intent.putExtra("isSelect",isSelected);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * The back key is consumed here by returning true, so the default back handling does not
     * finish the activity without a result, and the caller still receives isSelected.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(JoinTeamProtocolActivity.this, JoinTeamInfoActivity.class);
            intent.putExtra("isSelect", isSelected);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
