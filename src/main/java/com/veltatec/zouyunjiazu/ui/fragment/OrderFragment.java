/*
 * Shows one tab of the user's order list, chosen by the orderType given to the constructor, and
 * lets the user open an order, confirm receipt or dial a fixed phone number. When the tab becomes
 * visible, onUserVisible picks one of three loaders. Each loader posts the stored token as JSON,
 * parses the response's data array into OrderEntity rows and refills orderList, which the adapter
 * built in initView draws from. A "confirm" string on the default EventBus reloads the shipped
 * tab, and confirmReceipt removes a confirmed row in place. PullToBothLayout.showView gets 1
 * before each load request, 0 when rows arrived and 2 for an empty result or any failure.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.putorefresh.RefreshListener;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.OrderAdapter;
import com.veltatec.zouyunjiazu.base.LazyLoadBaseFragment;
import com.veltatec.zouyunjiazu.listeners.OrderClickListener;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.OrderEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.ui.activity.OrderDetailActivity;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Suppresses the lint check that wants fragments to have a no-argument constructor; here orderType
 * is set only through the one-argument constructor and is kept in a plain field.
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends LazyLoadBaseFragment {

    /**
     * Filled by OrderFragment_ViewBinding and set back to null on unbind, which is why the
     * asynchronous callbacks check pullToBothLayout for null before calling showView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullRefresh)
    PullToBothLayout pullToBothLayout;
    /**
     * This list object is handed to OrderAdapter and is cleared and refilled by the loaders before
     * notifyDataSetChanged. The click handlers index it with the adapter position, so its order
     * must match the rows on screen.
     */
    List<OrderEntity> orderList = new ArrayList<>();
    /**
     * Built only once, on the first initView, and reused if the view is created again.
     */
    private OrderAdapter adapter;
    /**
     * 0 shows state 2 without any request, 1 loads orders waiting to ship, 2 loads shipped orders
     * and 3 loads completed ones. Other values load nothing. The value is also passed to the
     * adapter and to the detail screen.
     */
    private int orderType;

    public OrderFragment(int orderType) {
        this.orderType = orderType;
    }

    /**
     * 呼叫客服
     */
    private void callService() {
        // ACTION_CALL places the call straight away and needs CALL_PHONE, so this is reached only
        // through checkCallPermissionAndCall or after the permission has been granted.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "4000000000"));
        startActivity(intent);
    }

    /**
     * 检查是否有拨打电话权限
     */
    private void checkCallPermissionAndCall() {
        // requireNonNull throws if the fragment has no activity. Request code 1 must match case 1
        // in onRequestPermissionsResult, which dials once the user grants the permission.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callService();
        }
    }

    /**
     * 查询已完成的订单
     */
    private void loadHaveDoneOrders() {
        // State 1 is shown before the request; the callbacks below always move the layout on to 0
        // or 2.
        if (pullToBothLayout != null) {
            pullToBothLayout.showView(1);
        }
        RequestBodyEntity request_body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        // The body carries only the token saved under "token". The "" prefix turns whatever
        // SPUtils returns into a String, and the default is an empty string.
        body.setToken("" + SPUtils.get(App.getContext(), "token", ""));
        request_body.setRequestBody(body);
        // The entity is serialized with fastjson and sent with a JSON content type; the other two
        // loaders and confirmReceipt build their bodies the same way.
        okhttp3.RequestBody okBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(request_body));
        ApiClient.getInstance().getHaveDoneOrder(okBody).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // A null body or a missing "status" object throws here, and the catch below
                    // then shows state 2.
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // Only status "000000" touches the list. Any other code leaves the previous
                    // rows in place and shows state 2.
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        // The old rows are cleared only after a success status. Example: two
                        // orders in "data" replace the previous rows with exactly those two, in
                        // server order.
                        orderList.clear();
                        JSONArray jsonArray = responseBody.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            if (pullToBothLayout != null) {
                                pullToBothLayout.showView(0);
                            }
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Each order gets a fresh goods list built from its own "dtos"
                                // array.
                                ArrayList<OrderEntity.goodDetail> goodDetailArrayList = new ArrayList<>();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                JSONArray jsonArr = jsonObject.getJSONArray("dtos");
                                OrderEntity orderEntity = new OrderEntity();
                                for (int j = 0; j < jsonArr.size(); j++) {
                                    JSONObject goods = jsonArr.getJSONObject(j);
                                    OrderEntity.goodDetail goodDetail = new OrderEntity.goodDetail();
                                    // The value under "goodsfounderMoney" is stored as the item
                                    // count.
                                    goodDetail.setGoodCount(goods.getInteger("goodsfounderMoney"));
                                    goodDetail.setGoodMoney(goods.getDouble("goodsMoney"));
                                    goodDetail.setImgUrl(goods.getString("goodsPictureUrl1"));
                                    goodDetail.setName(goods.getString("goodsName"));
                                    goodDetailArrayList.add(goodDetail);
                                }
                                orderEntity.setUserName(jsonObject.getString("addressUser"));
                                orderEntity.setUserPhone(jsonObject.getString("userPhone"));
                                orderEntity.setAddress(jsonObject.getString("address"));
                                orderEntity.setOtrandNo(jsonObject.getString("tradeNo"));
                                // The total is the "marke" number turned into text, so 99.5
                                // becomes "99.5".
                                orderEntity.setTotalMoney("" + jsonObject.getDouble("marke"));
                                // The label counts entries in "dtos", not quantities: three
                                // entries give "共3件产品 应付金额：" whatever each count is.
                                orderEntity.setTotalCount("共" + jsonArr.size() + "件产品 应付金额：");
                                // Every loader writes a fixed state label: "已完成" here, "确认收货" for
                                // shipped orders and "等待发货" for orders waiting to ship.
                                orderEntity.setState("已完成");
                                orderEntity.setPicWay(jsonObject.getString("isSelfOrMail"));
                                // The date comes from the "makeDate" timestamp formatted by
                                // DateUtils, joined with the raw "makeTime" string by two spaces.
                                orderEntity.setTime(DateUtils.convertTimestamp2Date(jsonObject.getLong("makeDate")) + "  " + jsonObject.getString("makeTime"));
                                orderEntity.setGoodDetails(goodDetailArrayList);
                                orderList.add(orderEntity);
                            }
                            // The adapter is told once, after every order has been added.
                            adapter.notifyDataSetChanged();
                        } else {
                            if (pullToBothLayout != null) {
                                pullToBothLayout.showView(2);
                            }
                        }
                    } else if (pullToBothLayout != null) {
                        pullToBothLayout.showView(2);
                    }
                } catch (Exception e) {
                    // Any parsing failure only prints the stack trace and shows state 2; it shows
                    // no message to the user.
                    e.printStackTrace();
                    if (pullToBothLayout != null) {
                        pullToBothLayout.showView(2);
                    }
                }
            }

            @Override
            protected void onError(Throwable t) {
                // Reached when the request itself fails, as opposed to a response with a bad
                // status code.
                if (pullToBothLayout != null) {
                    pullToBothLayout.showView(2);
                }
            }
        });
    }

    /**
     * 查询已发货的订单
     */
    private void loadHaveSendOrders() {
        if (pullToBothLayout != null) {
            pullToBothLayout.showView(1);
        }
        RequestBodyEntity request_body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken("" + SPUtils.get(App.getContext(), "token", ""));
        request_body.setRequestBody(body);
        okhttp3.RequestBody okBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(request_body));
        // The same flow as loadHaveDoneOrders, but against the shipped-orders call. This is also
        // the loader that the "confirm" event reruns.
        ApiClient.getInstance().getHaveSend(okBody).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        orderList.clear();
                        JSONArray jsonArray = responseBody.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            if (pullToBothLayout != null) {
                                pullToBothLayout.showView(0);
                            }
                            for (int i = 0; i < jsonArray.size(); i++) {
                                ArrayList<OrderEntity.goodDetail> goodDetailArrayList = new ArrayList<>();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                JSONArray jsonArr = jsonObject.getJSONArray("dtos");
                                OrderEntity orderEntity = new OrderEntity();
                                for (int j = 0; j < jsonArr.size(); j++) {
                                    JSONObject goods = jsonArr.getJSONObject(j);
                                    OrderEntity.goodDetail goodDetail = new OrderEntity.goodDetail();
                                    goodDetail.setGoodCount(goods.getInteger("goodsfounderMoney"));
                                    goodDetail.setGoodMoney(goods.getDouble("goodsMoney"));
                                    goodDetail.setImgUrl(goods.getString("goodsPictureUrl1"));
                                    goodDetail.setName(goods.getString("goodsName"));
                                    goodDetailArrayList.add(goodDetail);
                                }
                                orderEntity.setUserName(jsonObject.getString("addressUser"));
                                orderEntity.setUserPhone(jsonObject.getString("userPhone"));
                                orderEntity.setAddress(jsonObject.getString("address"));
                                orderEntity.setOtrandNo(jsonObject.getString("tradeNo"));
                                orderEntity.setTotalMoney("" + jsonObject.getDouble("marke"));
                                orderEntity.setTotalCount("共" + jsonArr.size() + "件产品 应付金额：");
                                // Shipped rows carry the label "确认收货".
                                orderEntity.setState("确认收货");
                                orderEntity.setPicWay(jsonObject.getString("isSelfOrMail"));
                                orderEntity.setTime(DateUtils.convertTimestamp2Date(jsonObject.getLong("makeDate")) + "  " + jsonObject.getString("makeTime"));
                                orderEntity.setGoodDetails(goodDetailArrayList);
                                orderList.add(orderEntity);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (pullToBothLayout != null) {
                                pullToBothLayout.showView(2);
                            }
                        }
                    } else if (pullToBothLayout != null) {
                        pullToBothLayout.showView(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pullToBothLayout != null) {
                        pullToBothLayout.showView(2);
                    }
                }

            }

            @Override
            protected void onError(Throwable t) {
                if (pullToBothLayout != null) {
                    pullToBothLayout.showView(2);
                }
            }
        });
    }


    /**
     * 查询待发货的订单
     */
    private void loadToSendOrders() {
        if (pullToBothLayout != null) {
            pullToBothLayout.showView(1);
        }
        RequestBodyEntity request_body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken("" + SPUtils.get(App.getContext(), "token", ""));
        request_body.setRequestBody(body);
        okhttp3.RequestBody okBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(request_body));
        // The same flow again, against the call for orders waiting to ship.
        ApiClient.getInstance().getToSend(okBody).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        orderList.clear();
                        JSONArray jsonArray = responseBody.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            if (pullToBothLayout != null) {
                                pullToBothLayout.showView(0);
                            }
                            for (int i = 0; i < jsonArray.size(); i++) {
                                ArrayList<OrderEntity.goodDetail> goodDetailArrayList = new ArrayList<>();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                JSONArray jsonArr = jsonObject.getJSONArray("dtos");
                                OrderEntity orderEntity = new OrderEntity();
                                for (int j = 0; j < jsonArr.size(); j++) {
                                    JSONObject goods = jsonArr.getJSONObject(j);
                                    OrderEntity.goodDetail goodDetail = new OrderEntity.goodDetail();
                                    goodDetail.setGoodCount(goods.getInteger("goodsfounderMoney"));
                                    goodDetail.setGoodMoney(goods.getDouble("goodsMoney"));
                                    goodDetail.setImgUrl(goods.getString("goodsPictureUrl1"));
                                    goodDetail.setName(goods.getString("goodsName"));
                                    goodDetailArrayList.add(goodDetail);
                                }
                                orderEntity.setUserName(jsonObject.getString("addressUser"));
                                orderEntity.setUserPhone(jsonObject.getString("userPhone"));
                                orderEntity.setAddress(jsonObject.getString("address"));
                                orderEntity.setOtrandNo(jsonObject.getString("tradeNo"));
                                orderEntity.setTotalMoney("" + jsonObject.getDouble("marke"));
                                orderEntity.setTotalCount("共" + jsonArr.size() + "件产品 应付金额：");
                                // Rows waiting to ship carry the label "等待发货".
                                orderEntity.setState("等待发货");
                                orderEntity.setPicWay(jsonObject.getString("isSelfOrMail"));
                                orderEntity.setTime(DateUtils.convertTimestamp2Date(jsonObject.getLong("makeDate")) + "  " + jsonObject.getString("makeTime"));
                                orderEntity.setGoodDetails(goodDetailArrayList);
                                orderList.add(orderEntity);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (pullToBothLayout != null) {
                                pullToBothLayout.showView(2);
                            }
                        }
                    } else if (pullToBothLayout != null) {
                        pullToBothLayout.showView(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pullToBothLayout != null) {
                        pullToBothLayout.showView(2);
                    }
                }

            }

            @Override
            protected void onError(Throwable t) {
                if (pullToBothLayout != null) {
                    pullToBothLayout.showView(2);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in initView. It happens in onDestroy, not when the
        // view goes away, so events can still arrive while the view is unbound; the null checks
        // cover that.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(String result) {
        try {
            // Only the "confirm" event does anything: it reloads the shipped-orders list in the
            // shipped tab. All other strings are ignored.
            switch (result) {
                case "confirm":
                    // Other tabs receive the same event but ignore it.
                    if (orderType == 2) {
                        loadHaveSendOrders();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Each granted entry dials and each denied one shows a toast. With the single
                // CALL_PHONE request made above, that means one call or one toast.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        callService();
                    } else {
                        // Asks the user to turn on the phone permission by hand in settings.
                        ToastUtils.showToast(App.getContext(), "请手动在设置打开拨打电话权限！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first lazy load and every later visibility change go through the same orderType
        // switch, so each time the tab becomes visible it fetches again.
        onUserVisible();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        switch (orderType) {
            case 0:
                // Tab 0 sends no request and goes straight to state 2.
                if (pullToBothLayout != null) {
                    pullToBothLayout.showView(2);
                }
                break;
            case 1:
                loadToSendOrders();
                break;
            case 2:
                loadHaveSendOrders();
                break;
            case 3:
                loadHaveDoneOrders();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View mView) {
        // The isRegistered guard keeps a second initView from registering the fragment twice,
        // which the event bus does not allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter and its listeners are created only once. A recreated view gets the same
        // adapter, still backed by orderList.
        if (adapter == null) {
            adapter = new OrderAdapter(getActivity(), orderList, orderType, new OrderClickListener() {
                @Override
                public void onLeftClick(int viewType, int i) {
                    // The left-hand buttons only show a toast naming the action; no request is
                    // sent.
                    switch (viewType) {
                        case 1:
                            ToastUtils.showToast(getActivity(), "取消订单");
                            break;
                        case 4:
                            ToastUtils.showToast(getActivity(), "再次购买");
                            break;
                        case 6:
                            ToastUtils.showToast(getActivity(), "删除订单");
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onRightClick(int viewType, int p) {
                    switch (viewType) {
                        case 2:
                            ToastUtils.showToast(getActivity(), "立即付款");
                            break;
                        case 3:
                            // viewType 3 leads to the permission check and then the phone call.
                            checkCallPermissionAndCall();
                            break;
                        case 4:
                            ToastUtils.showToast(getActivity(), "再次购买");
                            break;
                        case 5:
                            // The order object, not its position, is handed to confirmReceipt, so
                            // the removal after the response finds the right row even if positions
                            // have shifted.
                            OrderEntity order = orderList.get(p);
                            String otrandNo = order.getOtrandNo();
                            confirmReceipt(otrandNo, order);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Opens the detail screen with the order passed as a Serializable under "goods" and
            // this tab's orderType under "type".
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    OrderEntity orderEntity = orderList.get(i);
                    Intent mIntent = new Intent();
                    mIntent.setClass(Objects.requireNonNull(getActivity()), OrderDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("goods", orderEntity);
                    mBundle.putInt("type", orderType);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }
            });
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Change animations are switched off only when the current animator is a
        // SimpleItemAnimator.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more finish at once without any request. The list changes only
        // through the loaders, the "confirm" event and confirmReceipt.
        pullToBothLayout.setRefreshListener(new RefreshListener() {
            @Override
            public void refresh() {
                pullToBothLayout.finishRefresh();
            }

            @Override
            public void loadMore() {
                pullToBothLayout.finishLoadMore();
            }
        });
    }


    /**
     * 确认收货
     */
    private void confirmReceipt(String tradNo, OrderEntity order) {
        RequestBodyEntity request_body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken("" + SPUtils.get(App.getContext(), "token", ""));
        // Unlike the loaders, this body also carries the order's trade number.
        body.setOtrandNo(tradNo);
        request_body.setRequestBody(body);
        okhttp3.RequestBody okBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(request_body));
        ApiClient.getInstance().confirmReceive(okBody).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // On any other status code the list stays as it is and no message is shown;
                    // exceptions are only printed.
                    if ("000000".equals(responseBody.getJSONObject("status").getString("statusCode"))) {
                        // The row is removed by object, not by position, and the whole adapter is
                        // refreshed.
                        orderList.remove(order);
                        adapter.notifyDataSetChanged();
                        // Once the last row is confirmed the layout shows state 2, the same state
                        // an empty load produces.
                        if (orderList.size() == 0) {
                            if (pullToBothLayout != null) {
                                pullToBothLayout.showView(2);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed call leaves the row in place and shows a failure toast.
            @Override
            protected void onError(Throwable t) {
                ToastUtils.showToast(App.getContext(), "确认失败~");
            }
        });
    }

}
