/*
 * Receives WeChat payment results and acts only on pay responses, by error code: a success either
 * records a completed membership payment or opens PaySuccessActivity, while a failure or cancel
 * clears the isJoinPay flag. The activity finishes after each response.
 */
package com.veltatec.zouyunjiazu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.ui.activity.PaySuccessActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before it is handed to the SDK.
        setIntent(intent);
        App.getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other command type skip the switch and go straight to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case 0:
                    ToastUtils.showToast(this, "微信支付成功~");
                    // When isJoinPay is true, the member flag is stored as "1" and isJoinPay is
                    // reset, so that a later successful payment goes to PaySuccessActivity
                    // instead.
                    if ((boolean) SPUtils.get(App.getContext(), "isJoinPay", false)) {
                        SPUtils.put(App.getContext(), "isMember", "1");
                        SPUtils.put(App.getContext(), "isJoinPay", false);
                        // Finishes the tracked activity registered under the key "join", if there
                        // is one; an empty map skips the loop.
                        Map<String, FragmentActivity> activityS = AppActivityManager.getActivityS();
                        if (activityS.size() > 0) {
                            for (Map.Entry<String, FragmentActivity> item : activityS.entrySet()) {
                                if (item.getKey().equals("join")) {
                                    item.getValue().finish();
                                }
                            }
                        }
                    } else {
                        startActivity(new Intent(this, PaySuccessActivity.class));
                    }
                    break;
                // In the WeChat SDK, -1 is a general error and -2 a user cancel; both reset
                // isJoinPay so that a later success is not treated as a membership payment.
                case -1:
                    SPUtils.put(App.getContext(), "isJoinPay", false);
                    ToastUtils.showToast(this, "微信支付失败~");
                    break;
                case -2:
                    ToastUtils.showToast(this, "支付取消~");
                    SPUtils.put(App.getContext(), "isJoinPay", false);
                    break;
            }
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
