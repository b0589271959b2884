/*
 * Page adapter for a ViewPager that takes its page count and tab titles from the public titles
 * list and builds an AllOrderFragment for each requested position.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.veltatec.zouyunjiazu.fragment.AllOrderFragment;

import java.util.List;

public class SlidingPagerAdapter extends PagerAdapter {

    public List<String> titles;

    @Override
    public int getCount() {
        // No method here assigns titles; while it is null the pager has no pages.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh fragment is made on every call, whatever the position.
        AllOrderFragment fragment = new AllOrderFragment();
        return fragment;
    }

}
