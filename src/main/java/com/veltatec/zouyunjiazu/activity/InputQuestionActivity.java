/*
 * Collects a free-text feedback message and posts it to the server. The compose menu item drives
 * the flow: onOptionsItemSelected reads and trims the EditText bound in initView, rejects empty
 * input with a toast, and otherwise hands the text to putQuestion. putQuestion wraps the message
 * and the logged-in user's token in a RequestBean, serializes it with Gson and posts it
 * asynchronously. The callback toasts the outcome and closes the screen only on success.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class InputQuestionActivity extends BaseActivity {

    /**
     * Bound in initView; onOptionsItemSelected reads its text on each compose tap.
     */
    public EditText question;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.aty_input_question;
    }

    @Override
    public void initView(View view) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.colorTitle);
        mImmersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("提交反馈");

        question = (EditText) findViewById(R.id.question);
    }

    private void putQuestion(String msg){
        RequestBody body = new RequestBody();
        body.setQmessage(msg);
        // The token is read from the application's current user at send time, so a user must be
        // logged in; LoginActivity sets this field on a successful login.
        body.setToken(MyApplication.getInstance().currentUser.getToken());
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);

        OkHttpClientManager.postAsyn(Urls.SEND_QUESTION, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request call, Exception e) {
                // A transport failure leaves the typed text in place; the toast only asks the user
                // to check the network and retry.
                Toast.makeText(InputQuestionActivity.this, "提交失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean response) {
                // Only the exact status code "000000" counts as success; any other code shows the
                // server's own status message and keeps the screen open so the user can resend.
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(InputQuestionActivity.this, response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(InputQuestionActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Gson().toJson(bean));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_compose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_compose) {
            // Trimming first means input made only of spaces counts as empty and is never sent.
            String msg = question.getText().toString().trim();
            if(TextUtils.isEmpty(msg)){
                Toast.makeText(InputQuestionActivity.this,"请填写问题描述！",Toast.LENGTH_SHORT).show();
            }else {
                putQuestion(msg);
            }
        }
        // Returns true for every item, whichever id it has, so no selection is passed on to the
        // superclass.
        return true;
    }

    @Override
    public void initEvent() {

    }
}
