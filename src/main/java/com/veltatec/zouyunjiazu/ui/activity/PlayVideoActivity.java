/*
 * Shows a page with a collapsing header and two tabs, each backed by its own IntroDraftFragment in
 * a ViewPager that is linked to a SlidingOrderTabLayout. setTitleBarColor sizes a status-bar
 * placeholder and pushes the collapsing content below it plus a 50dp title row, then sets the
 * title text and a back icon that finishes the activity. initData builds the tab titles and
 * fragments, hands them to ClassRoomAdapter and selects the first tab.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingOrderTabLayout;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.ClassRoomAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.ui.fragment.IntroDraftFragment;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.stl)
    SlidingOrderTabLayout stl;
    @BindView(R.id.ll_collaps)
    LinearLayout llCollaps;

    private List<String> titles;

    /**
     * Filled in initData with one fragment per entry of titles, in the same order, so index i of
     * both lists describes the same tab.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_playing;
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initData() {
        titles = new ArrayList<>();
        titles.add("课程简介");
        titles.add("课程文稿");
        for (int i = 0; i < titles.size(); i++) {
            IntroDraftFragment fra = new IntroDraftFragment();
            fragments.add(fra);
        }
        ClassRoomAdapter adapter = new ClassRoomAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // The limit equals the tab count, which is two here, so the ViewPager keeps both fragments
        // alive instead of recreating them on each swipe.
        vp.setOffscreenPageLimit(titles.size());
        // Comes after setAdapter because the tab layout builds its tabs from the pager's adapter
        // and titles.
        stl.setViewPager(vp);
        stl.setCurrentTab(0);
    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
        int i = ScreenUtil.getStatusBarHeight(this);
        // Makes the placeholder exactly as tall as the system status bar, so the content below it
        // starts under the bar rather than behind it.
        layoutParams.height = i;
        statusBarPlace.setLayoutParams(layoutParams);

        // The cast requires llCollaps to sit directly inside a CollapsingToolbarLayout; layout
        // params from any other parent would throw ClassCastException here.
        FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) llCollaps.getLayoutParams();
        // The top margin is the status bar height plus 50dp converted to pixels. For example, a
        // 72px status bar and a dip2px result of 150px give a margin of 222px.
        int height = i + ScreenUtil.dip2px(this, 50.0F);
        params.topMargin = height;
        llCollaps.setLayoutParams(params);
        new TitleBuilder(this)
                .setTitleText("解开自体“封印”你将拥有整个世界")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

}
