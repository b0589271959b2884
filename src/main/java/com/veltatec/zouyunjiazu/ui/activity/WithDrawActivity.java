/*
 * Shows a withdrawable balance passed in by the caller, and lets the user continue to a second
 * withdrawal screen only when the balance reaches 365. The "type" extra, read in setTitleBarColor,
 * picks between two modes. It sets the heading and the details link, and decides whether the
 * button goes straight on (0) or first asks the server through checkGLJ (1). The balance string
 * and the chosen type are both forwarded to WithDraw2Activity, and this screen finishes once it
 * hands over.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import retrofit2.Response;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.tv_title_right) TextView tv_title_right;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_withDraw) TextView tv_withDraw;
    /**
     * Raw balance string from the "money" extra, kept as text so it is shown and forwarded
     * unchanged.
     */
    private String money;
    /**
     * Set once in initData and used to gate the withdraw button.
     */
    private boolean hasEnoughMoney = false;
    /**
     * Stays 0 until setTitleBarColor reads the "type" extra, so onViewClicked sees the chosen mode
     * only after that call.
     */
    private int type = 0;
    @Override
    protected boolean isStatusBarLight() {
        return true;
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        money = getIntent().getStringExtra("money");
        // The extra must be a numeric string, or parseDouble throws. The check is inclusive: "365"
        // enables the button, while "364.99" leaves it disabled with its layout style.
        if(Double.parseDouble(money) >= 365){
            hasEnoughMoney = true;
            // Only the enabled case restyles the button; otherwise the layout's own look is kept.
            tv_withDraw.setBackgroundResource(R.drawable.join_team_select_shape);
            tv_withDraw.setTextColor(Color.parseColor("#ffffff"));
        }
        tv_money.setText("¥ "+money);

    }

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void setListen() {

    }

    @OnClick({R.id.tv_withDraw})
    public void onViewClicked(View view) {
        if(ScreenUtil.isFastClick()){
            return;
        }
        switch (view.getId()){
            case R.id.tv_withDraw:
                // Below the threshold only a toast is shown, whatever the type.
                if(hasEnoughMoney){
                    // Type 0 forwards at once, type 1 waits for the server check in
                    // applyStatusBar, and any other value does nothing.
                    switch (type){
                        case 0:
                            startActivity(new Intent(WithDrawActivity.this,WithDraw2Activity.class).putExtra("totalMoney",money).putExtra("type",type));
                            // Finishing after the hand-off keeps this screen out of the back
                            // stack.
                            finish();
                            break;
                        case 1:
                            applyStatusBar();
                            break;
                    }

                }else {
                    ToastUtils.showToast(WithDrawActivity.this,"提现金额小于365元~");
                }
                 break;
        }
    }

    @Override
    public void setTitleBarColor() {
        type = getIntent().getIntExtra("type",0);
        tv_title_right.setTextColor(Color.parseColor("#333333"));
        // Only 0 and 1 set the heading and title bar; any other value leaves both as laid out, and
        // the right text gets only the color set above.
        switch (type){
            case 0:
                tv_title.setText("积分总金额（元）");
                new TitleBuilder(this).setTitleText("积分提现").setRightText("收支明细").setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details screen receives the mode as a string, "0" here and "3" for
                        // mode 1, not the int used by this activity.
                        startActivity(new Intent(WithDrawActivity.this,InComeExpendActivity.class).putExtra("type","0"));
                    }
                }).setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case 1:
                tv_title.setText("管理奖总金额（元）");
                new TitleBuilder(this).setTitleText("管理奖提现").setRightText("收支明细").setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(WithDrawActivity.this,InComeExpendActivity.class).putExtra("type","3"));
                    }
                }).setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }

    }
    /**
     * 管理奖提现
     */
    private void applyStatusBar() {
        // Asks the server whether a type-1 withdrawal may proceed before the next screen is
        // opened.
        ApiClient.getInstance().checkGLJ().enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {

                try {
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String state = jsonObject.getJSONObject("status").getString("statusCode");
                    // Only this status code continues; any other code shows the server's
                    // statusMessage as a toast.
                    if ("000000".equals(state)) {
                        startActivity(new Intent(WithDrawActivity.this,WithDraw2Activity.class).putExtra("totalMoney",money).putExtra("type",type));
                        finish();
                    }else {
                        ToastUtils.showToast(WithDrawActivity.this,jsonObject.getJSONObject("status").getString("statusMessage"));
                    }
                }catch (Exception e){
                    // A missing body or status object ends up here and is only logged, so the user
                    // sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable error) {
                // A transport failure shows a generic toast and the user stays on this screen.
                ToastUtils.showToast(WithDrawActivity.this, "提现失败~");
            }
        });

    }
}
