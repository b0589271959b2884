// Stand-in for the unserved XBanner (androidx build, com.stx.xhb.androidx), which this app calls by
// its shrunk member names: only those members. A ViewPager of pages (from an item layout, or plain
// ImageViews) that the app's loader fills, turning every 5 seconds while auto play runs.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    /** Item click listener. */
    public interface b {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /** Fills one page's view with its model. */
    public interface c {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    /** 0: each page is a plain ImageView. */
    private int itemLayoutResId;
    private c bannerAdapter;
    private b onItemClickListener;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the page loader. */
    public void a(c adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(b listener) {
        onItemClickListener = listener;
    }

    /** Shows the models on pages inflated from layoutResId; tips are not shown. */
    public void a(int layoutResId, List<?> data, List<String> tips) {
        itemLayoutResId = layoutResId;
        models.clear();
        models.addAll(data);
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    /** Shows the models on ImageView pages; tips are not shown. */
    public void b(List<?> data, List<String> tips) {
        a(0, data, tips);
    }

    /** Starts auto play. */
    public void g() {
        h();
        if (models.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    /** Stops auto play. */
    public void h() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        h();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view;
            if (itemLayoutResId == 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = imageView;
            } else {
                view = LayoutInflater.from(getContext()).inflate(itemLayoutResId, container, false);
            }
            final Object model = models.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, view, position);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, view, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
