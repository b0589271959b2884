/*
 * Moves the content view, the header above it and the footer below it together through one
 * vertical offset. moveTo places all three, animateTo slides them, and state runs from IDLE
 * through PULL_DOWN or PULL_UP to REFRESHING or LOADING_MORE and back. onInterceptTouchEvent takes
 * touches from the content once startPull sees a pull past the touch slop at an end the content
 * cannot scroll to. onTouchEvent then follows the finger; on release it either holds the offset at
 * the header height and calls the listener, or slides back. Nothing is pulled while no
 * RefreshListener is set.
 */
package com.veltatec.putorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltatec.putorefresh.view.RefreshHeader;
import com.veltatec.putorefresh.view.RefreshIndicator;
import com.veltatec.putorefresh.view.RefreshTextView;

/**
 * Wraps one content view (its only child in the layout). Pulling down at the content's top shows
 * the header and, released past the header height, calls RefreshListener.refresh(); pulling up at
 * its bottom does the same with the footer and loadMore(). The caller ends each with
 * finishRefresh() / finishLoadMore(). showView picks what is shown: 0 content, 1 loading, 2 empty.
 */
public class PullToBothLayout extends FrameLayout {

    /**
     * state holds one of these. PULL_* follow the finger; REFRESHING and LOADING_MORE hold until
     * the matching finish call.
     */
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING_MORE = 4;

    private RefreshHeader header;
    private RefreshIndicator footer;
    private View contentView;
    private View loadingView;
    private View emptyView;
    private RefreshListener refreshListener;

    /**
     * The header height is also the release threshold and the offset held while loading; maxHeight
     * caps the pull. At density 2 they are 120 and 300 pixels.
     */
    private int headHeight;
    private int maxHeight;
    private int touchSlop;
    /**
     * Y where the pull starts; reset once the pull begins, so the offset grows from 0 rather than
     * from the slop distance.
     */
    private float downY;
    /**
     * How far the content is moved: positive while pulled down, negative while pulled up.
     */
    private float offset;
    private int state = IDLE;
    /**
     * The slide currently running; each animateTo replaces it.
     */
    private ValueAnimator animator;

    public PullToBothLayout(Context context) {
        this(context, null);
    }

    public PullToBothLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToBothLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        headHeight = (int) (60 * density);
        maxHeight = (int) (150 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's first child must be the content, and it must exist before the header,
        // footer, loading and empty views are added after it.
        contentView = getChildAt(0);
        Context context = getContext();
        header = new RefreshTextView(context, "下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成");
        // Header and footer are placed at the top and bottom edges, then moved out of sight by the
        // moveTo(0) below.
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        footer = new RefreshTextView(context, "上拉加载更多", "释放立即加载", "正在加载...", "加载完成");
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.BOTTOM));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView empty = new TextView(context);
        empty.setText("暂无数据");
        empty.setTextColor(Color.GRAY);
        emptyView = empty;
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Puts the header one header height above the top edge and the footer one below the bottom
        // edge, hidden until pulled.
        moveTo(0);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 0 content, 1 loading, 2 empty.
     */
    public void showView(int status) {
        // Any value other than 0, 1 or 2 hides all three views.
        contentView.setVisibility(status == 0 ? VISIBLE : GONE);
        loadingView.setVisibility(status == 1 ? VISIBLE : GONE);
        emptyView.setVisibility(status == 2 ? VISIBLE : GONE);
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            // The header shows its finished text while it slides back; the percent is 1 once the
            // hold slide has ended, since the offset then equals headHeight.
            header.finishing(offset, offset / headHeight);
            backToIdle();
        }
    }

    public void finishLoadMore() {
        if (state == LOADING_MORE) {
            footer.finishing(-offset, -offset / headHeight);
            backToIdle();
        }
    }

    /**
     * The header sits headHeight above the content's top, so at offset == headHeight it is fully
     * in view; the footer mirrors this below.
     */
    private void moveTo(float value) {
        offset = value;
        contentView.setTranslationY(value);
        header.getView().setTranslationY(value - headHeight);
        footer.getView().setTranslationY(value + headHeight);
    }

    private void animateTo(float target, final Runnable end) {
        // Listeners are removed before cancel because cancel still fires onAnimationEnd. That
        // would run the old end action, such as backToIdle's reset, in the middle of the new
        // slide.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // The slide starts from the current offset, so an interrupted slide continues without a
        // jump; it takes 200 ms.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    /**
     * Texts and state are reset only when the slide ends, so no new pull can start while the
     * content is still moving back.
     */
    private void backToIdle() {
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                header.normal();
                footer.normal();
                state = IDLE;
            }
        });
    }

    /**
     * Starts a pull when the finger moved past the touch slop towards an end the content cannot
     * scroll further to.
     */
    private boolean startPull(MotionEvent ev) {
        // ACTION_DOWN is ignored here as well, so downY is recorded only while idle with a
        // listener set.
        if (refreshListener == null || state != IDLE) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // canScrollVertically(-1) false means the content is at its top, and (1) false
                // means it is at its bottom. Example: with touch slop 16, a finger 20 pixels below
                // its down point over content at its top begins a pull down.
                if (dy > touchSlop && !contentView.canScrollVertically(-1)) {
                    state = PULL_DOWN;
                    header.begin();
                } else if (dy < -touchSlop && !contentView.canScrollVertically(1)) {
                    state = PULL_UP;
                    footer.begin();
                } else {
                    // The finger has not moved far enough, or the content can still scroll, so the
                    // content keeps the event.
                    break;
                }
                downY = ev.getY();
                // Returning true from onInterceptTouchEvent takes the rest of the gesture away
                // from the content.
                return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == IDLE) {
            // Reached when no child took the down event. Returning true keeps later moves coming
            // here, so startPull can still begin a pull.
            startPull(event);
            return refreshListener != null;
        }
        if (state != PULL_DOWN && state != PULL_UP) {
            // During a refresh or load-more every touch is swallowed, so the content cannot be
            // scrolled.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels damped.
                float dy = (event.getY() - downY) / 2;
                if (state == PULL_DOWN) {
                    // A pull down clamps the offset to 0..maxHeight and a pull up to
                    // -maxHeight..0, so moving back past the start stops at 0 instead of flipping
                    // direction. Example at density 2: 200 pixels down gives offset 100 and
                    // percent 0.83; 240 pixels gives 120 and percent 1.
                    moveTo(Math.max(0, Math.min(dy, maxHeight)));
                    header.progress(offset, offset / headHeight);
                } else {
                    moveTo(Math.min(0, Math.max(dy, -maxHeight)));
                    footer.progress(-offset, -offset / headHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like a release. Past the threshold, the offset settles at
                // ±headHeight and the listener is called once. The state changes first, so the
                // listener may call finishRefresh or finishLoadMore directly.
                if (Math.abs(offset) >= headHeight) {
                    if (state == PULL_DOWN) {
                        state = REFRESHING;
                        animateTo(headHeight, null);
                        header.loading();
                        refreshListener.refresh();
                    } else {
                        state = LOADING_MORE;
                        animateTo(-headHeight, null);
                        footer.loading();
                        refreshListener.loadMore();
                    }
                } else {
                    backToIdle();
                }
                break;
        }
        return true;
    }
}
