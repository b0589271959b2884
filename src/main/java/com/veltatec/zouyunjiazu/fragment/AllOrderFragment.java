/*
 * Shows a user's orders. newInstance stores name and flag in the arguments, onCreateView inflates
 * account_detail and wires the recycler view to an AllOrderAdapter, and getMyOrdere(pos) posts the
 * current user's token to the endpoint chosen by pos and fills the adapter from the reply.
 * getMyOrdere must run after onCreateView, because both its early return and its callbacks change
 * the visibility of recyclerview and nodata. Each outcome shows either the list or the no_data
 * view, except a reply whose status code does not match, which leaves both as they were.
 */
package com.veltatec.zouyunjiazu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.AllOrderAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.OrderBean;
import com.veltatec.zouyunjiazu.bean.OrderListBean;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import java.util.List;

import okhttp3.Request;
import com.google.gson.Gson;

public class AllOrderFragment extends BaseItemFragment {
    public RecyclerView recyclerview;
    public AllOrderAdapter adapter;
    public LinearLayoutManager linearLayoutManager;

    public LinearLayout nodata;


    public static AllOrderFragment newInstance(String name, int flag) {
        AllOrderFragment contentFragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleFlag", name);
        bundle.putString("NAME", name);
        bundle.putInt("idFlag", flag);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.account_detail);
        linearLayoutManager = new LinearLayoutManager(context);
        adapter = new AllOrderAdapter(context);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        nodata = (LinearLayout) findViewById(R.id.no_data);
    }

    public void getMyOrdere(final int pos) {
        // Position 4 returns before any request, showing the placeholder in place of the list.
        if(pos==4){
            recyclerview.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            return;
        }
        String url = "";
        // Positions 0 to 3 each pick one order endpoint; other positions match no case.
        switch (pos) {
            case 0:
                //全部
                url = Urls.GET_ALL_ORDER;
                break;
            case 1:
                url = Urls.GET_ALL_ORDER_WEIZHIFU;
                break;
            case 2:
                //未发货
                url = Urls.GET_ALL_ORDER_DAIFAHUO;
                break;
            case 3:
                //已发货
                url = Urls.GET_ALL_ORDER_YIFAHUO;
                break;
            default:
                break;
        }

        RequestBody body = new RequestBody();
        // The token comes from the application's currentUser at call time, so that user must
        // already be set or this line throws NullPointerException.
        body.setToken(MyApplication.getInstance().currentUser.getToken());
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestBody(body);

        // The callback runs later, when the request completes, which is why pos is final: it is
        // captured here and handed to the adapter along with the data.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<ResultBean<OrderListBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are printed, a failure message is shown and the list switches to the
                // placeholder, so a stale list is hidden.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                recyclerview.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(ResultBean<OrderListBean> bean) {
                // Only the exact status code string compared here leads to reading data; any other
                // code shows the server's status message and leaves both views unchanged.
                if (!bean.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getApplicationContext(), bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<OrderBean> orderBeanList = bean.getData().getDataList();
                    // Goods and addresses go to the adapter unchecked; only the order list decides
                    // which view is shown.
                    List<Goods> goodsList = bean.getData().getGoodsDaos();
                    List<Address> addressList = bean.getData().getAddressDaos();

                    // Null and empty lists both show the placeholder and skip setData, so the
                    // adapter keeps whatever rows it held before.
                    if (orderBeanList == null || orderBeanList.size() == 0) {
                        recyclerview.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        // Both visibilities are set, so a list hidden by an earlier empty or
                        // failed load appears again.
                        recyclerview.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.GONE);
                        adapter.setData(orderBeanList, goodsList, addressList, pos);
                    }
                }
            }
        }, new Gson().toJson(requestBean));
    }

}
