/*
 * Shows and edits the user's sex, age, height and weight, and derives a BMI from height and
 * weight. Each of the four rows opens a bottom popup holding a WheelView of choices. Confirming
 * writes the choice into that row's text view and recomputes the BMI once both height and weight
 * are set. onResume reloads the stored values from the server through getUserBody, and the menu's
 * editor item sends the current texts back through setUserBody. The popupWindow and params fields
 * are shared by initPopup and dismiss: opening dims the window to 0.3 alpha and closing restores
 * it to 1.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.bean.UserBody;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class BodyDataActivity extends BaseActivity {
    /**
     * Root view the popup is shown against, at the bottom.
     */
    public LinearLayout layout;
    /**
     * Shows the computed or stored BMI; setUserBody parses this text as a float.
     */
    public TextView bim;
    public TextView sex;
    public TextView age;//年龄
    public TextView height;
    public TextView weight;//体重
    public RelativeLayout sex_layout;//性别
    public RelativeLayout age_layout;//年龄
    public RelativeLayout height_layout;//身高
    public RelativeLayout weight_layout;//体重
    /**
     * Current user set in onResume; getUserBody and setUserBody read its token.
     */
    public User user;
    /**
     * Holds the most recently opened popup. initPopup replaces it on each open, and dismiss and
     * onDestroy close it.
     */
    public PopupWindow popupWindow;
    /**
     * Window attributes kept so the dim level can be changed and reapplied to the same object.
     */
    public WindowManager.LayoutParams params;

    @Override
    public int bindLayout() {
        return R.layout.activity_body_data;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(R.color.colorTitle);
        statusBar.init();
        // Taken before any popup opens, so dismiss restores alpha on the same attributes that
        // initPopup changed.
        params = getWindow().getAttributes();
        initToolBarCanBack();
        getSupportActionBar().setTitle("身体数据");
        layout = (LinearLayout) findViewById(R.id.layout);
        bim = (TextView) findViewById(R.id.bim);
        sex = (TextView) findViewById(R.id.sex);
        age = (TextView) findViewById(R.id.age);
        height = (TextView) findViewById(R.id.height);
        weight = (TextView) findViewById(R.id.weight);
        sex_layout = (RelativeLayout) findViewById(R.id.sex_layout);
        age_layout = (RelativeLayout) findViewById(R.id.age_layout);
        height_layout = (RelativeLayout) findViewById(R.id.height_layout);
        weight_layout = (RelativeLayout) findViewById(R.id.weight_layout);
    }

    @Override
    public void initEvent() {
        // All four rows share initPopup, which picks the wheel content from the clicked row's id.
        age_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopup(view);
            }
        });
        sex_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopup(view);
            }
        });
        height_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopup(view);
            }
        });
        weight_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopup(view);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    //初始化Popuwindow
    private void initPopup(View view) {
        // A new popup view and wheel are inflated on every open.
        View v = View.inflate(this, R.layout.popup_body_data, null);
        final WheelView wheelView = (WheelView) v.findViewById(R.id.wv);
        List<String> mlist;
        List<Integer> mlist1;
        int i;
        // Wheel ranges are age 16 to 119 as Integers, height 120 to 219 with a "cm" suffix, and
        // weight 20 to 219 with a "kg" suffix; sex offers two labels.
        switch (view.getId()) {
            case R.id.sex_layout:
                mlist = new ArrayList<>();
                mlist.add("女");
                mlist.add("男");
                wheelView.setData(mlist);
                break;
            case R.id.age_layout:
                mlist1 = new ArrayList<>();
                for (i = 16; i < 120; i++) {
                    mlist1.add(i);
                }
                wheelView.setData(mlist1);
                break;
            case R.id.height_layout:
                mlist = new ArrayList<>();
                for (i = 120; i < 220; i++) {
                    mlist.add(i + "cm");
                }
                wheelView.setData(mlist);
                break;
            case R.id.weight_layout:
                mlist = new ArrayList<>();
                for (i = 20; i < 220; i++) {
                    mlist.add(i + "kg");
                }
                wheelView.setData(mlist);
                break;
        }
        // Full screen width, as tall as its content.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //对PopupWindow进行设置
        popupWindow.setTouchable(true); //设置popupwindow可点击
        // Touches outside the popup do not close it; its cancel and confirm buttons both call
        // dismiss.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.dialogStyle);  //设置动画

        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(view);
            }
        });
        // Inside this listener, view is the row that opened the popup, not the pressed button, so
        // the switch writes to that row's text view.
        v.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (view.getId()) {
                    case R.id.age_layout:
                        age.setText(wheelView.getSelectedItemData() + "");
                        break;
                    case R.id.sex_layout:
                        sex.setText(wheelView.getSelectedItemData() + "");
                        break;
                    case R.id.weight_layout:
                        weight.setText(wheelView.getSelectedItemData() + "");
                        break;
                    case R.id.height_layout:
                        height.setText(wheelView.getSelectedItemData() + "");
                        break;
                }
                // dismiss does not use its argument; it closes the shared popup and restores the
                // window alpha.
                dismiss(view);

                // BMI is recomputed only when both height and weight texts are non-empty; if
                // either is blank, the old BMI text stays.
                String mHeight = height.getText().toString().trim();
                String mWeight = weight.getText().toString().trim();
                if (TextUtils.isEmpty(mHeight) || TextUtils.isEmpty(mWeight))
                    return;
                // The "cm" and "kg" suffixes are stripped before parsing. A plain integer without
                // a suffix also parses, and anything else returns without touching the BMI.
                float height;
                int weignt;
                try {
                    height = Integer.parseInt(mHeight.replace("cm", ""));
                    weignt = Integer.parseInt(mWeight.replace("kg", ""));
                } catch (NumberFormatException e) {
                    return;
                }
                // height / 100 * height / 100 evaluates left to right as height squared over
                // 10000. For example, 170 cm and 65 kg give 65 / 2.89 ≈ 22.49.
                float count = weignt / (height / 100 * height / 100);
                // Rounds to one decimal: 22.49 * 10 = 224.9 rounds to 225, and 225 / 10 shows
                // "22.5".
                float count1 = Math.round(count * 10);//四舍五入
                bim.setText(count1 / 10 + "");
            }
        });

        // Dims the activity window behind the popup; dismiss sets it back to 1.
        params.alpha = 0.3f;//设置此窗口透明度
        BodyDataActivity.this.getWindow().setAttributes(params); //设置让背景透明
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }

    //关闭PopWindow
    public void dismiss(View view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            params.alpha = 1f;//设置此窗口透明度
            //回复背景不透明
            BodyDataActivity.this.getWindow().setAttributes(params);
        }
    }

    //刷新界面
    private void refresh(UserBody userBody) {
        // A null body leaves the current texts unchanged.
        if (userBody != null) {
            age.setText("" + userBody.getAge());
            sex.setText("" + userBody.getSex());
            height.setText("" + userBody.getHight());
            weight.setText("" + userBody.getWeight());
            bim.setText(userBody.getBmi() + "");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The editor item saves; every item returns true as handled.
        if (item.getItemId() == R.id.editor) {
            setUserBody();
        }
        return true;
    }

    //获取身体数据
    private void getUserBody() {
        // Only the token is sent; on success the reply's UserBody fills the screen through
        // refresh.
        RequestBody requestBody = new RequestBody();
        requestBody.setToken(user.getToken());
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestBody(requestBody);
        OkHttpClientManager.postAsyn(Urls.GET_USER_BODY_DATA, new OkHttpClientManager.ResultCallback<ResultBean<UserBody>>() {
            @Override
            public void onError(Request httpCall, Exception e) {
                Toast.makeText(BodyDataActivity.this, "获取身体数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<UserBody> resultBean) {
                // Any other status code keeps the fields as they are and shows the server's
                // message.
                if (resultBean.getStatus().getStatusCode().equals("000000")) {
                    refresh(resultBean.getData());
                } else
                    Toast.makeText(BodyDataActivity.this, resultBean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();

            }
        }, new Gson().toJson(requestBean));
    }

    //保存身体数据
    private void setUserBody() {
        RequestBody requestBody = new RequestBody();
        requestBody.setToken(user.getToken());
        // Age must parse as an integer and BMI as a float. A blank or non-numeric value in either
        // raises NumberFormatException, which shows a toast asking the user to complete the data
        // first. Height and weight are sent as raw text, suffix included.
        String mAge = age.getText().toString().trim();
        String mSex = sex.getText().toString().trim();
        String mHeight = height.getText().toString().trim();
        String mWeight = weight.getText().toString().trim();
        String mBmi = bim.getText().toString().trim();
        try {
            requestBody.setAge(Integer.parseInt(mAge));
            requestBody.setSex(mSex);
            requestBody.setHight(mHeight);
            requestBody.setWeight(mWeight);
            requestBody.setBmi(Float.parseFloat(mBmi));
        } catch (NumberFormatException e) {
            Toast.makeText(BodyDataActivity.this, "请先完善身体数据", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestBean requestBean = new RequestBean();
        requestBean.setRequestBody(requestBody);
        OkHttpClientManager.postAsyn(Urls.ADD_USER_BODY_DATA, new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request httpCall, Exception e) {
                Toast.makeText(BodyDataActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean resultBean) {
                if (resultBean.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(BodyDataActivity.this, "保存成功~", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(BodyDataActivity.this, resultBean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();

            }
        }, new Gson().toJson(requestBean));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the server values, which can
        // replace wheel choices that were not saved.
        user = MyApplication.getInstance().currentUser;
        getUserBody();
    }

    @Override
    public void onDestroy() {
        // Closes a popup that is still open before the activity goes away.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
