/*
 * Shows the user's shopping cart: it loads cart rows from the server into catList and lets the
 * user tick rows, change counts, delete the ticked rows, or pass them on to ConfirmOrderActivity.
 * catList is shared state: the adapter draws it, while the row callbacks, the select-all button
 * and the network callbacks change it in place. After each change, updateTotal recomputes the
 * selected count, the money total and the select-all icon from it. isNormalMode, toggled by the
 * title's right text, decides whether the bottom button checks out or deletes. Leaving through the
 * back key or the left title icon posts the row count on EventBus before finishing.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.CatAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.CartChangeListener;
import com.veltatec.zouyunjiazu.listeners.CartItemListener;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.CatEntity;
import com.veltatec.zouyunjiazu.entity.CatNumEntity;
import com.veltatec.zouyunjiazu.entity.ConfirmGoodEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CatActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_jieSuan)
    TextView tvCommit;
    @BindView(R.id.tv_total_Money)
    TextView tvMoney;
    @BindView(R.id.iv_selectAll)
    ImageView iv_selectAll;
    @BindView(R.id.tv_hj)
    TextView tv_hj;
    @BindView(R.id.rel_noData)
    RelativeLayout rel_noData;
    private CatAdapter adapter;
    /**
     * The one list instance the adapter is built on; the code only adds and removes entries and
     * never reassigns it, so notifyDataSetChanged is enough to show changes.
     */
    private ArrayList<CatEntity> catList = new ArrayList<CatEntity>();
    /**
     * Set only by the select-all button, which first reads it from the rows. Toggling a single row changes the select-all icon
     * through updateTotal but leaves this flag unchanged.
     */
    private boolean allSelected = false;//是否全选
    private int selectCount = 0;//选中的数量
    private double totalMoney = 0;//选中的总金额
    private boolean isNormalMode = true;//编辑状态:false 默认状态:true

    @Override
    public void initData() {
        loadCatList();
        updateTotal();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_cat;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is created only once, so a repeated initView reuses it and the listener
        // bound to catList.
        if (adapter == null) {
            adapter = new CatAdapter(this, catList, new CartChangeListener() {
                @Override
                public void select(int position) {
                    catList.get(position).setSelect(!catList.get(position).isSelect());
                    adapter.notifyDataSetChanged();
                    updateTotal();
                }

                @Override
                public void setAdd(int position, int count) {
                    catList.get(position).setCount(count);
                    adapter.notifyDataSetChanged();
                    editCatCount(catList.get(position).getShopId(), count);
                }

                @Override
                public void setJian(int position, int count) {
                    catList.get(position).setCount(count);
                    adapter.notifyDataSetChanged();
                    editCatCount(catList.get(position).getShopId(), count);
                }
            });
        }
        recyclerView.setHasFixedSize(true);//如果adapter的数据是确定的话加这个会提高recyclerView的效率
        recyclerView.setNestedScrollingEnabled(false);
        // Turning off change animations makes the full notifyDataSetChanged calls redraw rows in
        // place without the change cross-fade.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void setTitleBarColor() {
        tv_title_right.setTextColor(Color.parseColor("#000000"));
        new TitleBuilder(this)
                .setTitleText("购物车")
                .setRightText("编辑").setRightTextListening(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Entering edit mode hides the total and its label and relabels the bottom button
                // as delete; leaving restores them. The flag is flipped before updateTotal so that
                // updateTotal rewrites the button back to the checkout text.
                if (isNormalMode) {
                    isNormalMode = !isNormalMode;
                    tv_hj.setVisibility(View.GONE);
                    tvMoney.setVisibility(View.GONE);
                    tvCommit.setText("删除");
                    tv_title_right.setText("完成");
                } else {
                    isNormalMode = !isNormalMode;
                    tv_hj.setVisibility(View.VISIBLE);
                    tvMoney.setVisibility(View.VISIBLE);
                    tv_title_right.setText("编辑");
                    updateTotal();
                }

            }
        })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the current number of cart rows under the "catNum" tag before
                        // closing.
                        EventBus.getDefault().post(new CatNumEntity("catNum", catList.size()));
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the left title icon, and returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new CatNumEntity("catNum", catList.size()));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_selectAll, R.id.tv_jieSuan})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped before any state changes.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_selectAll:
                // Finds whether every row is already ticked; an empty list counts as not all
                // ticked, so it goes to the select branch and selects nothing. For example, with
                // two of three rows ticked, allSelected ends false and all three become ticked.
                allSelected = !catList.isEmpty();
                for (int i = 0; i < catList.size(); i++) {
                    if (!catList.get(i).isSelect()) {
                        allSelected = false;
                    }
                }
                if (allSelected) {//已全部选中
                    iv_selectAll.setImageResource(R.drawable.address_unselected);
                    for (int i = 0; i < catList.size(); i++) {
                        catList.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    iv_selectAll.setImageResource(R.drawable.moren_select);
                    for (int i = 0; i < catList.size(); i++) {
                        catList.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Flips the flag to match the state just applied; updateTotal then sets the icon
                // again from the actual selected count.
                allSelected = !allSelected;
                updateTotal();
                break;
            case R.id.tv_jieSuan:
                if (isNormalMode) {
                    goToConfirmOrder();
                } else {
                    // The selected entities are kept alongside their shop ids so that, after the
                    // server confirms, the same objects can be removed from catList.
                    List<CatEntity> list = new ArrayList<CatEntity>();
                    final List<Integer> ids = new ArrayList<Integer>();
                    for (int i = 0; i < catList.size(); i++) {
                        if (catList.get(i).isSelect()) {
                            list.add(catList.get(i));
                            ids.add(catList.get(i).getShopId());
                        }
                    }
                    // With nothing ticked, only a toast is shown and no confirm dialog opens.
                    if (ids.size() == 0) {
                        ToastUtils.showToast(this, "亲,你还没有选择商品~");
                        return;
                    }
                    final List<CatEntity> finalList = list;
                    // The delete request is sent only when the user confirms in the dialog.
                    new DialogHelper(R.layout.dialog_delete_cat, this).showDeleteCatGood(new CartItemListener() {
                        @Override
                        public void delete() {
                            deleteCats(ids,finalList);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 加载购物车列表
     */
    private void loadCatList() {
        // The loading dialog is dismissed in both the success and the error callback.
        Dialog l = new DialogHelper(R.layout.load, this).showLoad("");
        RequestBodyEntity body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody b = new RequestBodyEntity.RequestBody();
        // The saved token is read from shared preferences and joined with "" to make a String.
        b.setToken(SPUtils.get(App.getContext(), "token", "") + "");

        body.setRequestBody(b);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(body));
        ApiClient.getInstance()
                .getCat(requestBody)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        l.dismiss();
                        // The response body is turned into a JSON object; only a status code of
                        // "000000" counts as success, and any other code leaves the list and the
                        // no-data panel untouched.
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        String statusCode = jsonObject.getJSONObject("status").getString("statusCode");
                        if ("000000".equals(statusCode)) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // Rows are appended to whatever catList already holds; an empty data
                            // array shows the no-data panel instead.
                            if (data.size() > 0) {
                                rel_noData.setVisibility(View.GONE);
                                for (int i = 0; i < data.size(); i++) {
                                    CatEntity entity = new CatEntity();
                                    entity.setPreviewUrl(data.getJSONObject(i).getString("goodsPictureUrl1"));
                                    entity.setName(data.getJSONObject(i).getString("goodsName"));
                                    entity.setGid(data.getJSONObject(i).getInteger("goodsId"));
                                    entity.setCount(data.getJSONObject(i).getInteger("goodsNumber"));
                                    entity.setGoodMoney(data.getJSONObject(i).getDouble("goodsMoney"));
                                    entity.setShopId(data.getJSONObject(i).getInteger("shopId"));
                                    // Every loaded row starts unticked, so the total stays at zero
                                    // until the user ticks something.
                                    entity.setSelect(false);
                                    catList.add(entity);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                rel_noData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        l.dismiss();
                    }
                });
    }

    /**
     * 去下单
     */
    private void goToConfirmOrder() {
        // Builds one ConfirmGoodEntity per ticked row with freight "0", passes them as the
        // serializable "goods" extra, and closes the cart; this exit posts no catNum event.
        List<CatEntity> list = new ArrayList<CatEntity>();
        ArrayList<ConfirmGoodEntity> confirmGoodList = new ArrayList<ConfirmGoodEntity>();//最终被勾选的商品
        ConfirmGoodEntity confirmGoodEntity;
        for (int i = 0; i < catList.size(); i++) {
            if (catList.get(i).isSelect()) {
                list.add(catList.get(i));
            }
        }
        if (list.size() == 0) {
            ToastUtils.showToast(this, "亲,你还没有选择商品~");
        } else {
            for (int i = 0; i < list.size(); i++) {
                confirmGoodEntity = new ConfirmGoodEntity();
                confirmGoodEntity.setgID(list.get(i).getGid());
                confirmGoodEntity.setGoodCount(list.get(i).getCount());
                confirmGoodEntity.setGoodName(list.get(i).getName());
                confirmGoodEntity.setGoodUrl(list.get(i).getPreviewUrl());
                confirmGoodEntity.setMoney(list.get(i).getGoodMoney());
                confirmGoodEntity.setFreight("0");
                confirmGoodList.add(confirmGoodEntity);
            }
            Intent intent = new Intent(CatActivity.this, ConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods", confirmGoodList);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 更新总金额
     */
    @SuppressLint("SetTextI18n")
    private void updateTotal() {
        selectCount = 0;
        totalMoney = 0;
        for (int i = 0; i < catList.size(); i++) {
            if (catList.get(i).isSelect()) {
                // The total is the sum of unit price times count over the selected rows. For
                // example, 12.5 x 2 plus 3.0 x 1 gives 28.0, which shows as "¥ 28.0" because the
                // double is rounded to cents and concatenated.
                totalMoney += (catList.get(i).getGoodMoney() * catList.get(i).getCount());
                selectCount++;
            }
        }
        // In edit mode the money text and button label are not written, so the button keeps its
        // delete label. Rounding: 28.004 becomes round(2800.4) = 2800, shown as 28.0.
        if (isNormalMode) {//更新总金额
            tvMoney.setText("¥ " + Math.round(totalMoney * 100) / 100.0);
            tvCommit.setText("结算（" + selectCount + "）");
        }
        // With an empty list the icon is left as it is; otherwise the selected icon shows only
        // when every row is ticked, e.g. 3 of 3, and 2 of 3 shows the unselected icon.
        if (catList.size() != 0) {
            if (selectCount == catList.size()) {
                iv_selectAll.setImageResource(R.drawable.moren_select);
            } else {
                iv_selectAll.setImageResource(R.drawable.address_unselected);
            }
        }
    }

    /**
     * 编辑购物车商品数量
     */
    private void editCatCount(int id, int count) {
        // Sends the row's shop id as id and the new count as gnumber, together with the saved
        // token.
        RequestBodyEntity body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody b = new RequestBodyEntity.RequestBody();
        b.setToken(SPUtils.get(this, "token", "") + "");
        b.setId(id);
        b.setGnumber(count);
        body.setRequestBody(b);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(body));
        ApiClient.getInstance()
                .editCat(requestBody)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        String statusCode = jsonObject.getJSONObject("status").getString("statusCode");
                        // Only a success status triggers the recount; other status codes are
                        // ignored silently, while a failed call shows a toast.
                        if ("000000".equals(statusCode)) {
                            updateTotal();
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        ToastUtils.showToast(CatActivity.this, "修改数量失败~");
                    }
                });
    }

    /**
     * 删除购物车
     */
    private void deleteCats(List<Integer> ids,List<CatEntity> list) {
        // Sends all selected shop ids in one request under idS.
        RequestBodyEntity body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody b = new RequestBodyEntity.RequestBody();
        b.setToken(SPUtils.get(App.getContext(), "token", "") + "");
        b.setIdS(ids);

        body.setRequestBody(b);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(body));
        ApiClient.getInstance()
                .deleteCat(requestBody)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        String statusCode = jsonObject.getJSONObject("status").getString("statusCode");
                        // On a non-success status nothing changes and no message is shown.
                        if (!"000000".equals(statusCode)) {
                            return;
                        }
                        // Removes each collected entity from catList, then shows the no-data panel
                        // if no rows remain.
                        for (int i = 0; i < list.size(); i++) {
                            CatActivity.this.catList.remove(list.get(i));
                        }
                        adapter.notifyDataSetChanged();
                        if (CatActivity.this.catList.size() == 0) {
                            rel_noData.setVisibility(View.VISIBLE);
                        } else {
                            rel_noData.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    protected void onError(Throwable t) {
                        ToastUtils.showToast(CatActivity.this, "删除失败~");
                    }
                });
    }
}
