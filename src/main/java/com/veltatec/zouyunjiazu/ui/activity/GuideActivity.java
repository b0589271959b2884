/*
 * Shows a four-page introduction in a ViewPager, with a row of dot indicators, and leads the user
 * on to login or the main screen. initView inflates the four pages once into pageViews, and
 * GuidePagerAdapter hands those same views to the pager by position. The page-change listener
 * passes the selected position to updateIndicators, which repaints the dots. On the last page it
 * also hides the dot row and shows the join button. onClick routes the join and skip taps to
 * LoginActivity or MainActivity.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private TextView skipText;
    private ViewPager viewPager;
    /**
     * Ordered page views whose index equals the pager position; getCount is derived from its size,
     * and the listener's cases 0 to 3 assume exactly these four entries.
     */
    private List<View> pageViews = new ArrayList<>();
    private View pageOne, pageTwo, pageThree, pageFour;
    private ImageView pageImage1, pageImage2, pageImage3, pageImage4;

    private ImageView joinTeamButton;
    /**
     * Read as a string; appending "" means a null stored value becomes the text "null" rather than
     * a null reference.
     */
    private String userLevel;

    private View statusBarPlace;
    private LinearLayout indicatorLayout, loginLayout;
    private ImageView indicator1, indicator2, indicator3, indicator4;
    private ImageView commonLoginButton, vipLoginButton;

    @Override
    public int intiLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        AppActivityManager.putActivity("guide", this);
    }

    @Override
    public void initView() {
        userLevel = SPUtils.get(App.getContext(), "userLevel", "") + "";

        // The placeholder view is resized to the status bar height so the guide content starts
        // below the status bar instead of under it.
        statusBarPlace = findViewById(R.id.view_status_bar_place);
        ViewGroup.LayoutParams lp = statusBarPlace.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight(this);
        statusBarPlace.setLayoutParams((lp));

        skipText = findViewById(R.id.tv_skip);

        loginLayout = findViewById(R.id.ll_login);

        commonLoginButton = findViewById(R.id.commonLogin);
        vipLoginButton = findViewById(R.id.vipLogin);

        commonLoginButton.setOnClickListener(this);
        vipLoginButton.setOnClickListener(this);

        if (!"0".equals(userLevel)) {
            skipText.setVisibility(View.GONE);
        } else {
            skipText.setVisibility(View.GONE);
        }

        joinTeamButton = findViewById(R.id.iv_join_team);
        joinTeamButton.setOnClickListener(this);
        indicatorLayout = findViewById(R.id.ll_indicator);

        skipText.setOnClickListener(this);
        indicator1 = findViewById(R.id.point1);
        indicator2 = findViewById(R.id.point2);
        indicator3 = findViewById(R.id.point3);
        indicator4 = findViewById(R.id.point4);
        // The first dot is set by hand because the pager does not report the initial page through
        // onPageSelected when the adapter is attached.
        updateIndicators(true, false, false, false);
        viewPager = findViewById(R.id.mViewPager);
        // Pages are inflated without a parent because the adapter attaches and detaches them from
        // the pager itself; the order of the adds below defines the page order.
        pageOne = View.inflate(this, R.layout.pager_item_one, null);
        pageTwo = View.inflate(this, R.layout.pager_item_two, null);
        pageThree = View.inflate(this, R.layout.pager_item_three, null);
        pageFour = View.inflate(this, R.layout.pager_item_four, null);
        pageImage1 = pageOne.findViewById(R.id.iv_pager1);
        pageImage2 = pageTwo.findViewById(R.id.iv_pager2);
        pageImage3 = pageThree.findViewById(R.id.iv_pager3);
        pageImage4 = pageFour.findViewById(R.id.iv_pager4);
        pageViews.add(pageOne);
        pageViews.add(pageTwo);
        pageViews.add(pageThree);
        pageViews.add(pageFour);
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the selected page to exactly one highlighted dot. Position 3 swaps the dot
                // row for the join button, and swiping back from 3 to 2 reverses that swap. The
                // default branch cannot be reached while there are four pages.
                switch (position) {
                    case 0:
                        updateIndicators(true, false, false, false);
                        joinTeamButton.setVisibility(View.GONE);
                        indicatorLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        updateIndicators(false, true, false, false);
                        joinTeamButton.setVisibility(View.GONE);
                        indicatorLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        updateIndicators(false, false, true, false);
                        joinTeamButton.setVisibility(View.GONE);
                        indicatorLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        updateIndicators(false, false, false, true);
                        joinTeamButton.setVisibility(View.VISIBLE);
                        indicatorLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The join button opens LoginActivity and leaves this screen on the back stack, while skip
        // opens MainActivity and finishes this screen so back does not return to the guide.
        switch (v.getId()) {
            case R.id.iv_join_team://登录，注册

                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                break;
            case R.id.tv_skip:
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt views from pageViews, so the pages are never re-inflated or recycled;
     * the pager only adds and removes them from its container as it needs them.
     */
    class GuidePagerAdapter extends PagerAdapter {

        /**
         * Removes the view by position rather than the passed object; both are the same instance
         * because instantiateItem returns the list entry as its key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        /**
         * Returns the page view itself as the item key, which is what lets isViewFromObject match
         * keys by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        /**
         * Identity comparison works only because each key is the very view added to the container.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;

        }
    }

    private void loadScaledImage(Activity context, final ImageView imageView, int resId) {
        try {
            Point point = new Point();
            Display display = context.getWindow().getWindowManager().getDefaultDisplay();
            display.getSize(point);

            final Bitmap scaledBitmap;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bitmap == null) {
                return;
            }
            int targetHeight = Math.round(bitmap.getHeight() * point.x * 1f / bitmap.getWidth());
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, point.x, targetHeight, false);
            imageView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            if (scaledBitmap.isRecycled()) {
                                return true;
                            }

                            int viewHeight = imageView.getMeasuredHeight();
                            int cutHeight = (scaledBitmap.getHeight() - viewHeight) / 2;
                            Bitmap moreHeightBitmap = Bitmap.createBitmap(scaledBitmap, 0,
                                    cutHeight, scaledBitmap.getWidth(),
                                    scaledBitmap.getHeight() - cutHeight * 2);

                            if (moreHeightBitmap.equals(scaledBitmap) == false) {
                                scaledBitmap.recycle();
                                System.gc();
                            }

                            imageView.setImageBitmap(moreHeightBitmap);
                            return true;
                        }

                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each flag maps one dot to pager_select when true or pager_unselect when false; every caller
     * in this class passes exactly one true, so exactly one dot is highlighted.
     */
    private void updateIndicators(boolean first, boolean second, boolean third, boolean four) {
        if (first) {
            indicator1.setBackgroundResource(R.drawable.pager_select);
        } else {
            indicator1.setBackgroundResource(R.drawable.pager_unselect);
        }
        if (second) {
            indicator2.setBackgroundResource(R.drawable.pager_select);
        } else {
            indicator2.setBackgroundResource(R.drawable.pager_unselect);
        }
        if (third) {
            indicator3.setBackgroundResource(R.drawable.pager_select);
        } else {
            indicator3.setBackgroundResource(R.drawable.pager_unselect);
        }
        if (four) {
            indicator4.setBackgroundResource(R.drawable.pager_select);
        } else {
            indicator4.setBackgroundResource(R.drawable.pager_unselect);
        }
    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {

    }
}
