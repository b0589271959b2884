/*
 * Shows the user's delivery addresses in a RecyclerView and lets the user edit a row, add an
 * address or pick one to hand back to the caller. loadAddressList posts the stored token and
 * rebuilds addressList from the reply. The adapter built in initView draws that same list
 * instance, so each change is followed by notifyDataSetChanged. Editing opens EditAdressActivity
 * with request code 1111, and onActivityResult copies the returned fields into the row kept in
 * selectedPosition. A "refreshAddress" string on EventBus reloads the list; the activity registers
 * in initData and unregisters in onDestroy.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.AddressListAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listener.AddressSelectListener2;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.AddressEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.network.RetrofitClient;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter holds this list by reference. loadAddressList clears and refills it rather than
     * replacing it, so the adapter always sees the current rows.
     */
    private List<AddressEntity> addressList = new ArrayList<>();
    private AddressListAdapter adapter;
    /**
     * Holds the loading dialog from the most recent loadAddressList call; that call's callbacks
     * dismiss it through this field.
     */
    private Dialog loadingDialog = null;
    /**
     * True when the launching intent carries a "set" extra. It is passed to the adapter and
     * checked again in selectAddress.
     */
    private boolean selectMode;
    /**
     * Set by selectAddress and editAddress. onActivityResult writes the edited fields into the row at this index.
     */
    private int selectedPosition;
    @Override
    public int intiLayout() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        loadAddressList();
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("set")){
            selectMode=true;
        }else {
            selectMode=false;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is built only once, so a repeated initView keeps the existing adapter and
        // its listener over the same list.
        if (adapter == null) {
            adapter = new AddressListAdapter(selectMode,this, addressList, new AddressSelectListener2() {
                @Override
                public void editAddress(int position) {
                    // Remembered so that onActivityResult knows which row to update when
                    // EditAdressActivity returns with request code 1111.
                    selectedPosition = position;
                    Intent intent = new Intent(AddressListActivity.this, EditAdressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", (Serializable) addressList.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1111);
                }

                @Override
                public void selectAddress(int position) {
                    selectedPosition = position;
                    // When selectMode is false, picking a row saves its aid under "aid" with
                    // SPUtils, returns the entity to the caller with RESULT_OK and closes the
                    // screen. In select mode the tap only records the position.
                    if (!selectMode){
                        SPUtils.put(AddressListActivity.this, "aid", "" + addressList.get(position).getAid());
                        Intent intent = new Intent(AddressListActivity.this, EditAdressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address", (Serializable) addressList.get(position));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            });
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Change animations are turned off so that notifyDataSetChanged redraws edited rows in
        // place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        new TitleBuilder(this)
                .setTitleText("请选择收货地址")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void setTitleBarColor() {
    }

    @Override
    public void setListen() {

    }

    @OnClick({R.id.ll_addAddress})
    public void onViewClicked(View view) {
        // A tap that ScreenUtil.isFastClick reports as too quick is ignored, so one press opens
        // only one editor.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_addAddress: {
                // Request code 2222 marks the add flow. onActivityResult acts only on 1111, so the
                // new address is not taken from the returned intent.
                startActivityForResult(new Intent(AddressListActivity.this, EditAdressActivity.class), 2222);
            }
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK edit result changes the list. A cancel, another request code or a
        // missing "address" entity leaves the rows as they were.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            AddressEntity entity = data.getParcelableExtra("address");
            if (entity != null) {
                // The fields are copied onto the existing row instead of replacing the object, so
                // the row keeps its aid and its place in the list.
                addressList.get(selectedPosition).setProvince(entity.getProvince());
                addressList.get(selectedPosition).setCity(entity.getCity());
                addressList.get(selectedPosition).setArea(entity.getArea());
                addressList.get(selectedPosition).setIsDefault(entity.getIsDefault());
                addressList.get(selectedPosition).setDetailedAddress(entity.getDetailedAddress());
                addressList.get(selectedPosition).setPhone(entity.getPhone());
                addressList.get(selectedPosition).setUserName(entity.getUserName());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(String message) {
        try {
            if ("refreshAddress".equals(message)) {
                loadAddressList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the address list from the server and rebuilds addressList in place. It shows a
     * loading dialog, wraps the saved token in a RequestBodyEntity and posts it as JSON. The
     * reply's responseBody is read as a JSON object, and status.statusCode "000000" means success.
     * The list is cleared only on success, so a failed status keeps the previous rows on screen
     * and shows statusMessage instead.
     */
    private void loadAddressList() {
        loadingDialog = new DialogHelper(R.layout.load, AddressListActivity.this).showLoad("");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        // Prefixing "" turns whatever SPUtils returns into a String. A missing token is sent as
        // the empty default.
        String token = "" + SPUtils.get(AddressListActivity.this, "token", "");
        RequestBodyEntity.RequestBody responseBody = new RequestBodyEntity.RequestBody();
        responseBody.setToken(token);
        requestBodyEntity.setRequestBody(responseBody);
        RequestBody loginBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        Call<SportsCallBackEntity> result = RetrofitClient.getApiService().getAddressList(loginBody);
        result.enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    loadingDialog.dismiss();
                    JSONObject object = (JSONObject)JSON.toJSON(response.body().getResponseBody());
                    JSONObject status = object.getJSONObject("status");
                    String code = status.getString("statusCode");
                    if ("000000".equals(code)) {
                        addressList.clear();
                        JSONArray addressList1 = object.getJSONArray("data");
                        if (addressList1.size() > 0) {
                            // Server keys map onto entity fields, for example provinceAddress to
                            // province and userPhone to phone. isDefault stays an Integer for the
                            // sort below.
                            for (int i = 0; i < addressList1.size(); i++) {
                                JSONObject address = addressList1.getJSONObject(i);
                                AddressEntity addressEntity = new AddressEntity();
                                String province = address.getString("provinceAddress");
                                String city = address.getString("cityAddress");
                                String area = address.getString("areaAddress");
                                String detailedAddress = address.getString("detailedAddress");
                                addressEntity.setAid(address.getInteger("aid"));
                                addressEntity.setProvince(province);
                                addressEntity.setCity(city);
                                addressEntity.setArea(area);
                                addressEntity.setDetailedAddress(detailedAddress);
                                addressEntity.setPhone(address.getString("userPhone"));
                                addressEntity.setUserName(address.getString("userName"));
                                addressEntity.setIsDefault(address.getInteger("isDefault"));
                                addressList.add(addressEntity);
                            }
                        } else {
                            // An empty array still reaches the sort and notifyDataSetChanged, so
                            // the screen shows no rows and a toast asks the user to add one.
                            ToastUtils.showToast(AddressListActivity.this, "您还没有收获地址,请点击添加~");
                        }
                        // default addresses first
                        Collections.sort(addressList, new Comparator<AddressEntity>() {

 @Override
 public int compare(AddressEntity lhs, AddressEntity rhs) {
     // For example, lhs isDefault 0 and rhs isDefault 1 give 1.compareTo(0) = 1, so lhs sorts
     // after rhs. Larger isDefault values come first.
     return rhs.getIsDefault().compareTo(lhs.getIsDefault());
 }
});
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showToast(AddressListActivity.this, status.getString("statusMessage"));
                    }
                } catch (Exception e) {
                    // A missing field or an unexpected shape lands here. The dialog is still
                    // dismissed, and because the list was cleared before parsing, only the rows
                    // added before the failure are shown.
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(Throwable t) {
                // On a network failure only the dialog is closed; the list keeps its previous
                // contents.
                loadingDialog.dismiss();
            }
        });
    }
}
