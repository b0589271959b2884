/*
 * Lets the logged-in user change their user name. initParms takes the current user from
 * MyApplication, initView fills the field with the current name, and the menu's compose action
 * sends the trimmed, non-empty name to the server. On success, the same user object is updated and
 * saved as JSON under the "user" preference key, and the screen closes.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;
import com.veltatec.zouyunjiazu.util.Urls;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class ModifyUsernameActivity extends BaseActivity {
    public User user;
    public EditText username;
    public ImageView clearBtn;

    @Override
    public int bindLayout() {
        return R.layout.aty_modify_username;
    }

    @Override
    public void initParms(Bundle parms) {
        // initView and modifyUsername dereference this user without a null check, so the screen
        // needs a logged-in user.
        user=MyApplication.getInstance().currentUser;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorTitle);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("修改用户名");

        clearBtn=(ImageView)findViewById(R.id.clear_btn);
        username=(EditText)findViewById(R.id.username);
        username.setText(user.getUserName());
        // Moves the selection end to the end of the prefilled name.
        username.extendSelection(user.getUserName().length());
    }

    @Override
    public void initEvent() {
        // The clear button only empties the field; nothing is sent until the compose action is
        // chosen.
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username.setText("");
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_compose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the compose action saves. An empty or whitespace-only name is rejected locally,
        // e.g. "  " trims to "" and shows a prompt. Every item returns true, which marks it as
        // handled.
        if (item.getItemId() == R.id.action_compose) {
            String name=username.getText().toString().trim();
            if (TextUtils.isEmpty(name)){
                Toast.makeText(this,"请填写用户名！",Toast.LENGTH_SHORT).show();
            }else {
                modifyUsername(name);
            }
        }
        return true;
    }

    /**
     * 修改用户名
     * @param name
     */
    private void modifyUsername(final String name) {
        // The token identifies the user to the server. name is final so the callback can write it
        // into the local user after a success.
        RequestBody body=new RequestBody();
        body.setUserName(name);
        body.setToken(user.getToken());

        RequestBean<RequestBody> bean=new RequestBean<>();
        bean.setRequestBody(body);

        OkHttpClientManager.postAsyn(Urls.MODIFY_USER_NAME, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(ModifyUsernameActivity.this,"修改失败，请检查网络！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean response) {
                if (!response.getStatus().getStatusCode().equals("000000")){
                    Toast.makeText(ModifyUsernameActivity.this,response.getStatus().getStatusMessage(),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(ModifyUsernameActivity.this,"修改成功！",Toast.LENGTH_SHORT).show();
                    //修改本地的资料
                    user.setUserName(name);
                    // user was read from MyApplication.currentUser in initParms, so the name
                    // change already applies to that in-memory object before it is saved.
                    String s=new Gson().toJson(user);
                    SharedPreferencesUtils.setParam(ModifyUsernameActivity.this, "user", s);
                    //把登录的用户放到MyApplication里面
                    MyApplication.getInstance().currentUser = user;
                    // Closes only on success; after a failure the entered text stays so the user
                    // can try again.
                    finish();
                }
            }
        },new Gson().toJson(bean));
    }
}
