/*
 * Registration screen built on a phone number, an SMS code and an optional invite code. The
 * get-code button checks the phone field and posts it to the sign-up code endpoint. The sign
 * button runs the same phone checks plus a non-empty code check, then posts all three values to
 * the register endpoint. A "000000" reply closes the screen; any other status shows the server's
 * message. The login link just closes this screen, returning to whatever opened it.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.CommonUtil;
import com.veltatec.zouyunjiazu.util.Urls;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class SignInActivity extends BaseActivity {
    public ScrollView scrollView;
    public EditText phone, code, invitecode;
    public ImageView getCode, signbtn;
    public TextView loginbtn;

    @Override
    public void initParms(Bundle parms) {
        isSetStatusBar = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_sign_in;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.transparentNavigationBar();
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("");
        scrollView = view.findViewById(R.id.scrollView);
        phone = (EditText) view.findViewById(R.id.phone);
        code = (EditText) view.findViewById(R.id.code);
        getCode = (ImageView) view.findViewById(R.id.getcode);
        signbtn = (ImageView) view.findViewById(R.id.signbtn);
        loginbtn = (TextView) view.findViewById(R.id.loginbtn);
        invitecode = (EditText) view.findViewById(R.id.invitecode);

    }

    @Override
    public void initEvent() {
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so a number typed with stray spaces still passes. An
                // empty field is caught before the format check in CommonUtil.isPhone, so each
                // case gets its own message.
                String pt = phone.getText().toString().trim();
                if (TextUtils.isEmpty(pt)) {
                    Toast.makeText(SignInActivity.this, "请填写手机号码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CommonUtil.isPhone(pt)) {
                    Toast.makeText(SignInActivity.this, "请填写正确的手机号码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code request goes out only after both checks pass, so the server never gets
                // a blank or malformed number from here.
                setGetCode(pt);
            }
        });
        signbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pt = phone.getText().toString().trim();
                if (TextUtils.isEmpty(pt)) {
                    Toast.makeText(SignInActivity.this, "请填写手机号码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CommonUtil.isPhone(pt)) {
                    Toast.makeText(SignInActivity.this, "请填写正确的手机号码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code is checked only for being present; its length and digits are left to
                // the server.
                String code_str = code.getText().toString().trim();
                if (TextUtils.isEmpty(code_str)) {
                    Toast.makeText(SignInActivity.this, "请填写验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The invite code has no check and may be empty. It is uppercased before sending,
                // so "ab12x" goes out as "AB12X" and entry is case-insensitive.
                String inviteC = invitecode.getText().toString().trim();

                signIn(pt, code_str, inviteC.toUpperCase());
            }
        });
        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void setGetCode(String phone) {
        RequestBody body = new RequestBody();
        body.setUserPhone(phone);
        RequestBean bean = new RequestBean();
        bean.setRequestBody(body);
        // The phone number alone is wrapped in a RequestBody inside a RequestBean and sent as
        // Gson-serialised JSON, the same envelope signIn uses.
        OkHttpClientManager.postAsyn(Urls.GET_PHONE_CODE_SIGN, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ResultBean bean) {
                // "000000" is the only success code. Any other status shows the server's own
                // message, so the reason for a refusal reaches the user.
                if (!bean.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(SignInActivity.this, bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SignInActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Gson().toJson(bean));
    }

    private void signIn(String phone, String code, String invitecode) {
        RequestBody body = new RequestBody();
        body.setUserPhone(phone);
        // The SMS code travels in the loginCode field and the invite code in userMyInvitationCode;
        // these field names are what the register endpoint receives.
        body.setLoginCode(code);
        body.setUserMyInvitationCode(invitecode);
        RequestBean bean = new RequestBean();
        bean.setRequestBody(body);
        OkHttpClientManager.postAsyn(Urls.REGIST, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A transport failure gets a network-error toast, distinct from a server refusal,
                // which shows the server's message below.
                Toast.makeText(SignInActivity.this, "注册失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean bean) {
                if (!bean.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(SignInActivity.this, bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SignInActivity.this, "注册成功！", Toast.LENGTH_SHORT).show();
                    // On success the screen closes, the same as the login link, returning to
                    // whichever screen started it.
                    finish();
                }
            }
        }, new Gson().toJson(bean));
    }
}
