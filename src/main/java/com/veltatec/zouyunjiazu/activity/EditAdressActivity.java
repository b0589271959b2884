/*
 * Adds a new delivery address, or edits an existing one passed in the extras under ADDRESS.
 * initParms stores that Address, and initView then picks the title and, when editing, fills the
 * fields and the province, city and district strings from it. The region row opens an
 * AddressPickerPopupWindow, whose selection listener overwrites those three strings. The toolbar
 * editor item validates everything, posts to the add or modify URL, and closes the screen on
 * status "000000".
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.CommonUtil;
import com.veltatec.zouyunjiazu.util.Urls;
import com.veltatec.zouyunjiazu.view.address_picker.view.AddressPickerPopupWindow;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class EditAdressActivity extends BaseActivity {

    /**
     * Non-null only when an existing address was passed in; it decides the title, the target URL
     * and whether the aid is sent.
     */
    public Address addressBean = null;
    public RelativeLayout address_layout;//选择地址
    public TextView address;//存放选择的地址
    public EditText infoaddress;//详细门牌号
    public EditText receiver;//收货人
    public EditText phone;//联系方式
    public Switch defalult;//是否设置为默认地址
    public AddressPickerPopupWindow popupWindow;
    /**
     * Extras key for the Serializable Address to edit.
     */
    public static final String ADDRESS = "address";
    /**
     * Region parts are kept apart from the display text; an empty province means no region has
     * been chosen yet.
     */
    public String province = "";
    public String city = "";
    public String district = "";


    @Override
    public int bindLayout() {
        return R.layout.activity_edit_adress;
    }

    @Override
    public void initView(View view) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(R.color.colorTitle);
        statusBar.init();
        initToolBarCanBack();
        popupWindow = new AddressPickerPopupWindow(this);
        address_layout = (RelativeLayout) findViewById(R.id.addressLayout);
        address = (TextView) findViewById(R.id.address);
        infoaddress = (EditText) findViewById(R.id.infoaddress);
        receiver = (EditText) findViewById(R.id.receiver);
        phone = (EditText) findViewById(R.id.mphone);
        defalult = (Switch) findViewById(R.id.default_address);
        // Depends on initParms having already set addressBean; without one, the form stays empty
        // in add mode.
        if (addressBean != null) {
            getSupportActionBar().setTitle("编辑收货地址");
            address.setText(addressBean.getProvinceAddress() + addressBean.getCityAddress() + addressBean.getAreaAddress());
            province = addressBean.getProvinceAddress();
            city = addressBean.getCityAddress();
            district = addressBean.getAreaAddress();
            address.setText(province + city + district);
            infoaddress.setText(addressBean.getDetailedAddress());
            phone.setText(addressBean.getUserPhone());
            String receiver1 = addressBean.getUserName();
            receiver.setText(receiver1);
            // Places the cursor after the prefilled receiver name.
            receiver.setSelection(receiver1.length());
            // Only an isDefault value of 1 turns the switch on; any other value leaves it off.
            if (addressBean.getIsDefault() == 1)
                defalult.setChecked(true);
            else defalult.setChecked(false);
        } else {
            getSupportActionBar().setTitle("添加收货地址");
        }
    }

    @Override
    public void initEvent() {
        popupWindow.setOnAddressPickerSelectListener(new AddressPickerPopupWindow.OnAddressPickerSelectListener() {
            @Override
            public void onSelected(String province, String city, String district, String postalCode) {
                EditAdressActivity.this.province = province;
                EditAdressActivity.this.city = city;
                EditAdressActivity.this.district = district;
                address.setText(EditAdressActivity.this.province + EditAdressActivity.this.city + EditAdressActivity.this.district);
            }
        });
        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before the picker is shown.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                popupWindow.show();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {
        // A null bundle or a missing key leaves addressBean null, which means add mode.
        if (parms != null)
            addressBean = (Address) parms.getSerializable(ADDRESS);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.editor) {
            editAddress();
        }
        return true;
    }

    //添加或者修改收货地址
    private void editAddress() {
        RequestBody requestBody = new RequestBody();
        // Relies on a logged-in user in MyApplication, whose token goes with the save.
        requestBody.setToken(MyApplication.getInstance().currentUser.getToken());
        String mReceiver = receiver.getText().toString().trim();
        String mPhone = phone.getText().toString().trim();
        String address = infoaddress.getText().toString().trim();
        // The switch state maps to isDefault 1 when on and 0 when off.
        if (defalult.isChecked()) {
            requestBody.setIsDefault(1);
        } else {
            requestBody.setIsDefault(0);
        }
        // Checks run in this order: receiver, phone, house number, region. The first failure shows
        // its toast and nothing is sent.
        if (TextUtils.isEmpty(mReceiver)) {
            Toast.makeText(this, "请填写收货人！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            requestBody.setUserName(mReceiver);
        }
        if (TextUtils.isEmpty(mPhone)) {
            Toast.makeText(this, "请填写联系方式！", Toast.LENGTH_SHORT).show();
            return;
        } else if (!CommonUtil.isPhone(mPhone)) {
            Toast.makeText(this, "请填写正确手机号码！", Toast.LENGTH_SHORT).show();
            return;
        } else requestBody.setUserPhone(mPhone);

        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请详细门牌号！", Toast.LENGTH_SHORT).show();
            return;
        } else requestBody.setDetailedAddress(address);

        // The region check looks only at the province string; city and district are sent as they
        // stand.
        if (province.equals("")) {
            Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
            return;
        } else {
            requestBody.setAreaAddress(district);
            requestBody.setProvinceAddress(province);
            requestBody.setCityAddress(city);
        }
        String url;
        // Picks the endpoint: no addressBean means add, otherwise modify, with the existing aid
        // attached.
        if (addressBean == null)
            url = Urls.ADD_USER_ADDRESS;
        else
            url = Urls.MODIFY_USER_ADDRESS;
        if (addressBean != null) requestBody.setAid(addressBean.getAid());
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestBody(requestBody);
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request httpCall, Exception e) {
                Toast.makeText(EditAdressActivity.this, "保存失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean resultBean) {
                // On success the toast wording follows the same add or modify split before the
                // screen closes; a failure keeps the form open and shows the server's message.
                if (resultBean.getStatus().getStatusCode().equals("000000")) {
                    if (addressBean == null)
                        Toast.makeText(EditAdressActivity.this, "添加成功！", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(EditAdressActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    Toast.makeText(EditAdressActivity.this, resultBean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();

            }
        }, new Gson().toJson(requestBean));
    }

    /**
     * Passes 0 as show flags and HIDE_IMPLICIT_ONLY as hide flags to toggleSoftInput. A keyboard
     * that is showing is hidden only if it was shown implicitly, and a hidden one is shown.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
