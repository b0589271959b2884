/*
 * Collects free-text feedback and posts it to the server together with the stored login token. The
 * title bar's right-hand text calls applyStatusBar, which rejects empty input, shows a loading
 * dialog, wraps the token and text in a RequestBodyEntity serialized to JSON, and enqueues
 * submitFeedBack. The callback closes the dialog on every outcome and finishes the activity only
 * when the response status code is "000000". The left icon finishes the activity without sending
 * anything.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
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

public class FeedBackActivity extends BaseActivity {


    /**
     * Filled by FeedBackActivity_ViewBinding from R.id.edit_content and read only when the submit
     * text is tapped.
     */
    @BindView(R.id.edit_content)
    EditText editText;

    @Override
    public int intiLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setTitleBarColor() {
        // The title bar's right text is the only path in this class that sends feedback.
        new TitleBuilder(this).setTitleText("问题反馈").setRightText("提交").setRightTextListening(new View.OnClickListener() {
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

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    private void applyStatusBar() {
        String content = editText.getText().toString();
        // Only an exactly empty string is rejected, so whitespace-only input such as "  " passes
        // and is sent.
        if (content.equals("")) {
            ToastUtils.showToast(this, "请填写您的宝贵意见~");
            return;
        }
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        // Prepending "" turns whatever SPUtils returns into a String; with no saved token, the
        // default "" is sent as the token.
        String token = "" + SPUtils.get(this, "token", "");
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        body.setQmessage(content);
        requestBodyEntity.setRequestBody(body);
        // The request body is the whole entity serialized by fastjson and sent with a UTF-8 JSON
        // content type.
        RequestBody requestBody = RequestBody.create(MediaType.
                parse("application/json;charset=UTF-8"), (JSON.toJSONString(requestBodyEntity)));
        ApiClient.getInstance().submitFeedBack(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    dialog.dismiss();
                    // A missing body, status or statusCode throws here. The catch dismisses
                    // the dialog and asks the user to try again later.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // "000000" is the only success code; any other code leaves the activity open
                    // so the same text can be sent again.
                    if ("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))) {
                        ToastUtils.showToast(FeedBackActivity.this, "感谢您的反馈~");
                        FeedBackActivity.this.finish();
                    } else {
                        ToastUtils.showToast(FeedBackActivity.this, "请稍后重试~");
                    }

                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                    ToastUtils.showToast(FeedBackActivity.this, "请稍后重试~");
                }
            }

            @Override
            protected void onError(Throwable t) {
                // A transport failure only closes the dialog here and shows no toast.
                dialog.dismiss();
            }
        });
    }
}
