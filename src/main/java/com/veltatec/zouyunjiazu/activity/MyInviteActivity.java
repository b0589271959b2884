/*
 * Lists the users the signed-in user has invited, and links to the screen that shows the user's
 * own invitation code. doBusiness posts the user's token to the invite endpoint, and on success
 * the returned users go to a single-column adapter. initEvent makes the invite_code text open
 * MyInviteCodeActivity. Both initEvent and the response handler rely on the views and the adapter
 * that initView creates.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.adapter.MyInviteFrandsAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.bean.UserList;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import java.util.List;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class MyInviteActivity extends BaseActivity {
    public LinearLayoutManager linearLayoutManager;
    public MyInviteFrandsAdapter adapter;
    public RecyclerView recyclerview;
    public TextView invite;
    /**
     * Users from the most recent successful reply, or null before one arrives.
     */
    public List<User> userList;

    /**
     * Builds the same token-only request body as the other screens, serialises it with Gson and
     * posts it asynchronously to the invite endpoint.
     */
    private void getMyInvite() {
        RequestBody request = new RequestBody();
        request.setToken(MyApplication.getInstance().currentUser.getToken());
        RequestBean rb = new RequestBean();
        rb.setRequestBody(request);
        OkHttpClientManager.postAsyn(Urls.MY_INVITE, new OkHttpClientManager.ResultCallback<ResultBean<UserList>>() {

            @Override
            public void onError(Request call, Exception e) {
                e.printStackTrace();
                // A transport failure shows a fixed retry message, unlike a bad status, which
                // shows the server's own text.
                Toast.makeText(getApplicationContext(), "网络请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<UserList> response) {
                if (response.getStatus().getStatusCode().equals("000000")) {
                    userList = response.getData().getDataList();
                    // A null or empty list leaves the adapter with its previous rows.
                    if (userList != null && userList.size() > 0) {
                        // Only the first entry is checked. A reply of [null, A, B] becomes [A, B]
                        // before display, while a null at any later index is passed through
                        // unchanged.
                        if (userList.get(0) == null) {
                            userList.remove(0);
                        }
                        adapter.setUsers(userList);
                    }
                } else {
                    // Any status code other than "000000" shows the server's own status message.
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }, (new Gson()).toJson(rb));
    }

    @Override
    public void doBusiness(Context mContext) {
        getMyInvite();
    }

    @Override
    public void initEvent() {
        // Needs initView to have assigned invite before this runs.
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInviteActivity.this, MyInviteCodeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView(View layout) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.transparentNavigationBar();
        statusBar.init();
        initToolBarCanBack();
        // The title is cleared, so the toolbar shows no title text.
        getSupportActionBar().setTitle("");
        linearLayoutManager = new LinearLayoutManager(this);
        adapter = new MyInviteFrandsAdapter(this);
        invite = (TextView) findViewById(R.id.invite_code);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_my_invite;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
