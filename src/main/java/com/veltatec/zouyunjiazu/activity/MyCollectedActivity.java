/*
 * Shows the signed-in user's collected goods in a two-column vertical grid, and opens a goods
 * detail screen when one is tapped. initView builds the grid and its adapter once. Each onResume
 * posts the user's token as JSON to the collected-goods endpoint. A successful reply replaces
 * goodsList and is pushed into the adapter, so the list the click handler reads and the rows on
 * screen come from the same reply.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.adapter.MainSecondProductAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.GoodsList;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.OnRecycleViewItemClickListener;
import com.veltatec.zouyunjiazu.util.Urls;

import java.util.List;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class MyCollectedActivity extends BaseActivity {

    public GridLayoutManager gridLayoutManager;
    /**
     * Holds the latest list from the server. The item click handler looks it up by adapter
     * position, so it has to be replaced together with the adapter's data, as onResponse does.
     */
    public List<Goods> goodsList;
    public MainSecondProductAdapter adapter;
    public RecyclerView recyclerview;

    /**
     * Wraps the current user's token in a RequestBean, serialises it with Gson and posts it
     * asynchronously. A logged-in currentUser must exist when this runs, because its token is read
     * straight away.
     */
    private void getProduct() {
        RequestBody request = new RequestBody();
        request.setToken(MyApplication.getInstance().currentUser.getToken());
        RequestBean rb = new RequestBean();
        rb.setRequestBody(request);
        OkHttpClientManager.postAsyn(Urls.GET_COLLECTED, new OkHttpClientManager.ResultCallback<ResultBean<GoodsList>>() {

            @Override
            public void onError(Request call, Exception e) {
                // Errors are only logged, so the grid keeps whatever it showed before.
                e.printStackTrace();
            }

            @Override
            public void onResponse(ResultBean<GoodsList> response) {
                // Only status code "000000" is treated as data. Any other code shows the server's
                // status message as a short toast and leaves the grid unchanged.
                if (response.getStatus().getStatusCode().equals("000000")) {
                    goodsList = response.getData().getDataList();
                    adapter.setGoods(goodsList);
                } else {
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }, (new Gson()).toJson(rb));
    }

    @Override
    public void initView(View layout) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(R.color.colorTitle);
        statusBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("我的收藏");
        // Two spans per row with a vertical orientation: items fill left then right, then wrap to
        // the next row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new MainSecondProductAdapter(this);
        adapter.setOnItemClick(new OnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyCollectedActivity.this, GoodsInfoActivity.class);
                // Opens the detail screen with ISCHANEE set to false and the goods id of the
                // tapped item.
                intent.putExtra(GoodsInfoActivity.ISCHANEE, false);
                intent.putExtra(GoodsInfoActivity.GOODSID, goodsList.get(position).getGoodsId());
                startActivity(intent);
            }
        });
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_my_collected;
    }

    @Override
    public void initParms(Bundle parms) {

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
        // Fetching here rather than once at creation reloads the collection every time the screen
        // comes back to the foreground.
        getProduct();

    }

    @Override
    public void initEvent() {

    }
}
