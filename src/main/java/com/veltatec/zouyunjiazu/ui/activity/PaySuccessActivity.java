/*
 * Shows the payment-complete screen. initData fills in the amount and the pay method from values
 * stored in SPUtils under "totalMoney" and "payWay", and stamps the current local time. initView
 * hides the left title icon and wires the title's right text. The title's right text, the back key
 * and the tv_finish button all end in applyStatusBar, which closes the earlier detail, confirm and
 * pay screens together with this one. Quick repeated taps on the bound buttons are dropped through
 * ScreenUtil.isFastClick.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView title_left;
    @BindView(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @BindView(R.id.tv_payWay)
    TextView tv_payWay;


    @BindView(R.id.tv_time)
    TextView tv_time;
    @Override
    public void setTitleBarColor() {

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_success;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // When "totalMoney" is absent, SPUtils falls back to "", so the view then shows only the
        // "¥ " prefix followed by a space.
        tv_orderMoney.setText("¥ "+ SPUtils.get(this,"totalMoney",""));
        // Appending "" turns whatever object SPUtils returns into its string form, because setText
        // needs a CharSequence; a missing value becomes an empty label.
        tv_payWay.setText(SPUtils.get(PaySuccessActivity.this,"payWay","")+"");

        Date date = new Date();
        // 小写的mm表示的是分钟
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time is taken once when initData runs and is never refreshed. HH gives a 24-hour
        // clock, so two in the afternoon shows as 14, and the device's default time zone applies.
        String datestring = sdf.format(date);
        tv_time.setText(datestring);
    }


    @Override
    public void initView() {
         // With the left icon hidden, the remaining exits are the title's right text, the back key
         // and tv_finish, and each of them runs applyStatusBar instead of a plain finish.
         title_left.setVisibility(View.GONE);
        new TitleBuilder(this)
                .setTitleText("支付完成")
                .setRightText("完成")
                .setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyStatusBar();
                    }
                });
    }

    /**
     * 监听手机返回键--
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default behaviour of closing only this
        // activity never runs and the whole purchase flow is closed instead. Every other key goes
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            applyStatusBar();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListen() {

    }

    @OnClick({R.id.tv_watchOrder, R.id.tv_finish})
    public void onViewClicked(View view) {
        // The second of two taps in quick succession returns here, so the teardown cannot start
        // twice from double taps.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_finish:
                applyStatusBar();
                break;
        }
    }

    /**
     * Finishes every registered activity whose key is "detail", "confirm" or "pay", then the
     * GoodDetailActivity instance if one was opened, then this screen. Activities registered under other keys stay
     * open.
     */
    private void applyStatusBar(){
        Map<String, FragmentActivity> activityS = AppActivityManager.getActivityS();
        if(activityS.size()>0){
            for (Map.Entry<String, FragmentActivity> entry : activityS.entrySet()) {
                String key = entry.getKey();
                if(key.equals("detail")||key.equals("confirm")||key.equals("pay")){
                    entry.getValue().finish();
                }
            }
        }
        if (GoodDetailActivity.instance != null) GoodDetailActivity.instance.finish();
        finish();
    }
}
