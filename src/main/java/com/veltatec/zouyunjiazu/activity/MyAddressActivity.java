/*
 * Shows the logged-in user's shipping addresses and lets each one be edited, deleted or picked.
 * The list is fetched from the server on every onResume, so changes made in EditAdressActivity
 * show up on return. Row actions arrive from MyAddressAdapter as a type code and a position: 2
 * opens the editor, 3 deletes on the server and then locally, and 4 either returns the address as
 * a result or opens the editor. Which of the two happens depends on the FROMGOODSINFO flag in the
 * start bundle.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.adapter.MyAddressAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.OnOperateClickListener;
import com.veltatec.zouyunjiazu.util.Urls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class MyAddressActivity extends BaseActivity {
    public LinearLayoutManager linearLayoutManager;
    public MyAddressAdapter adapter;
    public RecyclerView recyclerview;
    public TextView add;
    public User user;
    public List<Address> addressList;
    /**
     * True when the start bundle's FROMGOODSINFO flag is set; decides whether action 4 returns a
     * result or opens the editor.
     */
    public boolean isFromGoodsInfo = false;
    public static String FROMGOODSINFO ="fromgoodsinfo";
    /**
     * Extra key under which an Address travels, both in the editor intents and in the result
     * intent.
     */
    public static final String ADDRESS ="address";

    @Override
    public void initParms(Bundle parms) {
        // Without a bundle, or without the key, the flag stays false, so the screen behaves as
        // plain address management.
        if (null != parms){
            isFromGoodsInfo = parms.getBoolean(FROMGOODSINFO);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_my_address;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorTitle);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("收货地址管理");

        linearLayoutManager = new LinearLayoutManager(this);
        adapter = new MyAddressAdapter(this);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        add = (TextView) findViewById(R.id.add);
    }

    @Override
    public void initEvent() {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No ADDRESS extra is attached here, unlike the edit action.
                Intent intent = new Intent(MyAddressActivity.this, EditAdressActivity.class);
                startActivity(intent);
            }
        });

        adapter.setOperateClickListener(new OnOperateClickListener() {
            @Override
            public void onItemClick(int types, final int position) {
                // position indexes addressList, the list last handed to the adapter; type 1 is
                // accepted but does nothing.
                final Address address = addressList.get(position);
                switch (types) {
                    case 1:
                        break;
                    case 2://修改
                        Intent intent = new Intent(MyAddressActivity.this, EditAdressActivity.class);
                        // Putting an Address in an intent requires the class to be Parcelable or
                        // Serializable.
                        intent.putExtra(ADDRESS,address);
                        startActivity(intent);
                        break;
                    case 3:
                        deleteAddress(address);
                        break;
                    case 4://使用
                        // When the flag is set, the chosen address goes back in the intent with
                        // result code 1 and the screen closes. Otherwise, choosing an address
                        // behaves like editing it.
                        if (isFromGoodsInfo){
                            Intent intent1 = new Intent(MyAddressActivity.this, EditAdressActivity.class);
                            intent1.putExtra(ADDRESS,address);
                            setResult(1,intent1);
                            finish();
                        }else {
                            Intent intent1 = new Intent(MyAddressActivity.this, EditAdressActivity.class);
                            intent1.putExtra(ADDRESS,address);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onResume() {
        // Refetches on every resume, including the first one and every return from the editor,
        // replacing addressList.
        super.onResume();
        user = MyApplication.getInstance().currentUser;
        getAddress();
    }

    /**
     * Posts the token to Urls.GET_USER_ADDRESS. On status "000000", the data becomes addressList
     * and is handed to the adapter. Any other status shows the server's message and leaves the
     * list as it was.
     */
    private void getAddress() {
        RequestBody body = new RequestBody();
        body.setToken(user.getToken());

        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);

        OkHttpClientManager.postAsyn(Urls.GET_USER_ADDRESS, new OkHttpClientManager.ResultCallback<ResultBean<List<Address>>>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MyAddressActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<List<Address>> response) {
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(MyAddressActivity.this, response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    addressList = response.getData();
                    // A null list is replaced with an empty one, so the adapter always matches
                    // addressList.
                    if (addressList == null) {
                        addressList = new ArrayList<>();
                    }
                    adapter.setAddresses(addressList);

                }
            }
        }, new Gson().toJson(bean));
    }

    /**
     * Deletes on the server by aid first. The local list and view change only after a success
     * status, so a failed request leaves the row in place.
     */
    private void deleteAddress(final Address address) {
        RequestBody body = new RequestBody();
        body.setAid(address.getAid());
        body.setToken(user.getToken());

        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);

        OkHttpClientManager.postAsyn(Urls.DELETE_USER_ADDRESS, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MyAddressActivity.this, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean response) {
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(MyAddressActivity.this, response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyAddressActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    addressList.remove(address);
                    // notifyDataSetChanged redraws all rows rather than animating the single
                    // removal.
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Gson().toJson(bean));
    }
}
