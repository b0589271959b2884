/*
 * Collects bank details, a withdrawal amount and a verification code, then submits them as a
 * withdrawal request for the current user. onResume loads the user from MyApplication and shows
 * the account, task and invite balances. The image button asks the server to send a code to the
 * user's phone, and the apply button validates the form and posts it. Both requests wrap a
 * RequestBody in a RequestBean, send it as JSON through OkHttpClientManager.postAsyn, and treat
 * status code "000000" as success. Both also read the user field set in onResume and do nothing
 * while it is null.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class ApplyWithdrawalActivity extends BaseActivity {
    public ImageView getCode;//获取验证码
    public TextView accountMoney;//账户余额
    public TextView taskMoney;//任务金额
    public TextView inviteMoney;//邀请金额
    public EditText money;//提现金额
    public EditText bankCard;//银行卡号
    public EditText bankBranchName;//开户支行名称
    public EditText natureName;//持卡人姓名
    public EditText bankName;//银行名称
    public EditText code;//验证码
    public TextView applybtn;//申请提现按钮
    /**
     * Logged-in user copied from MyApplication in onResume; it supplies the token, uid and phone
     * for both requests.
     */
    public User user;


    @Override
    public int bindLayout() {
        return R.layout.activity_apply_withdrawal;
    }

    @Override
    public void initView(View view) {
        // Dark status bar icons over the title color; init applies the settings.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(R.color.colorTitle);
        statusBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("申请提现");
        getCode = (ImageView) findViewById(R.id.get_code);
        accountMoney = (TextView) findViewById(R.id.account_money);
        taskMoney = (TextView) findViewById(R.id.task_money);
        inviteMoney = (TextView) findViewById(R.id.invitemoney);
        money = (EditText) findViewById(R.id.money);
        bankCard = (EditText) findViewById(R.id.bank_card);
        bankBranchName = (EditText) findViewById(R.id.bank_branchname);
        natureName = (EditText) findViewById(R.id.nature_name);
        bankName = (EditText) findViewById(R.id.bank_name);
        code = (EditText) findViewById(R.id.code);
        applybtn = (TextView) findViewById(R.id.apply);
    }

    @Override
    public void initEvent() {
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGetCode();
            }
        });
        applybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyWithdrawal();
            }
        });
    }

    //申请提现
    private void applyWithdrawal() {
        // Fields are checked in this order: bank name, holder name, branch, card number, amount,
        // code. The first one that is empty after trimming shows its own toast and stops, so
        // nothing is sent until all are filled.
        String WbankName = bankName.getText().toString().trim();
        if (TextUtils.isEmpty(WbankName)) {
            Toast.makeText(this, "请填写银行名称！", Toast.LENGTH_SHORT).show();
            return;
        }
        String UserName = natureName.getText().toString().trim();
        if (TextUtils.isEmpty(UserName)) {
            Toast.makeText(this, "请填写姓名！", Toast.LENGTH_SHORT).show();
            return;
        }
        String Standby2 = bankBranchName.getText().toString().trim();
        if (TextUtils.isEmpty(Standby2)) {
            Toast.makeText(this, "请填写开户支行！", Toast.LENGTH_SHORT).show();
            return;
        }
        String WbankCardNumber = bankCard.getText().toString().trim();
        if (TextUtils.isEmpty(WbankCardNumber)) {
            Toast.makeText(this, "请填写银行卡！", Toast.LENGTH_SHORT).show();
            return;
        }
        String Wmoney = money.getText().toString().trim();
        if (TextUtils.isEmpty(Wmoney)) {
            Toast.makeText(this, "请填写提现金额！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only text that Float.parseFloat cannot read is rejected here, for example "abc" or
        // "12,5", and that shows the amount error toast.
        float WmoneyValue;
        try {
            WmoneyValue = Float.parseFloat(Wmoney);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请填写正确的提现金额！", Toast.LENGTH_SHORT).show();
            return;
        }
        String loginCode = code.getText().toString().trim();
        if (TextUtils.isEmpty(loginCode)) {
            Toast.makeText(this, "请填写验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no logged-in user the method returns without a message and the form stays as typed.
        if (user == null) {
            return;
        }
        RequestBody requestBody = new RequestBody();
        requestBody.setToken(user.getToken());
        requestBody.setUid(user.getUid());
        requestBody.setUserName(UserName);
        requestBody.setWbankCardNumber(WbankCardNumber);
        // The branch name is carried in the Standby2 field of the request body.
        requestBody.setStandby2(Standby2);
        requestBody.setLoginCode(loginCode);
        requestBody.setWbankName(WbankName);
        // The amount text was parsed as a float above, so "12.5"
        // becomes 12.5f.
        requestBody.setWmoney(WmoneyValue);
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestBody(requestBody);
        // On "000000" the screen closes after a success toast. Any other code shows the server's
        // message and keeps the form open for correction, and a network error shows a generic
        // failure toast.
        OkHttpClientManager.postAsyn(Urls.WITHDRAWAL, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request httpCall, Exception e) {
                Toast.makeText(ApplyWithdrawalActivity.this, "申请失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean resultBean) {
                if (resultBean.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(ApplyWithdrawalActivity.this, "申请成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    Toast.makeText(ApplyWithdrawalActivity.this, resultBean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();

            }
        }, new Gson().toJson(requestBean));
    }

    //发送验证码
    private void setGetCode() {
        // Sends only the user's phone number to GET_PAY_CODE; the code the user then types is sent
        // with the withdrawal as loginCode.
        if (user == null) {
            return;
        }
        RequestBody requestBody = new RequestBody();
        requestBody.setUserPhone(user.getUserPhone());
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestBody(requestBody);
        OkHttpClientManager.postAsyn(Urls.GET_PAY_CODE, new OkHttpClientManager.ResultCallback<ResultBean>() {
            // A network error here shows nothing; only server replies produce a toast.
            @Override
            public void onError(Request httpCall, Exception e) {

            }

            @Override
            public void onResponse(ResultBean resultBean) {
                if (resultBean.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(ApplyWithdrawalActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(ApplyWithdrawalActivity.this, resultBean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();

            }
        }, new Gson().toJson(requestBean));
    }

    @Override
    public void initParms(Bundle parms) {
        isSetStatusBar = true;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the balances follow whatever user object the application holds
        // at that moment.
        user = MyApplication.getInstance().currentUser;
        if (user != null) {
            // Casting to float makes the text show a decimal, so a balance of 12 reads "12.0"; the
            // task amount is shown as returned.
            accountMoney.setText((float) user.getUserMoney() + "");
            taskMoney.setText(user.getStandby3() + "");
            inviteMoney.setText((float) user.getStandby4() + "");
        }
    }
}
