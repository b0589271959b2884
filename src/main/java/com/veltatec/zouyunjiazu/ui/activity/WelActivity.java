/*
 * Runs the launch screen: it pins the font scale, draws under a transparent status bar, starts an
 * optional user-info refresh and then asks for runtime permissions, showing a first-run prompt
 * first unless the isAppOpened flag is set. Whether permissions are granted or refused,
 * permissionResult calls checkPass, which asks the server whether to skip the splash ad. A result
 * of 1 goes straight to navigateHome; any other value schedules a WelHandler message that loads
 * the ad after one second. Any failed or unreadable check response also ends in navigateHome, and
 * the back key is swallowed so the screen can only be left through one of these paths.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.ADSplashUtils;
import com.veltatec.zouyunjiazu.utils.PermissionUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.SystemUtils;
import com.veltatec.zouyunjiazu.utils.UserUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class WelActivity extends AppCompatActivity {

    /**
     * Requested together through PermissionUtils in requestPermissions; the outcome is handled the
     * same way whatever the user chose.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,//定位权限
    };

    /**
     * Built in initData over splashContainer; WelHandler reaches it through the activity to call
     * loadAD.
     */
    private ADSplashUtils adSplashUtils;
    /**
     * Created in initData before any permission request, so checkPass can post to it without a
     * null check.
     */
    private WelHandler handler;
    private FrameLayout splashContainer;
    private boolean isStarted;
    /**
     * Both outcomes call checkPass, so refusing permissions does not block startup; it only
     * changes what PermissionUtils reports.
     */
    PermissionUtils.IPermissionsResult permissionResult = new PermissionUtils.IPermissionsResult() {
        @Override
        public void forbitPermissons() {
            checkPass();
        }

        @Override
        public void passPermissons() {
            checkPass();
        }
    };

    /**
     * Chooses MainActivity when UserUtils reports a login and GuideActivity otherwise, then
     * finishes so this screen is not left on the back stack.
     */
    private void navigateHome() {
        Intent intent = new Intent();
        if (UserUtils.isLogin()) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, GuideActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Order matters: handler and adSplashUtils must exist before requestPermissions can lead to
     * checkPass posting the ad message.
     */
    private void initData() {
        fetchUserInfo();//获取用户信息
        splashContainer = findViewById(R.id.splash_container);
        adSplashUtils = new ADSplashUtils(this, splashContainer);
        handler = new WelHandler(this);
    }

    /**
     * Forces fontScale back to 1.0 each time resources are read, so text ignores the system
     * font-size setting; with a scale of 1.3, for example, the configuration is rewritten to 1.0
     * before the resources are returned.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1.0f;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    //检测字体大小是否有改变
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        //当系统字体大小改变时强制设置字体大小！
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of resetting fontScale; the returned value is
            // discarded.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不是任务栈的根页面时直接结束
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_wel);
        SPUtils.put(WelActivity.this, "isDestroyed", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Keeps the left, right and bottom system insets but replaces the top inset with 0, so
            // content draws under the status bar, which is made transparent below.
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(20)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        initData();

        // On a first run the prompt dialog is shown and permissions are requested only from its
        // callback.
        if ((boolean) SPUtils.get(WelActivity.this, "isAppOpened", false)) {
            requestPermissions();
        } else {
            DialogHelper helper = new DialogHelper(R.layout.prompt_users, WelActivity.this);
            helper.showUserPrompt(() -> {requestPermissions();
            });
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存页面状态
    }

    /**
     * Dropping pending messages stops a delayed loadAD from running against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            //清空消息
            handler.removeCallbacksAndMessages(null);
        }

        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the user cannot leave before navigateHome or the ad flow
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        PermissionUtils.getInstance().checkPermissions(this, permissions, permissionResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the PermissionUtils instance that received permissionResult, so
        // it can report back through forbitPermissons or passPermissons.
        PermissionUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 有token时查询用户信息并存储到本地
     */
    private void fetchUserInfo() {
        // An empty stored token skips the request entirely; the stored user fields then stay as
        // they were.
        String token = "" + SPUtils.get(WelActivity.this, "token", "");
        if (!token.equals("")) {
            RequestBodyEntity<RequestBodyEntity.RequestBody> requestBodyRequestBodyEntity = new RequestBodyEntity<>();
            RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
            body.setToken(token);
            requestBodyRequestBodyEntity.setRequestBody(body);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyRequestBodyEntity));
            // Runs asynchronously and independently of the permission and ad flow; navigation does
            // not wait for it.
            ApiClient.getInstance().getUserInfo(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(WelActivity.this) {
                @Override
                protected void onSuccess(Response<SportsCallBackEntity> response) {
                    try {
                        JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                        JSONObject status = jsonObject.getJSONObject("status");
                        if ("000000".equals(status.getString("statusCode"))) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String phone = data.getString("userPhone");
                            String pwd = data.getString("userMoneyPwd");
                            String userLevel = "" + data.getInteger("userLevel");
                            String isMember = "" + data.getInteger("isMember");
                            String userLuckValue = "" + data.getInteger("userLuckValue");
                            SPUtils.put(App.getContext(), "userPhone", phone);
                            SPUtils.put(App.getContext(), "userLuckValue", userLuckValue);
                            SPUtils.put(App.getContext(), "userLevel", userLevel);
                            SPUtils.put(App.getContext(), "isMember", isMember);
                            SPUtils.put(App.getContext(), "userMyInvitationCode", data.getString("userMyInvitationCode"));
                            // A null or empty userMoneyPwd stores isHavePwd false; any other value
                            // stores true.
                            if (pwd == null || pwd.equals("")) {
                                SPUtils.put(App.getContext(), "isHavePwd", false);
                            } else {
                                SPUtils.put(App.getContext(), "isHavePwd", true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onError(Throwable t) {

                }
            });
        }
    }

    /**
     * 查询isPass状态，决定直接进入还是延时加载开屏广告
     */
    private void checkPass() {
        // Every outcome ends in either navigateHome or a scheduled ad load; a non-matching status
        // code, a parse exception and a network error all fall back to navigateHome.
        ApiClient.getInstance().isPass().enqueue(new BaseCallback<SportsCallBackEntity>(WelActivity.this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    JSONObject status = object.getJSONObject("status");
                    if ("000000".equals(status.getString("statusCode"))) {
                        int code = object.getInteger("data");
                        //返回1时不加载广告，直接进入
                        if (code == 1) {
                            SPUtils.put(WelActivity.this, "isPass", false);
                            navigateHome();
                        } else {
                            SPUtils.put(WelActivity.this, "isPass", true);
                            handler.sendEmptyMessageDelayed(0, 1 * 1000);
                        }
                    } else {
                        navigateHome();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    navigateHome();
                }
            }

            @Override
            protected void onError(Throwable t) {
                navigateHome();
            }
        });
    }


    @SuppressLint("HardwareIds")
    private void collectDeviceIds(boolean access) {
        String mac;
        String localMac = "" + SPUtils.get(App.getContext(), "mac", "");
        if (!"".equals(localMac) || !SystemUtils.openWifi(App.getContext())) {
            mac = "" + localMac;
        } else {
            mac = SystemUtils.getUniqueIdentifier(App.getContext());
        }
        String imei = "";
        if (access) {//有权限时才获取IMEI
            imei = SystemUtils.getIMEI();
        }
        String androidId = SystemUtils.getAndroidId();
        String uniqueIdentifier = androidId + Build.SERIAL;
        SPUtils.put(App.getContext(), "mac", mac);
        SPUtils.put(App.getContext(), "imei", imei);
        SPUtils.put(App.getContext(), "androidId", androidId);
        SPUtils.put(App.getContext(), "uniqueIdentifier", uniqueIdentifier);
        handler.sendEmptyMessageDelayed(0, 2 * 1000);
    }

    /**
     * Holds the activity weakly so a pending message does not keep it alive. If it has been
     * collected, the ad is skipped. adSplashUtils is reached through the activity.
     */
    private static class WelHandler extends Handler {

        /**
         * Read on every message; a cleared reference means the activity is gone and no ad is
         * loaded.
         */
        private WeakReference<WelActivity> activityWeakReference;

        private WelHandler(WelActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WelActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.adSplashUtils.loadAD();
            }
        }
    }
}
