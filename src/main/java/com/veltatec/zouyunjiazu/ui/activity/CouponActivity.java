/*
 * Shows the coupon screen as three swipeable tabs for unused, used and expired coupons. Each tab
 * is a CouponFragment built with its tab index and the same four shared views: the delete bar, the
 * select-all icon, the delete text and the right title text. initData builds the titles and the
 * fragments in matching order, gives both to a ClassRoomAdapter on the ViewPager, and then
 * attaches the tab strip to the pager. initData reads the bound views, so they must be bound
 * before it runs.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingOrderTabLayout;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.ClassRoomAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.ui.fragment.CouponFragment;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.stl)
    SlidingOrderTabLayout stl;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.rel_delete)
    RelativeLayout relDelete;
    @BindView(R.id.iv_selectAll)
    ImageView iv_selectAll;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Tab titles, in the same order as fragments. The position of a title is the index passed to
     * the fragment on that page.
     */
    private List<String> titles;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        for (int i = 0; i < titles.size(); i++) {
            // Fragment i gets index i: 0 for unused, 1 for used and 2 for expired, following the
            // titles order. All three fragments share one delete bar and one title text.
            fragments.add(new CouponFragment(i,relDelete,iv_selectAll,tv_delete,tv_title_right));
        }
        ClassRoomAdapter adapter = new ClassRoomAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // With three titles the limit is 3 - 1 = 2, so the pages on either side of the current one
        // stay loaded while swiping.
        vp.setOffscreenPageLimit(titles.size() - 1);
        // Attached only after the pager has its adapter, because the tabs follow the pager's pages
        // and titles.
        stl.setViewPager(vp);
        stl.setCurrentTab(0);
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void setListen() {

    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void setTitleBarColor() {
        // The colour is set here, before TitleBuilder puts the "编辑" label on the same right-hand
        // text.
        tv_title_right.setTextColor(Color.parseColor("#333333"));
        new TitleBuilder(this).setTitleText("优惠券")
                .setRightText("编辑")
                .setRightTextListening(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back icon closes the coupon screen.
                        finish();
                    }
                });
    }

}
