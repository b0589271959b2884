/*
 * Builds five AllOrderFragments, one per title, each given its index, and puts them in a ViewPager
 * joined to a SlidingTabLayout. Loading is driven from two places. A page-change listener loads a
 * tab when it is selected, and a fragment lifecycle callback loads the visible tab each time a
 * fragment resumes. Both pass the pager position, which equals the fragment's index because the
 * tabs keep the order of TITLES.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.adapter.TabFragmentPagerAdapter;
import com.veltatec.zouyunjiazu.fragment.AllOrderFragment;
import com.veltatec.zouyunjiazu.view.slidinglayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's orders in five tabs, one AllOrderFragment each; tab i shows getMyOrdere(i). A tab
 * loads when it is selected and again whenever the screen comes back.
 */
public class AllOrderActivity extends BaseActivity {
    /**
     * The order matters: a title's index is the value passed to getMyOrdere for that tab.
     */
    public static final List<String> TITLES = Arrays.asList("全部", "待付款", "待发货", "已发货", "待评价");
    public ViewPager viewPager;
    public SlidingTabLayout slidingTabLayout;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.aty_all_order;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorTitle);
        immersionBar.init();
        initToolBarCanBack();
        getSupportActionBar().setTitle("我的订单");
        for (int i = 0; i < TITLES.size(); i++) {
            // Fragments are created once and handed to the adapter; a fragment's list index equals
            // its tab position.
            fragments.add(AllOrderFragment.newInstance(TITLES.get(i), i));
        }
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        adapter.updateData(TITLES, fragments);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // pageAt asks the adapter for the fragment it holds at this position, so the call
                // reaches the instance the pager shows.
                pageAt(position).getMyOrdere(position);
            }
        });
        // The first tab, and the current one on return, load once their view is up.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                int position = viewPager.getCurrentItem();
                // Only a fragment with its user-visible hint set loads, so other resumed
                // fragments, such as off-screen neighbours kept by the pager, do not fetch.
                if (f instanceof AllOrderFragment && f.getUserVisibleHint()) {
                    ((AllOrderFragment) f).getMyOrdere(position);
                }
            }
        }, false);
    }

    private AllOrderFragment pageAt(int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        // The PagerAdapter contract brackets instantiateItem with startUpdate and finishUpdate,
        // and finishUpdate completes any work the adapter started inside.
        adapter.startUpdate(viewPager);
        Fragment f = (Fragment) adapter.instantiateItem(viewPager, position);
        adapter.finishUpdate(viewPager);
        return (AllOrderFragment) f;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
