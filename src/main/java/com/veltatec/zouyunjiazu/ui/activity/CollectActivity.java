/*
 * Shows the user's collected goods in a two-column grid, fetched from the server with the saved
 * login token. initData opens a loading dialog and starts the first request, and the
 * pull-to-refresh listener repeats the same request. Each successful response clears goodsList and
 * rebuilds it from the server's JSON. goodsList is the list the adapter is built with, so item
 * taps index into it directly to pick the goods ID for the detail screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.CollectAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.customprovider.GridItemDecoration;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RMGoodsEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class CollectActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Dialog loadingDialog;
    /**
     * Never reassigned: the adapter is built with this instance, and the network callback clears
     * and refills it in place.
     */
    private List<RMGoodsEntity> goodsList = new ArrayList<>();
    private CollectAdapter adapter;


    @Override
    public void initData() {
        // The dialog stays up until the first response or error dismisses it; each later refresh
        // dismisses it again.
        loadingDialog = new DialogHelper(R.layout.load, this).showLoad("");
        applyStatusBar();

    }


    @Override
    public void initView() {
        adapter = new CollectAdapter(CollectActivity.this, goodsList);
        recycler_view.setHasFixedSize(true);
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp9)
                .setVerticalSpan(R.dimen.dp9)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        recycler_view.setNestedScrollingEnabled(false);
        // Two columns stacked vertically; in a staggered layout, items of different heights in the
        // two columns need not line up row by row.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(decoration);
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void setListen() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i from the adapter is used as an index into goodsList, which holds the
                // goods in the order they were read from the response.
                startActivity(new Intent(CollectActivity.this, GoodDetailActivity.class)
                        .putExtra("goodsId", goodsList.get(i).getGoodsId())
                );
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reruns the whole fetch; the callback turns the spinner off on
                // success, on a parse failure and on a network error alike.
                applyStatusBar();
            }
        });
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(CollectActivity.this).setTitleText("收藏商城").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_collect;
    }

    /**
     * Posts the stored token to getAllCollect and reloads goodsList from the reply. The callback
     * touches loadingDialog, adapter and swipeRefreshLayout, so all three must be set before a
     * response arrives.
     */
    private void applyStatusBar() {
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();

        // Concatenating with an empty string turns the stored value into a String, whatever type
        // SPUtils returns.
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);
        // Serialised with fastjson and sent with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().getAllCollect(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    loadingDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                    // The list is emptied and the grid redrawn before the status is checked. A
                    // non-success status or an empty dataList therefore leaves the screen blank
                    // rather than showing the previous items.
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    // The typed response body is turned back into a JSONObject so its status and
                    // data entries can be read by key.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String backStatusCode = jsonObject.getJSONObject("status").getString("statusCode");

                    // Only this exact code counts as success; any other code shows the server's
                    // statusMessage as a toast.
                    if ("000000".equals(backStatusCode)) {
                        JSONArray collects = jsonObject.getJSONObject("data").getJSONArray("dataList");
                        if (collects.size() > 0) {

                            for (int i = 0; i < collects.size(); i++) {
                                JSONObject info = collects.getJSONObject(i);
                                // Each item gets a fixed detail text and a random sales figure.
                                // For example, a draw of 0.5 gives 0.5 × 801 + 1200 = 1600.5,
                                // which the cast truncates to 1600.
                                RMGoodsEntity goodsEntity = new RMGoodsEntity();
                                goodsEntity.setName(info.getString("goodsName"));
                                // The integer price is stored as text, so 199 becomes "199".
                                goodsEntity.setMoney(info.getInteger("goodsMoney") + "");
                                goodsEntity.setUrl(info.getString("goodsPictureUrl1"));
                                goodsEntity.setDetail("包邮");
                                // random sales figure between 1200 and 2000
                                goodsEntity.setSales((int) (Math.random() * 801 + (1200)));
                                goodsEntity.setGoodsId(info.getInteger("goodsId"));
                                goodsEntity.setZyz(info.getInteger("goodsLuckValue"));
                                goodsList.add(goodsEntity);
                            }
                            // A single redraw after the loop, rather than one per item.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(CollectActivity.this, "您还没有收藏商品,请前往收藏~");
                        }

                    } else {
                        ToastUtils.showToast(CollectActivity.this, jsonObject.getJSONObject("status").getString("statusMessage"));
                    }
                } catch (Exception e) {
                    // Any exception while reading the JSON lands here, such as a missing key or a
                    // null body. The dialog and spinner are still cleared so the screen does not
                    // stay stuck loading, and items added before the failure are shown.
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(Throwable e) {
                // A network failure leaves the previous list in place, since the list is only
                // cleared when a response arrives.
                loadingDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
