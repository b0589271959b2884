/*
 * Lets the user enter an invitation code and save it. The title bar's right-hand text calls
 * applyStatusBar, which uppercases the code, wraps it with the stored token in a JSON body and
 * posts it through ApiClient.addInvite. A loading dialog stays up until the reply arrives. A
 * success status shows a toast and closes the screen; any other status shows a failure toast and
 * keeps the screen open.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

public class AddInviteActivity extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.ed_user_name)
    EditText ed_user_name;


    @Override
    protected boolean isStatusBarLight() {
        return true;
    }


    @Override
    public void setTitleBarColor() {
        // The right-hand title text is set to #333333 before TitleBuilder fills in its text and
        // listener.
        tv_title_right.setTextColor(Color.parseColor("#333333"));
        new TitleBuilder(this).setTitleText("填写邀请码").setRightText("保存").setRightTextListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyStatusBar();
            }
        }).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void applyStatusBar() {
        // The code is uppercased before the check, so input "ab12" is sent as "AB12". Only an
        // empty string is rejected; whitespace passes.
        String code = ed_user_name.getText().toString().toUpperCase();
        if (code.equals("")) {
            ToastUtils.showToast(this, "请填写正确的邀请码~");
            return;
        }
        Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("提交数据中");
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        // Concatenating with "" turns whatever SPUtils.get returns, with its empty default, into a
        // String.
        body.setToken("" + SPUtils.get(this, "token", ""));
        body.setUserMyInvitationCode(code);
        entity.setRequestBody(body);


        //将对象转换成Json形式
        String json = JSON.toJSONString(entity);
        //创建一个requestBody(参数1：数据类型  参数2传递的json串)
        //json为String类型的json数据
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // The request runs asynchronously, and the callback owns the captured dialog, so every
        // path through the callback dismisses it.
        ApiClient.getInstance().addInvite(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    dialog.dismiss();
                    // If the body or the status object is missing, the exception lands in the
                    // catch block, which prints the trace and dismisses the dialog without a
                    // toast.
                    JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // Only statusCode "000000" inside the status object counts as success.
                    if ("000000".equals(object.getJSONObject("status").getString("statusCode"))) {
                        ToastUtils.showToast(AddInviteActivity.this, "绑定成功~");
                        finish();
                    } else {
                        ToastUtils.showToast(AddInviteActivity.this, "绑定失败~");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }

            @Override
            protected void onError(Throwable e) {
                // This override does nothing on an error except close the dialog.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_invite;
    }

    @Override
    public void setListen() {

    }
}
