/*
 * Lists the logged-in user's luck-value account entries fetched from the server. initView sets up
 * a RecyclerView with a linear layout manager and an AccountDetailAdapter, and doBusiness triggers
 * one request through accountDetail. The response callback picks the luck-value list out of the
 * returned AccountList. It then either hands the list to the adapter or swaps the list view for
 * the nodata placeholder.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.gyf.immersionbar.ImmersionBar;

public class LuckyDetailActivity extends BaseActivity {

    public RecyclerView recyclerview;
    public LinearLayoutManager linearLayoutManager;
    public AccountDetailAdapter adapter;
    /**
     * Holds the list from the latest successful response; it is replaced, not merged, on each
     * response.
     */
    public List<AccountDetail> luckList;
    public LinearLayout nodata;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.aty_lucky_detail;
    }

    @Override
    public void initView(View view) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor(R.color.colorTitle);
        mImmersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("走运值");

        linearLayoutManager = new LinearLayoutManager(this);
        adapter = new AccountDetailAdapter(this);
        recyclerview= (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        nodata =(LinearLayout) findViewById(R.id.nodata);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {
        accountDetail();
    }

    private void accountDetail(){
        RequestBody body = new RequestBody();
        // Requires MyApplication's currentUser to be set, since its token is read before the
        // request is built.
        body.setToken(MyApplication.getInstance().currentUser.getToken());
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);

        OkHttpClientManager.postAsyn(Urls.GET_USER_ACCOUNT_INFO, new OkHttpClientManager.ResultCallback<ResultBean<AccountList>>() {
            @Override
            public void onError(Request call, Exception e) {
                // Failures are only printed as a stack trace; both views keep whatever visibility
                // they already had.
                e.printStackTrace();
            }

            @Override
            public void onResponse(ResultBean<AccountList> response) {
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    // Any code other than "000000" shows the server's message and leaves the list
                    // and placeholder untouched.
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A success with null data returns early without changing either view.
                    if(response.getData()==null)return;
                    luckList=response.getData().getLuckValueList();
                    // Null and empty lists are treated alike: the RecyclerView is hidden and the
                    // nodata layout shown. Otherwise the visibility is reversed, so a later
                    // non-empty result brings the list back.
                    if(luckList==null||luckList.size()==0){
                        recyclerview.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                    }else {
                        recyclerview.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.GONE);
                        adapter.setData(luckList, 2);

                    }

                }
            }

        }, new Gson().toJson(bean));
    }

    @Override
    public void widgetClick(View v) {

    }
}
