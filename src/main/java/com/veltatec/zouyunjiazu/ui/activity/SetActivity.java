/*
 * Settings screen that shows the stored user name and sends each settings row to another screen, a
 * phone call or a quit prompt. initData reads the name through SPUtils into the userName field and
 * the label. The user name row sends that field to EditActivity under request code 7777, and
 * onActivityResult writes the returned name back into both. The contact row goes through
 * checkCallPermissionAndCall, which either calls at once or asks for CALL_PHONE with request code
 * 2, and onRequestPermissionsResult places the call once the permission is granted.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

public class SetActivity extends BaseActivity {


    /**
     * Current user name, kept in step with the label so that the edit screen opens with whatever
     * is shown, including a name changed earlier in this session.
     */
    private String userName;

    /**
     * The CALL_PHONE lint check is suppressed because both callers reach this method only after
     * the permission is granted; ACTION_CALL places the call directly instead of opening the
     * dialer, which is why the permission is needed.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String phoneNum) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @Override
    public int intiLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void initData() {
        // Concatenating with "" turns the value SPUtils returns into a String, whatever type it
        // comes back as.
        userName =  SPUtils.get(this, "userName","")+"";
        tv_userName.setText(userName);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7777 matches the request code used for EditActivity from the user name row; any other
        // result, such as a cancelled edit, leaves the name unchanged.
        if (resultCode == RESULT_OK && requestCode == 7777) {
            String name = data.getStringExtra("name");
            userName = name;
            tv_userName.setText(name);
        }
    }

    @OnClick({R.id.rel_about, R.id.rel_feedBack, R.id.rel_contact, R.id.rel_setAddress, R.id.tv_loginOut, R.id.rel_user_name, R.id.rel_set_payPwd})
    public void onViewClicked(View view) {
        // When ScreenUtil.isFastClick reports true, the tap is dropped and no branch runs.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rel_feedBack:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rel_contact:
                checkCallPermissionAndCall();
                break;
            case R.id.rel_setAddress:
                startActivity(new Intent(this, AddressListActivity.class).putExtra("set", "set"));
                break;
            case R.id.tv_loginOut:
                new DialogHelper(R.layout.item_prompt_dialog, this).showQuitPrompt("确认退出乐享app ？");
                break;
            case R.id.rel_user_name:

                Intent editUserInfo = new Intent(this, EditActivity.class);
                editUserInfo.putExtra("name", userName);
                // Started for a result so that onActivityResult can pick up the edited name under
                // the same code 7777.
                startActivityForResult(editUserInfo, 7777);
                break;
            case R.id.rel_set_payPwd:
                startActivity(new Intent(this, SetPaySelectActivity.class));
                break;
        }
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("设置").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 拨打电话时判断权限，没有则进行申请
     */
    private void checkCallPermissionAndCall() {
        // Without CALL_PHONE, permission is requested with code 2 and the call waits for
        // onRequestPermissionsResult; with it, the call is placed right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2
            );
        } else {
           callPhone("4000000000");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //授权结果回调
        if (requestCode == 2) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is treated like a refusal and shows the hint to enable the permission in settings.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone("4000000000");
            } else {
                ToastUtils.showToast(this,"请手动在设置打开拨打电话权限~");
            }

        }
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }
}
