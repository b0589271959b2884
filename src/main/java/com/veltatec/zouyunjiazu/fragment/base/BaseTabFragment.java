/*
 * Adds ViewPager tab state to BaseItemFragment. It tracks the selected page through onPageSelected
 * and writes the tab titles, content ids and current page into saved instance state.
 */
package com.veltatec.zouyunjiazu.fragment.base;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veltatec.zouyunjiazu.adapter.TabFragmentPagerAdapter;
import com.veltatec.zouyunjiazu.view.slidinglayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 带Tab的Fragment基类
 */
public class BaseTabFragment extends BaseItemFragment implements ViewPager.OnPageChangeListener {

    public final String INSTANCE_STATE_TITLES_KEY = "INSTANCE_STATE_TITLES_KEY";
    public final String INSTANCE_STATE_IDS_KEY = "INSTANCE_STATE_IDS_KEY";
    public final String INSTANCE_STATE_CURRENT_PAGE_KEY = "INSTANCE_STATE_CURRENT_PAGE_KEY";

    /**
     * These fields hide BaseItemFragment's fields of the same names. Code typed as
     * BaseItemFragment reads the other, separate set.
     */
    public SlidingTabLayout mPageIndicator;
    public ViewPager mViewPager;
    public TabFragmentPagerAdapter tabPagerAdapter;
    public LinearLayout tpi_tab_layout;
    public ArrayList<String> contentTitles;
    public ArrayList<Integer> contentIds;
    public ArrayList<Integer> ids;
    public List<Fragment> fragments;
    //当前Fragment index
    public int currentPage;

    /**
     * Creates empty lists so subclasses can add tabs without null checks, and so
     * onSaveInstanceState always writes non-null lists.
     */
    public BaseTabFragment() {
        contentTitles = new ArrayList<>();
        contentIds = new ArrayList<>();
        ids = new ArrayList<>();
        fragments = new ArrayList<>();
        currentPage = 0;
    }



    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stays 0 until this listener receives a selection; for example, swiping to the third tab
        // sets it to 2.
        this.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList(INSTANCE_STATE_TITLES_KEY, contentTitles);
        // Only contentIds is saved; ids and fragments are not part of the saved state.
        outState.putIntegerArrayList(INSTANCE_STATE_IDS_KEY,contentIds);
        outState.putInt(INSTANCE_STATE_CURRENT_PAGE_KEY, currentPage);
        super.onSaveInstanceState(outState);
    }
}
