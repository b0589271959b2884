/*
 * Lists the people the current user has invited and offers a share dialog for recruiting more.
 * initView creates the adapter over entityList. initData starts a token-authenticated request
 * whose response appends one row per invitee and then notifies that adapter. Tapping the invite
 * image builds a share entity that includes the stored invitation code and hands it to
 * DialogHelper.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.YQAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.YQEntity;
import com.veltatec.zouyunjiazu.entity.YQShareEntity;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class YQActivity extends BaseActivity {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; the response handler appends to it and then notifies
     * the adapter.
     */
    private List<YQEntity> entityList = new ArrayList<>();
    private YQAdapter adapter;

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }


    @Override
    public void initData() {
       // Starts the invite-list request when data setup runs; the results arrive asynchronously.
       applyStatusBar();
    }


    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Created only once, so a repeated initView keeps the same adapter and list.
        if (adapter == null) {
            adapter = new YQAdapter(this, entityList);
        }
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off, so this list does not drive nested scrolling in a
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Disabling change animations lets changed items redraw in place without the cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_yaoqing;
    }

    @Override
    public void setListen() {

    }

    @OnClick({R.id.iv_yq})
    public void onViewClicked(View view) {
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_yq:
                YQShareEntity yqShareEntity = new YQShareEntity();
                yqShareEntity.setTitle("走运健身团会员招募中");
                yqShareEntity.setContent("●全年意外保险\n●运动装备礼包");
                yqShareEntity.setImg(R.mipmap.loge_fang);
                // The share link carries the user's stored invitation code; when none is stored,
                // the default empty string is appended.
                yqShareEntity.setUrl("http://203.0.113.1:8080/shareVideo/register.html?code=" + SPUtils.get(YQActivity.this, "userMyInvitationCode", ""));
                // The share dialog uses its own layout and receives the filled entity.
                new DialogHelper(R.layout.dialog_share, YQActivity.this).showYQShare(yqShareEntity);
                break;
        }
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("我的邀请").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 邀请人列表
     */
    private void applyStatusBar() {
        // The loading dialog is shown before the request and dismissed in both callbacks.
        final Dialog loadingDialog = new DialogHelper(R.layout.load, YQActivity.this).showLoad("");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        // Concatenating with "" turns whatever SPUtils returns into a String; a missing token
        // becomes empty.
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        requestBodyEntity.setRequestBody(body);
        // The entity is serialized to JSON and sent as a UTF-8 JSON request body.
        okhttp3.RequestBody formBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().getMyInvite(formBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {

                try {
                    // Dismissing first means an exception during parsing still leaves no dialog on
                    // screen.
                    loadingDialog.dismiss();
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String state = jsonObject.getJSONObject("status").getString("statusCode");
                    // Any other status code is ignored silently, with no toast and no change to
                    // the list.
                    if ("000000".equals(state)) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("dataList");
                        // An empty dataList shows a toast instead of changing the list.
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject dataObject = jsonArray.getJSONObject(i);
                                YQEntity entity = new YQEntity();
                                // Every row uses the same local placeholder image.
                                entity.setImgUrl(R.drawable.people);
                                entity.setName(dataObject.getString("userName"));
                                entity.setPhone(dataObject.getString("userPhone"));
                                // The makeDate value is formatted through
                                // DateUtils.getLongToString, and makeTime is appended after two
                                // spaces.
                                entity.setTime("参团时间：" + DateUtils.getLongToString(dataObject.getLong("makeDate")) + "  " + dataObject.getString("makeTime"));
                                // Rows are appended, so a second load adds to the rows already
                                // shown.
                                entityList.add(entity);
                            }
                            // Relies on initView having created the adapter before the response
                            // arrives.
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showToast(YQActivity.this,"暂时还没有邀请人员~");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable error) {
                // On failure only the dialog is closed, and the list stays as it was.
                loadingDialog.dismiss();

            }
        });

    }
}
