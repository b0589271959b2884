/*
 * Lets a logged-in user type an invitation code and submit it from the toolbar menu. initView
 * looks up the input and the clear button, and initEvent then attaches a listener to that button,
 * so initView has to run first. The submit item trims the text and rejects an empty code with a
 * toast. Otherwise it posts the upper-cased code with the current user's token. A success status
 * closes the screen, and any other status shows the server's message.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import okhttp3.Request;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;

public class FillInviteCodeActivity extends BaseActivity {

    /**
     * Holds the typed code, which is read and trimmed only when the submit item is chosen.
     */
    public EditText code;
    public ImageView clearBtn;

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initEvent() {
        // Clearing only empties the field and sends nothing.
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code.setText("");
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fill_invite_code;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.default_title_color);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("填写邀请码");
        clearBtn = (ImageView) findViewById(R.id.clear_btn);
        code = (EditText) findViewById(R.id.code);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fill_invite_code, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Whitespace-only input trims to an empty string and is rejected, so "   " never reaches
        // the network, while " ab12 " goes on as "ab12".
        if (id == R.id.submit) {
            String codeStr = code.getText().toString().trim();
            if (TextUtils.isEmpty(codeStr)){
                Toast.makeText(this,"请填写邀请码！",Toast.LENGTH_SHORT).show();
            }else {
                //提交
                fillCode(codeStr);
            }

            return true;
        }

        return true;
    }

    /**
     * Builds the body with the code in upper case, so "ab12" and "AB12" are submitted alike, plus
     * the token of MyApplication's current user, which is dereferenced here and so must be set.
     */
    private void fillCode(String str) {
        RequestBody body = new RequestBody();
        body.setUserMyInvitationCode(str.toUpperCase());
        body.setToken(MyApplication.getInstance().currentUser.getToken());
        RequestBean<RequestBody> requestBean = new RequestBean<>();
        requestBean.setRequestBody(body);

        OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<ResultBean>(){
            // Network errors show a short message and the screen stays open.
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(FillInviteCodeActivity.this, "提交失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(ResultBean response) {
                // Any status code other than "000000" counts as failure and shows the server's own
                // message; only an exact match shows success and closes the screen.
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(FillInviteCodeActivity.this, response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FillInviteCodeActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        };

        // The request is serialized with Gson and posted asynchronously, and the outcome arrives
        // only through the callback above.
        OkHttpClientManager.postAsyn(Urls.FILL_INVITE_CODE,callback,new Gson().toJson(requestBean));
    }
}
