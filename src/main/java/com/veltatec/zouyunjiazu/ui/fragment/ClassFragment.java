/*
 * Shows a tabbed page with a sliding tab strip over a ViewPager, which holds a single sports tab.
 * The tabs are built once, the first time the fragment is unhidden. The view setup sizes a
 * placeholder view to the status bar height so the content starts below it.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.ClassRoomAdapter;
import com.veltatec.zouyunjiazu.base.BaseFragment;
import com.veltatec.zouyunjiazu.ui.fragment.classroom.SportsFragment;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassFragment extends BaseFragment {

    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    List<String> tabTitles = new ArrayList<>();
    List<Fragment> tabFragments = new ArrayList<>();

    private boolean firstLoad = true;
    /**
     * Titles and fragments are added in matching order because the adapter receives both lists and
     * pairs them by index. A second call would add a second sports tab, which the firstLoad check
     * prevents.
     */
    private void initTabs() {
        tabFragments.add(new SportsFragment());
        tabTitles.add("运动健康");

        ClassRoomAdapter classRoomAdapter = new ClassRoomAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        vp.setAdapter(classRoomAdapter);
        vp.setOffscreenPageLimit(1);
        stl.setViewPager(vp);
        stl.setCurrentTab(0);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs are built on the first hide-to-show transition only. firstLoad is cleared before
        // initTabs so later shows skip it.
        if(!hidden&&firstLoad) {
            firstLoad = false;
            initTabs();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the placeholder's height to the status bar height that ScreenUtil reports for this
        // context.
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(layoutParams);
    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_classroom, null);
        return inflate;
    }
}
