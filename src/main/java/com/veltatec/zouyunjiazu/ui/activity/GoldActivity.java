/*
 * Shows one of two balances for the logged-in user, chosen by the int "type" extra.
 * setTitleBarColor reads the extra into the type field, sets the labels and builds the title bar;
 * initData calls applyStatusBar, which posts the stored token to getUserInfo. The response handler
 * reads type to pick a field of the returned data and writes it to tv_money as a two-decimal
 * amount, so it relies on type having been set first. Only type 0 gets a right-hand link to
 * InComeExpendActivity.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class GoldActivity extends BaseActivity {

    /**
     * Only 0 and 1 are handled; any other value leaves titleText null and builds no title bar.
     */
    private int type = 0;
    private String titleText;
    /**
     * Stays 0.0 until a success response arrives for type 0 or 1.
     */
    private  double money;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_yxj)
    TextView tv_yxj;

    @Override
    public int intiLayout() {
        return R.layout.activity_gold;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void initData() {
       applyStatusBar();
    }

    @Override
    public void initView() {


    }

    @Override
    public void setTitleBarColor() {
        // A missing extra defaults to 0, so the type 0 layout is shown.
        type = getIntent().getIntExtra("type", 0);
        switch (type){
            case 0:
                titleText = "自用金";
                // INVISIBLE keeps tv_yxj's space, so the layout does not shift between the two
                // types.
                tv_yxj.setVisibility(View.INVISIBLE);
                tv_title.setText("自用金（元）");
                break;
            case 1:
                titleText = "邀新金";
                tv_yxj.setVisibility(View.VISIBLE);
                tv_title.setText("邀新金（元）");
                break;
        }
           if(type==0){


                new TitleBuilder(this).setTitleText(titleText).setRightText("收支明细").setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is passed as the String "2", not as an int.
                        startActivity(new Intent(GoldActivity.this,
                                InComeExpendActivity.class).putExtra("type","2"));
                    }
                }).setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
           }else if(type ==1){
              new TitleBuilder(this).setTitleText(titleText).setLeftIcoListening(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      finish();
                  }
              });
           }

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * 获取用户信息
     */
    private void applyStatusBar() {
        final Dialog  dialog = new DialogHelper(R.layout.load, this).showLoad("获取数据");
        // With no saved token, the default "" is sent as the token.
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        requestBodyEntity.setRequestBody(body);
        RequestBody requestBody = RequestBody.create(MediaType.
                parse("application/json;charset=UTF-8"), (JSON.toJSONString(requestBodyEntity)));
        ApiClient.getInstance().getUserInfo(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    dialog.dismiss();
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    String statusCode = jsonObject.getJSONObject("status").getString("statusCode");
                    if ("000000".equals(statusCode)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Type 0 reads standby4 and type 1 reads standby3; any other type leaves
                        // money unchanged, so "¥  0.00" is shown. Example: standby4 = 12.5 with
                        // type 0 displays "¥  12.50".
                        switch (type){
                            case 0:
                                money = data.getDouble("standby4");
                                break;
                            case 1:
                                money = data.getDouble("standby3");
                                break;
                        }

                        // String.format uses the default locale, so the decimal separator follows
                        // the device, and rounding is half-up, e.g. 3.456 becomes 3.46.
                        tv_money.setText("¥  "+String.format("%.2f",money));
                    } else {
                        // On a non-success code, the server's statusMessage is shown as the toast
                        // text.
                        ToastUtils.showToast(GoldActivity.this, jsonObject.getJSONObject("status").getString("statusMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }

            }

            @Override
            protected void onError(Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
