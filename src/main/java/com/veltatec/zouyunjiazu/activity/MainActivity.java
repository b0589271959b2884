/*
 * Hosts the app's five-tab main screen and passes live step counts to the first tab. Tapping a tab
 * layout runs initMenu to highlight its icon and label, and setMenuItem to show its fragment. Each
 * fragment is created on first use, and the others are only hidden, never removed. onResume starts
 * and binds the step-counting service and refreshes the logged-in user from the server, while
 * onPause unbinds it. Once the service connects, a Handler polls it every TIME_INTERVAL_REFRESH
 * milliseconds and pushes changed totals through updateStepCount into the first fragment.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.fragment.main.MainFirstFragment;
import com.veltatec.zouyunjiazu.fragment.main.MainForthFragment;
import com.veltatec.zouyunjiazu.fragment.main.MainMineFragment;
import com.veltatec.zouyunjiazu.fragment.main.MainSecondFragment;
import com.veltatec.zouyunjiazu.fragment.main.MainThirdFragment;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.CommonUtil;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;
import com.veltatec.zouyunjiazu.util.Urls;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import okhttp3.Request;
import com.google.gson.Gson;

public class MainActivity extends BaseActivity {
    /**
     * One field per tab. Each stays null until setMenuItem creates that tab or onAttachFragment
     * picks up an attached instance, and setMenuItem uses null to choose between adding and
     * showing.
     */
    public MainFirstFragment mainFirstFragment;
    public MainSecondFragment mainSecondFragment;
    public MainThirdFragment mainThirdFragment;
    public MainForthFragment mainForthFragment;
    public MainMineFragment mineFragment;
    public FragmentManager fragmentManger;


    /**
     * Tab containers, icons and labels, listed in tab order 1 to 5, the same numbering initMenu
     * and setMenuItem use.
     */
    public RelativeLayout first_rl, auto_rl, forum_rl, market_rl, mine_rl;
    public ImageView first_img, aotu_img, forum_img, market_img, mine_img;
    public TextView first_tv, aotu_tv, forum_tv, market_tv, mine_tv;
    public User user;

    /**
     * Set to the current activity in initView, giving static access to it; nothing in this class
     * clears it.
     */
    public static MainActivity instance;

    /**
     * Null until onServiceConnected runs; the polling callback skips the read while it is null.
     */
    public ISportStepInterface iSportStepInterface; //计步器接口
    /**
     * Last total sent to the first fragment; the poller compares each new reading against it so
     * that an unchanged total causes no UI update.
     */
    public int mStepSum;//当前的步数

    /**
     * Created during construction on the main thread, so the poller's messages and the fragment
     * updates they trigger run on the UI thread.
     */
    public Handler mDelayHandler = new Handler(new TodayStepCounterCall());

    /**
     * Poll period in milliseconds: 3 * 1000 = 3000, so step totals refresh at most every three
     * seconds.
     */
    public long TIME_INTERVAL_REFRESH = (3 * 1000);

    public static final int REFRESH_STEP_WHAT = 0;//刷新步数的消息

    @Override
    public void initParms(Bundle parms) {
        isSetStatusBar = true;
        isAllowScreenRoate = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.aty_main;
    }

    @Override
    public void initView(View view) {
        instance = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TodayStepManager.startTodayStepService(getApplication());//启动计步服务

        first_img = (ImageView) $(R.id.first_img);
        aotu_img = (ImageView) $(R.id.aotu_img);
        forum_img = (ImageView) $(R.id.forum_img);
        market_img = (ImageView) $(R.id.market_img);
        mine_img = (ImageView) $(R.id.mine_img);

        first_tv = (TextView) $(R.id.first_tv);
        aotu_tv = (TextView) $(R.id.aotu_tv);
        forum_tv = (TextView) $(R.id.forum_tv);
        market_tv = (TextView) $(R.id.market_tv);
        mine_tv = (TextView) $(R.id.mine_tv);

        first_rl = (RelativeLayout) $(R.id.first_rl);
        // Each tab layout registers this activity as its click listener, and widgetClick switches
        // on these ids.
        first_rl.setOnClickListener(this);
        auto_rl = (RelativeLayout) $(R.id.auto_rl);
        auto_rl.setOnClickListener(this);
        forum_rl = (RelativeLayout) $(R.id.forum_rl);
        forum_rl.setOnClickListener(this);
        market_rl = (RelativeLayout) $(R.id.market_rl);
        market_rl.setOnClickListener(this);
        mine_rl = (RelativeLayout) $(R.id.mine_rl);
        mine_rl.setOnClickListener(this);

        fragmentManger = getSupportFragmentManager();
        // Opens on tab 1: setMenuItem adds the first fragment to R.id.content and initMenu
        // highlights its icon and label.
        setMenuItem(1);
        initMenu(1);

        // Only a notice; the step service is still started above and bound in onResume regardless.
        if (!CommonUtil.isSupportStepCountSensor(this)) {//如果该手机不支持计步传感器
            Toast.makeText(this, "该手机不支持计步", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Captures fragments the FragmentManager attaches, such as instances restored after the
     * activity is recreated, into the tab fields that are still empty. Without this, a restored
     * tab would have a null field, and setMenuItem would add a second copy into R.id.content
     * instead of showing or hiding the existing one. Fields that are already set are left
     * unchanged.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (mainForthFragment == null && fragment instanceof MainForthFragment) {
            mainForthFragment = (MainForthFragment) fragment;
        }
        if (mainFirstFragment == null && fragment instanceof MainFirstFragment) {
            mainFirstFragment = (MainFirstFragment) fragment;
        }
        if (mainThirdFragment == null && fragment instanceof MainThirdFragment) {
            mainThirdFragment = (MainThirdFragment) fragment;
        }
        if (mainSecondFragment == null && fragment instanceof MainSecondFragment) {
            mainSecondFragment = (MainSecondFragment) fragment;
        }
        if (mineFragment == null && fragment instanceof MainMineFragment) {
            mineFragment = (MainMineFragment) fragment;
        }

    }

    /**
     * Unbinding here pairs with the bind in onResume, so each bind has a matching unbind.
     */
    @Override
    public void onPause() {
        unBindService();

        super.onPause();
    }

    /**
     * Rebinds the step service each time the activity returns to the foreground, and refreshes the
     * profile only when MyApplication holds a current user.
     */
    @Override
    public void onResume() {
        super.onResume();

        setupService();

        user = MyApplication.getInstance().currentUser;
        if (user != null) {
            getUserInfo();
        }
    }

    /**
     * Posts the stored token to Urls.GET_USER and, on a status code of "000000", replaces the
     * cached user with the server's copy. The token is captured before the asynchronous call, so
     * the fresh object gets the same token that made the request. Any other status shows the
     * server's message, and network errors are ignored without feedback.
     */
    private void getUserInfo() {
        RequestBody body = new RequestBody();
        final String token = user.getToken();
        body.setToken(token);

        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(body);

        OkHttpClientManager.postAsyn(Urls.GET_USER, new OkHttpClientManager.ResultCallback<ResultBean<User>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ResultBean<User> response) {
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(MainActivity.this, response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    //手动补上登录用户的token和签到状态
                    if (response.getData() != null) {
                        response.getData().setToken(token);
                        response.getData().setSign(user.isSign());
                        response.getData().setSignTime(user.getSignTime());

                        // The merged user is saved as JSON under the "user" preference key and
                        // also becomes MyApplication's current user, so the stored copy and the
                        // in-memory user match.
                        Gson converter = new Gson();
                        String s = converter.toJson(response.getData());
                        SharedPreferencesUtils.setParam(MainActivity.this, "user", s);
                        //把登录的用户放到MyApplication里面
                        MyApplication.getInstance().currentUser = response.getData();
                        user = response.getData();
                    }

                }
            }
        }, new Gson().toJson(bean));
    }


    /**
     * Clears the selected state of all five icons and labels, then marks only tab n. For n outside
     * 1 to 5, every tab is left unselected.
     */
    private void initMenu(int n) {
        first_img.setSelected(false);
        aotu_img.setSelected(false);
        forum_img.setSelected(false);
        market_img.setSelected(false);
        mine_img.setSelected(false);

        first_tv.setSelected(false);
        aotu_tv.setSelected(false);
        forum_tv.setSelected(false);
        market_tv.setSelected(false);
        mine_tv.setSelected(false);
        switch (n) {
            case 1:
                first_img.setSelected(true);
                first_tv.setSelected(true);
                break;
            case 2:
                aotu_img.setSelected(true);
                aotu_tv.setSelected(true);
                break;
            case 3:
                forum_img.setSelected(true);
                forum_tv.setSelected(true);
                break;
            case 4:
                market_img.setSelected(true);
                market_tv.setSelected(true);
                break;
            case 5:
                mine_img.setSelected(true);
                mine_tv.setSelected(true);
                break;
        }
    }

    /**
     * Builds one transaction that hides every tab fragment already created, then either adds tab
     * n's fragment on first use or shows it. Fragments stay alive between switches, so each tab
     * keeps its state. Example: on the first tap of tab 3 after start, only the first fragment
     * exists; it is hidden, a new MainThirdFragment is added to R.id.content, and the commit makes
     * tab 3 visible.
     */
    private void setMenuItem(int n) {
        FragmentTransaction transaction = fragmentManger.beginTransaction();
        if (mainFirstFragment != null) {
            transaction.hide(mainFirstFragment);
        }
        if (mainThirdFragment != null) {
            transaction.hide(mainThirdFragment);
        }
        if (mainSecondFragment != null) {
            transaction.hide(mainSecondFragment);
        }
        if (mainForthFragment != null) {
            transaction.hide(mainForthFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }


        switch (n) {
            case 1:
                if (mainFirstFragment == null) {
                    mainFirstFragment = new MainFirstFragment();
                    transaction.add(R.id.content, mainFirstFragment);
                } else {
                    transaction.show(mainFirstFragment);
                }
                break;
            case 2:
                if (mainSecondFragment == null) {
                    mainSecondFragment = new MainSecondFragment();
                    transaction.add(R.id.content, mainSecondFragment);
                } else {
                    transaction.show(mainSecondFragment);
                }
                break;
            case 3:
                if (mainThirdFragment == null) {
                    mainThirdFragment = new MainThirdFragment();
                    transaction.add(R.id.content, mainThirdFragment);
                } else {
                    transaction.show(mainThirdFragment);
                }
                break;
            case 4:
                if (mainForthFragment == null) {
                    mainForthFragment = new MainForthFragment();
                    transaction.add(R.id.content, mainForthFragment);
                } else {
                    transaction.show(mainForthFragment);
                }
                break;
            case 5:
                if (mineFragment == null) {
                    mineFragment = new MainMineFragment();
                    transaction.add(R.id.content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commit() schedules the change; the FragmentManager applies it shortly afterwards on the
        // main thread, not during this call.
        transaction.commit();
    }

    /**
     * Maps each tab layout id to its number and runs initMenu and setMenuItem with it; ids of
     * other views fall through with no effect.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.first_rl:
                initMenu(1);
                setMenuItem(1);
                break;
            case R.id.auto_rl:
                initMenu(2);
                setMenuItem(2);
                break;
            case R.id.forum_rl:
                initMenu(3);
                setMenuItem(3);
                break;
            case R.id.market_rl:
                initMenu(4);
                setMenuItem(4);
                break;
            case R.id.mine_rl:
                initMenu(5);
                setMenuItem(5);
                break;
        }
    }

    /**
     * Public shortcuts that switch to tab 1 (this method) or tab 3 (setFunctionForFragment2),
     * updating both the fragment shown and the tab highlight.
     */
    public void setFunctionForFragment() {
        setMenuItem(1);
        initMenu(1);
    }

    public void setFunctionForFragment2() {
        setMenuItem(3);
        initMenu(3);
    }


    /**
     * Drives the polling loop. Each REFRESH_STEP_WHAT message reads the total, forwards it if it
     * changed, and posts the next message TIME_INTERVAL_REFRESH later, so the loop keeps
     * rescheduling itself. Returning false lets the Handler's own handleMessage run too, which
     * does nothing for a Handler built this way.
     */
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    //每隔TIME_INTERVAL_REFRESH从服务获取一次计步数据刷新
                    if (null != iSportStepInterface) {
                        // If the remote call throws, step keeps the last value, so the UI is not
                        // changed.
                        int step = 0;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            step = mStepSum;
                        }
                        // Example: mStepSum is 120 and the service reports 125, so mStepSum
                        // becomes 125 and the first fragment receives "125"; a second reading of
                        // 125 changes nothing.
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    // Rescheduled even while the interface is null, so polling continues and
                    // starts reading once a connection sets it.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                }
                break;
                default:
                    break;

            }
            return false;
        }
    }

    /**
     * On connection, wraps the binder, pushes the current total to the first fragment at once
     * instead of waiting a full interval, then starts the polling loop. Disconnection does
     * nothing, so iSportStepInterface keeps its last value.
     */
    public ServiceConnection serviceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            try {
                mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                updateStepCount();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            //发送message
            mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * startService keeps the service running beyond this binding, so unbinding in onPause does not
     * stop it; BIND_AUTO_CREATE creates the service if it is not already running.
     */
    private void setupService() {
        Intent intent = new Intent(this, TodayStepService.class);
        startService(intent);
        bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    private void unBindService() {
        unbindService(serviceConn);
    }

    /**
     * 把当前步数传给第一个页面
     */
    private void updateStepCount() {
        // Does nothing until the first tab's fragment exists. The count is passed as a decimal
        // string, e.g. 125 becomes "125".
        if (mainFirstFragment != null)
            mainFirstFragment.onTypeClick(mStepSum + "");
    }
}
