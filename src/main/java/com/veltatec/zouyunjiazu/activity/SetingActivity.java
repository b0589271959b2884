/*
 * Account settings screen. On each resume it rereads the current user and shows the name and a
 * level badge. Rows open the address, username, about and question screens. Sign-out wipes the
 * stored and in-memory user, then closes. The customer-service row goes through PermissionHelper
 * for CALL_PHONE, and only a grant leads to callPhone, which dials straight away.
 */
package com.veltatec.zouyunjiazu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.permission.PermissionHelper;
import com.veltatec.zouyunjiazu.permission.PermissionInterface;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

public class SetingActivity extends BaseActivity {

    public RelativeLayout setUserName, setAddress, about, problem,customerservice;
    public TextView default_address, username, signout;
    public ImageView header_img;
    public PermissionHelper permissionHelper;
    public User user;
    /**
     * Badge drawables in the same order as levelNames, indexed by user level 0 to 6. refreshUser
     * loads one into header_img.
     */
    public int[] levels = {R.mipmap.general, R.mipmap.quyudaili, R.mipmap.shiji, R.mipmap.shengji, R.mipmap.zongdaili, R.mipmap.hehuoren, R.mipmap.lianhechuangshiren};
    public String[] levelNames = {"普通用户", "区域代理", "市级代理", "省级代理", "总代理", "合伙人", "联合创始人"};

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.aty_setting;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("账户设置");
        setUserName = (RelativeLayout) findViewById(R.id.setusername);
        setAddress = (RelativeLayout) findViewById(R.id.setaddress);
        default_address = (TextView) findViewById(R.id.default_address);
        username = (TextView) findViewById(R.id.username);
        header_img = (ImageView) findViewById(R.id.header_img);
        signout = (TextView) findViewById(R.id.signout);
        about = (RelativeLayout) findViewById(R.id.about);
        problem = (RelativeLayout) findViewById(R.id.problem);
        customerservice = (RelativeLayout) findViewById(R.id.customerservice);
    }

    @Override
    public void initEvent() {
        setAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetingActivity.this, MyAddressActivity.class);
                startActivity(intent);
            }
        });
        setUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetingActivity.this, ModifyUsernameActivity.class);
                startActivity(intent);
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetingActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetingActivity.this, InputQuestionActivity.class);
                startActivity(intent);
            }
        });
        signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-out blanks both the persisted "user" preference and the in-memory
                // currentUser. The screen then finishes instead of staying, because refreshUser on
                // a later resume would dereference the now-null user.
                SharedPreferencesUtils.setParam(SetingActivity.this, "user", "");
                MyApplication.getInstance().currentUser=null;
                finish();
            }
        });
        customerservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 动态权限申请
                permissionHelper = new PermissionHelper(SetingActivity.this, new PermissionInterface() {
                    @Override
                    public int getPermissionsRequestCode() {
                        //设置权限请求码，请保证大于等于0
                        return 0;
                    }

                    @Override
                    public String[] getPermissions() {
                        //设置该界面所需的全部权限
                        return new String[]{
                                Manifest.permission.CALL_PHONE
                        };
                    }

                    @Override
                    public void requestPermissionsSuccess() {

                        //权限请求用户已经全部允许
                        callPhone("4000000000");
                    }

                    @Override
                    public void requestPermissionsFail() {
                        //权限请求不被用户允许
                    }
                });
                //开始权限检查和申请
                permissionHelper.requestPermissions();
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
        super.onResume();
        // Reread on each resume so changes made on screens opened from here appear on return. The
        // user must be non-null, since refreshUser reads its name and level.
        user = MyApplication.getInstance().currentUser;
        refreshUser();
    }

    private void refreshUser() {
        username.setText(user.getUserName());
        // Glide loads the drawable resource id for the user's level. A level outside 0 to 6 throws
        // at the array lookup, before Glide is reached.
        Glide.with(this).load(levels[user.getUserLevel()]).into(header_img);
    }

    /**
     * 直接拨号
     */
    public void callPhone(String phoneNum) {
        // ACTION_CALL places the call directly, without the dialler's confirmation step, which is
        // why it needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // From API 23 the permission is a runtime grant, so it is checked again here. Starting
        // ACTION_CALL without it would throw a SecurityException, so the method returns silently
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

}
