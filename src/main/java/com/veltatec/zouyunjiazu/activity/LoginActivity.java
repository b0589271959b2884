/*
 * Phone-number login screen: the user requests a verification code for a number, then submits the
 * number and code to log in. initView binds the views that initEvent wires to listeners. Both the
 * code button and the login button validate the phone field the same way before any request is
 * sent. setGetCode and setLogin each wrap their fields in a RequestBean, serialize it with Gson
 * and post it asynchronously. A successful login stores the returned user as JSON in shared
 * preferences, makes it the application's current user, and closes the screen. The sign-in link
 * opens SignInActivity instead.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.content.Intent;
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
import com.veltatec.zouyunjiazu.util.CommonUtil;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;
import com.veltatec.zouyunjiazu.util.Urls;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class LoginActivity extends BaseActivity {

    public TextView signIn;
    public EditText phone,code;
    public ImageView getCode,loginbtn;

    @Override
    public void initParms(Bundle parms) {
        // The flag is defined on BaseActivity. Only this screen sets it here;
        // InputQuestionActivity, LauncherActivity and LuckyDetailActivity leave initParms empty.
        isSetStatusBar = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_login;
    }

    @Override
    public void initView(View view) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.transparentNavigationBar();
        mImmersionBar.init();
        initToolBarCanBack();
        // An empty title keeps the back-enabled toolbar but shows no text.
        getSupportActionBar().setTitle("");

        signIn = (TextView) view.findViewById(R.id.signin);
        phone = (EditText) view.findViewById(R.id.phone);
        code = (EditText) view.findViewById(R.id.code);
        getCode =(ImageView)view.findViewById(R.id.getcode);
        loginbtn = (ImageView) view.findViewById(R.id.loginbtn);
    }

    @Override
    public void initEvent() {
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SignInActivity is started on top without finishing this screen, so going back
                // from it returns to the login form.
                Intent intent=new Intent(LoginActivity.this,SignInActivity.class);
                startActivity(intent);
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userPhone=phone.getText().toString().trim();

                // Emptiness is checked before format so each case gets its own message;
                // CommonUtil.isPhone decides what counts as a valid number.
                if(TextUtils.isEmpty(userPhone)){
                    Toast.makeText(LoginActivity.this,"请填写手机号码！",Toast.LENGTH_SHORT).show();
                }else if(!CommonUtil.isPhone(userPhone)){
                    Toast.makeText(LoginActivity.this,"请填写正确的手机号码！",Toast.LENGTH_SHORT).show();
                }else {
                    setGetCode(userPhone);
                }
            }
        });
        
        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userPhone=phone.getText().toString().trim();

                if(TextUtils.isEmpty(userPhone)){
                    Toast.makeText(LoginActivity.this,"请填写手机号码！",Toast.LENGTH_SHORT).show();
                }else if(!CommonUtil.isPhone(userPhone)){
                    Toast.makeText(LoginActivity.this,"请填写正确的手机号码！",Toast.LENGTH_SHORT).show();
                }else {
                    // The code field is read only after the phone passes both checks, so an
                    // invalid phone is reported even when the code is also empty.
                    String loginCode=code.getText().toString().trim();
                    if(TextUtils.isEmpty(loginCode)){
                        Toast.makeText(LoginActivity.this,"请填写验证码！",Toast.LENGTH_SHORT).show();
                    }else {
                        setLogin(userPhone,loginCode);
                    }
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    private void setGetCode(String userPhone){
        RequestBody body = new RequestBody();
        body.setUserPhone(userPhone);
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);
        OkHttpClientManager.ResultCallback<ResultBean> callback = new OkHttpClientManager.ResultCallback<ResultBean>() {
            // Network failures are silent here: no toast is shown. Because the code button is
            // never disabled, the user can tap it again at once.
            @Override
            public void onError(Request call, Exception e) {

            }

            @Override
            public void onResponse(ResultBean response) {
                // Any status other than "000000" shows the server's message; success only confirms
                // the send and changes no state.
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(LoginActivity.this, response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
                }
            }
        };

        OkHttpClientManager.postAsyn(Urls.GET_PHONE_CODE, callback, new Gson().toJson(bean));
    }

    /**
     * loginbtn stays unclickable from here until onError or onResponse runs. Both paths re-enable
     * it, whatever the status.
     */
    private void setLogin(String userPhone,String loginCode){
        loginbtn.setClickable(false);
        RequestBody body = new RequestBody();
        body.setUserPhone(userPhone);
        body.setLoginCode(loginCode);
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);
        OkHttpClientManager.ResultCallback<ResultBean<User>> callback = new OkHttpClientManager.ResultCallback<ResultBean<User>>() {
            @Override
            public void onError(Request call, Exception e) {
                loginbtn.setClickable(true);
            }

            @Override
            public void onResponse(ResultBean<User> response) {
                loginbtn.setClickable(true);
                // A non-success status leaves the screen open with the entered values, so the user
                // can correct the code and retry.
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(LoginActivity.this, response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A success status with null data is ignored: no toast, nothing stored, and
                    // the screen stays open.
                    if(response.getData()!=null) {
                        Toast.makeText(LoginActivity.this, "登陆成功！", Toast.LENGTH_SHORT).show();
                        String userinfo=new Gson().toJson(response.getData());
                        // Stores the user as JSON under the "user" key. The in-memory assignment
                        // below is what InputQuestionActivity and LuckyDetailActivity read the
                        // token from.
                        SharedPreferencesUtils.setParam(LoginActivity.this, "user", userinfo);
                        MyApplication.getInstance().currentUser=response.getData();
                        finish();
                    }
                }
            }
        };

        OkHttpClientManager.postAsyn(Urls.LOGIN, callback, new Gson().toJson(bean));
    }
}
