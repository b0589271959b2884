/*
 * Builds one centred text tab per adapter page inside a SlidingTabStrip and keeps the strip's
 * indicator in step with the pager. setViewPager needs a pager that already has its adapter. It
 * rebuilds the tabs, routes taps to setCurrentItem and feeds scroll progress to the strip.
 */
package com.veltatec.zouyunjiazu.view.slidinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles over a ViewPager, one per page, with a SlidingTabStrip drawing the indicator
 * under the current one. Tapping a title turns to its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colours the strip draws for each tab.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    public final SlidingTabStrip mTabStrip;
    public ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport stretches the strip to at least the scroll view's width, so the
        // weighted tabs share the whole row.
        setFillViewport(true);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager viewPager) {
        // Drops the tabs from an earlier call so the titles are not duplicated.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives each tab an equal share, e.g. four pages get a
            // quarter of the strip each.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset is the fraction of the way from page position to the next one
                // while sliding.
                mTabStrip.onViewPagerPageChanged(position, positionOffset);
            }
        });
        // Places the indicator on the current page at once, before any scroll.
        mTabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0);
    }
}
