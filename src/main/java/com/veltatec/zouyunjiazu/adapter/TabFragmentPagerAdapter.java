/*
 * Holds parallel lists of tab titles and Fragments for a ViewPager, backed by
 * FragmentStatePagerAdapter, which saves and removes the state of fragments whose pages leave the
 * pager. updateData swaps both lists at once and forces every page to be rebuilt.
 */
package com.veltatec.zouyunjiazu.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<String> titles = new ArrayList<String>();
    public List<Fragment> fragments = new ArrayList<Fragment>();

    public TabFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void updateData(List<String> titles, List<Fragment> fragments) {
        this.titles.clear();
        this.fragments.clear();
        // Copies the entries into this adapter's own lists, so later changes to the caller's lists
        // do not reach the pager.
        this.titles.addAll(titles);
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The page count follows titles only, so fragments must hold at least as many entries or
        // getItem throws for the extra positions.
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop every existing page and call getItem
        // again, so the replaced fragments appear after updateData.
        return POSITION_NONE;
    }

}
