/*
 * Hosts the app's five-tab main screen. initData sets the push alias, registers this activity with
 * AppActivityManager and starts an update check. It then hands parallel title and icon arrays plus
 * five fragments to a CommonTabLayout, which swaps them into the fl_change container. Other
 * screens steer it through onNewIntent with a "tab" extra, and onStart posts refresh strings on
 * the default EventBus for the shop and mine tabs. A touch landing within 300 ms of the previous
 * press is swallowed, and the back key needs two presses within two seconds to finish.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.entity.MainTabEntity;
import com.veltatec.zouyunjiazu.ui.fragment.ClassFragment;
import com.veltatec.zouyunjiazu.ui.fragment.HomeFragmentNew;
import com.veltatec.zouyunjiazu.ui.fragment.MineFragment;
import com.veltatec.zouyunjiazu.ui.fragment.ShopFragment;
import com.veltatec.zouyunjiazu.ui.fragment.SocialFragmentNew;
import com.veltatec.zouyunjiazu.update.UpdateManager;
import com.veltatec.zouyunjiazu.utils.CatNumUtils;
import com.veltatec.zouyunjiazu.utils.JpushSetAliasUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.UserUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_bg)
    TextView tv_bg;

    private CommonTabLayout tabLayout;
    /**
     * Time of the last ACTION_DOWN in epoch milliseconds; starting at 0 makes the first press
     * always count as far apart from the previous one.
     */
    long lastTouchTime = 0;

    /**
     * Fragments in tab order; index 1 must stay the shop fragment because switchToCategory writes
     * its arguments there.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Changed only by the tab listener below, and only when the user is not logged in and the tab
     * is not 2; it is never read back from tabLayout.
     */
    private int currentTab = 0; // 当前Tab页面索引

    private long lastBackPressTime;

    @Override
    public void initView() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tl);
    }

    /**
     * 判断本次按下与上次按下的间隔是否过短
     */
    private boolean applyStatusBar() {
        // Every call overwrites lastTouchTime, so the gap is always measured against the previous
        // down event, whether or not that event was swallowed. Example: downs at 1000 and 1200 ms
        // give a gap of 200, so the second is swallowed; a third at 1600 gives 400 and passes.
        long currentTime = System.currentTimeMillis();
        long time = currentTime - lastTouchTime;
        lastTouchTime = currentTime;
        return time <= 300;// 300ms为双击间隔

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true consumes the event before any view sees it; only down events are
            // timed, so the move and up events of a gesture that passed flow on normally.
            if (applyStatusBar()) return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setTitleBarColor() {
    }

    @Override
    public void setListen() {

    }

    // 获取当前选中的 Tab 位置
    public int getCurrentTab() {
        return currentTab;
    }

    // 获取 tabLayout 实例的方法
    public CommonTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void initData() {

        // 极光推送设置别名
        String userPhone = SPUtils.get(this, "userPhone", "") + "";
        new JpushSetAliasUtils(this).setAlias(userPhone);


        AppActivityManager.putActivity("main",this);

        new UpdateManager(this).isUpdate();

        // The title array, both icon arrays and the fragment list are matched by index, so all
        // must keep five entries in the same order.
        String[] mTitles = {getString(R.string.home),getString(R.string.shop),getString(R.string.task), getString(R.string.classRoom), getString(R.string.me)};

        int[] mIconUnselectIds = {R.drawable.shouye01,R.drawable.shangcheng01,R.drawable.shejiao_unselect, R.drawable.ketang01,  R.drawable.wode01};
        int[] mIconSelectIds = {R.drawable.shouye02,R.drawable.shangcheng02,R.drawable.shejiao_select, R.drawable.ketang02, R.drawable.wode02};

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();

        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new MainTabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        fragments.add(new HomeFragmentNew());
        fragments.add(new ShopFragment());
        fragments.add(new SocialFragmentNew());
        fragments.add(new ClassFragment());
        fragments.add(new MineFragment());

        // 设置 tabLayout 的数据
        tabLayout.setTabData(tabEntities, this, R.id.fl_change, fragments);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Select and reselect use the same condition; while logged in, or for tab 2,
                // currentTab keeps its old value.
                if (!UserUtils.isLogin()&&position!=2) {
                    currentTab = position;
                }

            }

            @Override
            public void onTabReselect(int position) {
                if (!UserUtils.isLogin()&&position!=2) {
                    currentTab = position;
                }
            }
        });
        CatNumUtils.getCatNum(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
            // press at t and another at t+1500 ms finishes; another at t+2500 ms shows the toast
            // again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // 处理Intent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls see these extras instead of the
        // launch intent.
        setIntent(intent);
        // A missing "tab" extra reads as 0, which selects the first tab; values other than 0, 1
        // and 2 change nothing.
        int activityFlag = intent.getIntExtra("tab", 0);
        switch (activityFlag) {
            case 0:
            case 2:
                tabLayout.setCurrentTab(activityFlag);
                break;
            case 1:
                String actionUrl = intent.getStringExtra("actionUrl");
                switchToCategory(actionUrl);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reads the layout's own selection rather than currentTab; the posted strings are events
        // that subscribers for those tabs match on.
        switch (tabLayout.getCurrentTab()) {
            case 0:
                break;
            case 1:  // 商城
                EventBus.getDefault().post("refreshShop");
                break;
            case 2:
                break;
            case 3:
                break;
            case 4: // 我的
                EventBus.getDefault().post("refreshMine");
                break;
        }
    }

    // 切换到商城并传入分类ID
    private void switchToCategory(String categoryId) {
        // Switches to the shop tab first, then sets the "categoryId" bundle on the shop fragment;
        // the fragment sees it only if it reads its arguments after this point.
        tabLayout.setCurrentTab(1);

        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        if (fragments.get(1) != null) {
            fragments.get(1).setArguments(bundle);
        }
    }
}
