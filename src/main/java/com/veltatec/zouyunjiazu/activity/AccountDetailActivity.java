/*
 * Posts the user's token as a JSON RequestBean to the account-info endpoint once, when the screen
 * is created, and lists the money entries of the reply. The list and the no-data view are shown
 * one against the other: a failed request or an empty list shows no-data, and entries show the
 * list. The screen reuses the luck-detail layout, which supplies both views.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.adapter.AccountDetailAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.AccountDetail;
import com.veltatec.zouyunjiazu.bean.AccountList;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import java.util.List;

import okhttp3.Request;
import com.google.gson.Gson;

/**
 * Lists the current user's money entries from the account info, as LuckyDetailActivity lists the
 * luck-value entries.
 */
public class AccountDetailActivity extends BaseActivity {
    public RecyclerView recyclerview;
    public AccountDetailAdapter adapter;
    public LinearLayout nodata;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // This layout is shared with the luck-value screen, and the ids read in initView come from
        // it.
        return R.layout.aty_lucky_detail;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorTitle);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("账户明细");
        adapter = new AccountDetailAdapter(this);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        nodata = (LinearLayout) findViewById(R.id.nodata);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {
        RequestBody body = new RequestBody();
        // currentUser must be set before this screen opens; its token identifies the account.
        body.setToken(MyApplication.getInstance().currentUser.getToken());
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);

        // The bean is sent as JSON, with the token nested in its request body.
        OkHttpClientManager.postAsyn(Urls.GET_USER_ACCOUNT_INFO, new OkHttpClientManager.ResultCallback<ResultBean<AccountList>>() {
            @Override
            public void onError(Request call, Exception e) {
                e.printStackTrace();
                // On a failed request the list is hidden and the no-data view shown.
                recyclerview.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<AccountList> response) {
                // Any status code other than "000000" only shows the server's message. The list
                // and no-data views then keep their layout state, as they also do when a
                // successful reply carries no data.
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else if (response.getData() != null) {
                    List<AccountDetail> moneyList = response.getData().getMoneyList();
                    // A null list counts as empty, so the adapter is never handed null.
                    boolean empty = moneyList == null || moneyList.isEmpty();
                    recyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
                    nodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    if (!empty) {
                        // Type 1 shows each entry's money amount.
                        adapter.setData(moneyList, 1);
                    }
                }
            }
        }, new Gson().toJson(bean));
    }

    @Override
    public void widgetClick(View v) {

    }
}
