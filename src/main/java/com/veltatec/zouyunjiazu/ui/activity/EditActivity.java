/*
 * Lets the user change their user name. initView fills the field from the "name" extra, and the
 * save text in the title bar calls save. save rejects an empty entry, shows a loading dialog, and
 * sends the name with the stored token as JSON to changeUserName. A status code of "000000"
 * returns the new name to the caller as a RESULT_OK result and closes the screen. Any other code
 * shows a failure toast, and on error only the dialog is closed.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

/**
 * 编辑昵称
 */

public class EditActivity extends BaseActivity {
    @BindView(R.id.ed_user_name)
    EditText ed_user_name;
    /**
     * Starts as the name passed in, then is overwritten by save with the text being sent. The
     * success callback returns this field to the caller.
     */
    private String name; // 用户姓名

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }


    @Override
    public void initView() {
        Intent intent = this.getIntent();
        // Without the extra, name stays null, and setText(null) leaves the field empty.
        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
        }
        ed_user_name.setText(name);
        // Puts the cursor after the prefilled text; for example, "Tom" puts it at position 3.
        ed_user_name.setSelection(ed_user_name.getText().length());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListen() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_edit_one;
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("修改用户名")
                .setRightText("保存")
                .setRightTextListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //保存姓名
                        save();

                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 修改姓名
     */
    private void save() {
        // Read into the field before the request, so the result intent carries exactly the name
        // that was sent.
        name = ed_user_name.getText().toString();
        // Only an empty string is rejected; a name of spaces is still sent.
        if (name.equals("")) {
            ToastUtils.showToast(this, "请填写新的昵称~");
            return;
        }
        // The dialog is dismissed in both onSuccess and onError, so it never outlives the request.
        Dialog dialog = new DialogHelper(R.layout.load, EditActivity.this).showLoad("");

        // The stored token, or "" if none is saved, turned into a String by the concatenation.
        String uid = SPUtils.get(EditActivity.this, "token", "") + "";
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setUserName(name);
        requestBody.setToken(uid);
        entity.setRequestBody(requestBody);
        String param = JSON.toJSONString(entity);
        // The entity is serialised with fastjson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);
        ApiClient.getInstance()
                .changeUserName(body)
                .enqueue(new BaseCallback<SportsCallBackEntity>(EditActivity.this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        dialog.dismiss();
                        // The response body is turned into a JSONObject so status.statusCode can
                        // be read; "000000" counts as success.
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        if ("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))) {
                            ToastUtils.showToast(EditActivity.this, "修改成功~");
                            // The intent only carries the "name" extra back through setResult to
                            // the screen that started this one.
                            Intent intent = new Intent(EditActivity.this, SetActivity.class);
                            intent.putExtra("name", name);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(EditActivity.this, "修改失败~");
                        }
                    }

                    @Override
                    protected void onError(Throwable e) {
                        // On failure the screen stays open with the entered text and no toast is
                        // shown here.
                        dialog.dismiss();
                    }

                });

    }

}
