/*
 * Shows the user's orders as four swipeable pages for pending payment, pending shipment, pending
 * receipt and completed, each an OrderFragment built with its page index. The "type" extra picks
 * the page shown first, once the sliding tab strip is tied to the ViewPager.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingOrderTabLayout;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.ClassRoomAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.ui.fragment.OrderFragment;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {



    @BindView(R.id.stl)
    SlidingOrderTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<String> titles;
    List<Fragment> fragments = new ArrayList<>();
    private int type;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing "type" extra means page 0; the value must be 0 to 3 to match a title index.
        type = intent.getIntExtra("type", 0);
        titles = new ArrayList<>();
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        for (int k = 0; k < titles.size(); k++) {
            // The constructor argument equals the title position, so fragment k serves the page
            // titled titles[k].
            fragments.add(new OrderFragment(k));
        }
        ClassRoomAdapter adapter = new ClassRoomAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // A limit equal to the page count keeps all four pages alive, so swiping never rebuilds a
        // fragment.
        vp.setOffscreenPageLimit(titles.size());
        stl.setViewPager(vp);
        // Must follow setViewPager, which builds the tabs that this index selects.
        stl.setCurrentTab(type);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setTitleBarColor() {

        new TitleBuilder(this).setTitleText("我的订单").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setListen() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }
}
