/*
 * Adds a new delivery address, or edits one passed in as the serialised "address" extra;
 * isNewAddress records which mode is in use. initView loads an existing entry into the fields and
 * wires up the title bar, the region picker and the keyboard observer. onViewClicked opens the
 * picker or flips the default flag. saveAddress checks the fields and posts the same JSON body to
 * addNewAddress or to editAddress. On status "000000" it posts the "refreshAddress" event and
 * closes. province, city, area and isDefault are shared by the picker callback, the click handler
 * and saveAddress.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.RetrofitClient;
import com.veltatec.zouyunjiazu.entity.AddressEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.DataCheckUtils;
import com.veltatec.zouyunjiazu.utils.KeyboardUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.SystemUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;
import com.veltatec.zouyunjiazu.widget.address_picker.view.AddressPickerDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 编辑收货地址
 */

public class EditAdressActivity extends BaseActivity implements KeyboardUtils.OnSoftKeyboardChangeListener {
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_detail_address)
    EditText edDetailAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    /**
     * Built once in initView. Its callback is the only place where the region fields change after
     * start-up.
     */
    private AddressPickerDialog addressPicker;
    /**
     * Kept so onDestroy can remove the same listener that initView registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Region parts, empty at first. A new address with no region picked therefore fails the
     * province check in saveAddress.
     */
    private String province = "",   //省
            city = "",   //市
            area = "";   //区
    /**
     * The entry being edited, or null for a new address. Its aid identifies the record when an
     * edit is saved.
     */
    AddressEntity address = null;
    /**
     * Sent as 1 when true and 0 when false.
     */
    private boolean isDefault = false;
    private boolean isNewAddress = true;
    /**
     * Set by onSoftKeyBoardChange and read when the region row is tapped.
     */
    public boolean isKeyboardVisible;


    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Registered here and removed in onDestroy.
        keyboardLayoutListener = KeyboardUtils.observeSoftKeyboard(EditAdressActivity.this, (KeyboardUtils.OnSoftKeyboardChangeListener) EditAdressActivity.this);

        String tittle = "新增地址";
        Intent intent = this.getIntent();
        // The presence of the extra decides the mode. Edit mode copies the region, so saving
        // without reopening the picker keeps the stored province, city and area.
        if (intent.hasExtra("address")) {
            isNewAddress = false;
            tittle = "编辑地址";
            address = (AddressEntity) intent.getSerializableExtra("address");
            province = address.getProvince();
            city = address.getCity();
            area = address.getArea();
        } else {
            isNewAddress = true;
        }
        tv_title_right.setText("保存");
        new TitleBuilder(this).setTitleText(tittle)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new address closes at once. In edit mode the back icon shows the
                        // showIsSaveAddress dialog instead of closing.
                        if (isNewAddress)
                            finish();
                        else
                            new DialogHelper(R.layout.dialog_opration_address, EditAdressActivity.this).showIsSaveAddress();

                    }
                }).setRightTextListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        addressPicker = new AddressPickerDialog(this);
        addressPicker.setOnAddressPickerSelectListener(new AddressPickerDialog.OnAddressSelectedListener() {
            @Override
            public void onSelected(String selectedProvince, String selectedCity, String selectedArea, String selectedVillage) {
                // The village argument is ignored; only three region levels are kept and sent.
                province = selectedProvince;
                city = selectedCity;
                area = selectedArea;
                // The picker writes the parts separated by two spaces, while the prefill below
                // uses one.
                String address = selectedProvince + "  " + selectedCity + "  " + selectedArea;
                tvAddress.setText(address);
            }
        });
        if (address != null) {
            edName.setText(address.getUserName());
            edPhone.setText(address.getPhone());
            tvAddress.setText(address.getProvince() + " " + address.getCity() + " " + address.getArea());
            edDetailAddress.setText(address.getDetailedAddress());
            // A value of 1 shows the selected icon and sets isDefault; any other value shows the
            // unselected icon.
            if (address.getIsDefault().intValue() == 1) {//true  false 分别表示 单选按钮是选中的还是没选中的
                ivSet.setImageResource(R.drawable.moren_select);
                isDefault = true;
            } else {
                isDefault = false;
                ivSet.setImageResource(R.drawable.address_unselected);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the layout listener registered in initView.
        KeyboardUtils.removeSoftKeyboardObserver(EditAdressActivity.this, keyboardLayoutListener);
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListen() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_addedit_address;
    }

    @Override
    public void setTitleBarColor() {

    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        // Only the visibility is kept; the height is not used.
        isKeyboardVisible = visible;

    }

    @OnClick({R.id.ll_address, R.id.iv_set})
    public void onViewClicked(View view) {
        // Taps that ScreenUtil.isFastClick flags are dropped before any branch runs.
        if (ScreenUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_address:
                if (isKeyboardVisible)
                    SystemUtils.showInput(this);
                addressPicker.show();

                break;
            case R.id.iv_set:
                // The icon is chosen from the old state before the flag flips. For example, false
                // shows the selected icon, makes isDefault true, and the save sends 1.
                if (isDefault)
                    ivSet.setImageResource(R.drawable.address_unselected);
                else
                    ivSet.setImageResource(R.drawable.moren_select);
                isDefault = !isDefault;
                break;
        }

    }

    //保存地址请求
    private void saveAddress() {
        RequestBodyEntity entity = new RequestBodyEntity();
        // The stored token, or "" if none is saved, as a String.
        String token = SPUtils.get(App.getContext(), "token", "") + "";
        String name = edName.getText().toString();
        String phone = edPhone.getText().toString();
        String address = edDetailAddress.getText().toString();//地址
        // Checks run in order: name, phone not empty, phone format, province, street address. The
        // first failure shows a toast and returns before any request or dialog.
        if ("".equals(name)) {
            ToastUtils.showToast(App.getContext(), "请填写收货人姓名~");
            return;
        }
        if ("".equals(phone)) {
            ToastUtils.showToast(App.getContext(), "请填写收货人联系电话~");
            return;

        }
        if (!DataCheckUtils.isCellphone(phone)) {
            ToastUtils.showToast(App.getContext(), "请填写正确的手机号~");
            return;

        }
        //地区不能为空
        if (province.equals("")) {
            ToastUtils.showToast(App.getContext(), "请填写所在地区~");
            return;
        }
        //详细地址
        if ("".equals(address)) {
            ToastUtils.showToast(App.getContext(), "请填写街道地址~");
            return;
        }

        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBody.setUserPhone(phone);
        requestBody.setUserName(name);
        requestBody.setDetailedAddress(address);
        requestBody.setProvinceAddress(province);
        requestBody.setCityAddress(city);
        requestBody.setAreaAddress(area);
        // Only edit mode sends an aid, taken from the entry passed in; this is the only field that
        // differs between the add and edit bodies.
        if (!isNewAddress) requestBody.setAid(this.address.getAid());
        if (isDefault) {
            requestBody.setIsDefault(1);
        } else {
            requestBody.setIsDefault(0);
        }
        entity.setRequestBody(requestBody);
        String param = JSON.toJSONString(entity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);
        // Dismissed in every branch of both callbacks.
        Dialog dialog = new DialogHelper(R.layout.load, EditAdressActivity.this).showLoad("");
        // The mode chooses the endpoint; both get the same body.
        if (isNewAddress) {
            RetrofitClient
                    .getApiService()
                    .addNewAddress(body)
                    .enqueue(new BaseCallback<SportsCallBackEntity>(EditAdressActivity.this) {
                        @Override
                        protected void onSuccess(Response<SportsCallBackEntity> response) {
                            JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                            if ("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))) {
                                dialog.dismiss();
                                ToastUtils.showToast(App.getContext(), "添加地址成功~");
                                // Posts the String event on the default EventBus before closing,
                                // so its subscribers learn that the address list changed.
                                EventBus.getDefault().post("refreshAddress");
                                finish();
                            } else {
                                dialog.dismiss();
                                ToastUtils.showToast(App.getContext(), "添加地址失败~");
                            }
                        }

                        @Override
                        protected void onError(Throwable e) {
                            dialog.dismiss();
                        }
                    });
        } else {
            RetrofitClient
                    .getApiService()
                    .editAddress(body)
                    .enqueue(new BaseCallback<SportsCallBackEntity>(EditAdressActivity.this) {
                        @Override
                        protected void onSuccess(Response<SportsCallBackEntity> response) {
                            // Same status-code check as the add branch.
                            JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                            if ("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))) {
                                dialog.dismiss();
                                ToastUtils.showToast(App.getContext(), "修改地址成功~");
                                EventBus.getDefault().post("refreshAddress");
                                finish();
                            } else {
                                dialog.dismiss();
                                ToastUtils.showToast(App.getContext(), "修改地址失败~");
                            }
                        }

                        @Override
                        protected void onError(Throwable e) {
                            // On failure only the dialog closes; the screen stays open with the
                            // entered data.
                            dialog.dismiss();
                        }
                    });
        }
    }
}
