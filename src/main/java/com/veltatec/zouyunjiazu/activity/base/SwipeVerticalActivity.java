/*
 * Lets the user dismiss an activity by dragging its content downward. In onPostCreate the inner
 * SwipeLayout lifts the window's existing content view out of the decor view and wraps it, so
 * every touch passes through its dispatchTouchEvent first. A gesture becomes a swipe once it
 * passes the touch slop mostly vertically, or, with swipeAnyWhere off, once a press lands in the
 * left-edge strip. After that, moves shift the content's Y, and release either slides it back to 0
 * or off the bottom of the screen. Finishing off-screen sets swipeFinished so that finish() skips
 * its own exit animation.
 */
package com.veltatec.zouyunjiazu.activity.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class SwipeVerticalActivity extends BaseActivity {
    /**
     * When false, dispatchTouchEvent never starts a swipe and all touches go straight to the
     * wrapped content.
     */
    public boolean swipeEnabled = true;
    /**
     * True lets a drag start anywhere once it passes the slop; false only accepts a press that
     * lands within sideWidth pixels of the left edge.
     */
    public boolean swipeAnyWhere = true;
    public SwipeLayout swipeLayout;
    /**
     * Set only when the finish animation has carried the content off the bottom, telling finish()
     * that no exit transition is needed.
     */
    public boolean swipeFinished = false;

    public SwipeVerticalActivity() {

    }

    @Override
    public void finish() {
        // If the content already slid away, the activity closes with no transition. Otherwise any
        // running drag animation is stopped with its listeners removed, so its end callback cannot
        // call finish again, and the window leaves with slide_out_bottom.
        if (this.swipeFinished) {
            super.finish();
            this.overridePendingTransition(0, 0);
        } else {
            this.swipeLayout.cancelPotentialAnimation();
            super.finish();
            this.overridePendingTransition(0, com.veltatec.zouyunjiazu.R.anim.slide_out_bottom);
        }

    }

    public boolean isSwipeAnyWhere() {
        return this.swipeAnyWhere;
    }

    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but only attached in onPostCreate; finish() dereferences it, so it must
        // exist before any finish call.
        this.swipeLayout = new SwipeLayout(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, by which time the decor view's first child is the content to be
        // wrapped; replaceLayer also reads display metrics to turn the dp sizes into pixels.
        this.swipeLayout.replaceLayer(this);
    }


    public void setSwipeAnyWhere(boolean swipeAnyWhere) {
        this.swipeAnyWhere = swipeAnyWhere;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    class SwipeLayout extends FrameLayout {
        public boolean canSwipe = false;
        public boolean ignoreSwipe = false;
        public boolean hasIgnoreFirstMove;
        public float downX;
        public float downY;
        public float currentX;
        public float currentY;
        public float lastY;
        /**
         * Sizes in dp are converted in replaceLayer using the screen density, and the pixel
         * defaults apply only until then. At density 3 this gives a 60 px slop and a 48 px edge
         * strip.
         */
        public int sideWidthInDP = 16;
        public int sideWidth = 72;
        /**
         * Replaced by the display's heightPixels in replaceLayer; it sets the one-third release
         * threshold, the fling cutoff and the animation durations.
         */
        public int screenHeigh = 1080;
        public int touchSlopDP = 20;
        public int touchSlop = 20 * 3;
        /**
         * Obtained when a swipe starts and recycled on release, so it is valid only while canSwipe
         * is true.
         */
        public VelocityTracker tracker;
        public final int duration = 200;
        public View content;
        public ObjectAnimator animator;
        public Activity mActivity;

        public SwipeLayout(Context context) {
            super(context);
        }

        public SwipeLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private void animateBack(boolean current) {
            this.cancelPotentialAnimation();
            // ObjectAnimator drives the contentY property by calling getContentY and setContentY
            // on this layout.
            this.animator = ObjectAnimator.ofFloat(SwipeLayout.this, "contentY", new float[]{SwipeLayout.this.getContentY(), 0.0F});
            // With current true, the time scales with the distance left: contentY 480 on a 1920 px
            // screen gives 480*200/1920 = 50 ms, raised to the 100 ms floor. Otherwise it is a
            // flat 200 ms.
            int time = current ? (int) (SwipeLayout.this.getContentY() * 200.0F / (float) SwipeLayout.this.screenHeigh) : 200;
            if (time < 100) {
                time = 100;
            }

            this.animator.setDuration((long) time);
            this.animator.setInterpolator(new DecelerateInterpolator());
            this.animator.start();
        }

        private void animateFinish(boolean current) {
            this.cancelPotentialAnimation();
            this.animator = ObjectAnimator.ofFloat(SwipeLayout.this, "contentY", new float[]{SwipeLayout.this.getContentY(), (float) SwipeLayout.this.screenHeigh});
            // With current true, the slide to screenHeigh takes time in proportion to the
            // remaining distance: from contentY 480 on 1920 px, (1920-480)*200/1920 = 150 ms.
            int time = current ? (int) ((SwipeLayout.this.screenHeigh - SwipeLayout.this.getContentY()) * 200.0F / (float) SwipeLayout.this.screenHeigh) : 200;
            if (time < 100) {
                time = 100;
            }

            this.animator.setDuration((long) time);
            this.animator.setInterpolator(new DecelerateInterpolator());
            this.animator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    // Skips a second finish if the activity is already closing; swipeFinished is
                    // set first so that finish() skips its exit transition.
                    if (!SwipeLayout.this.mActivity.isFinishing()) {
                        SwipeVerticalActivity.this.swipeFinished = true;
                        SwipeLayout.this.mActivity.finish();
                    }

                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
            this.animator.start();
        }

        /**
         * Judges a fling by projecting the content 200 ms ahead at the given px/s speed and
         * comparing that with a third of the screen. On 1920 px (threshold 640), a downward 6000
         * px/s from contentY 300 projects 300 + 1200 = 1500 and finishes. An upward -6000 px/s
         * from 900 projects -300 and goes back.
         */
        private void animateFromVelocity(float velocity) {
            if (velocity > 0.0F) {
                if (SwipeLayout.this.getContentY() < SwipeLayout.this.screenHeigh / 3 && velocity * 200.0F / 1000.0F + SwipeLayout.this.getContentY() < (float)(SwipeLayout.this.screenHeigh / 3)) {
                    this.animateBack(false);
                } else {
                    this.animateFinish(true);
                }
            } else if (SwipeLayout.this.getContentY() > SwipeLayout.this.screenHeigh / 3 && velocity * 200.0F / 1000.0F + SwipeLayout.this.getContentY() > (float)(SwipeLayout.this.screenHeigh / 3)) {
                this.animateFinish(false);
            } else {
                this.animateBack(true);
            }

        }

        public void cancelPotentialAnimation() {
            if (this.animator != null) {
                // Listeners are removed before cancel because cancel still fires onAnimationEnd,
                // which for a finish animation would close the activity.
                this.animator.removeAllListeners();
                this.animator.cancel();
            }

        }

        /**
         * Decides whether a new gesture becomes a swipe before children see it. ACTION_DOWN (0)
         * records the start. On ACTION_MOVE (2), once the squared distance exceeds touchSlop
         * squared (60 px gives 3600), the move either starts a swipe or marks the gesture ignored.
         * Returning true withholds that event from the children.
         */
        public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
            if (SwipeVerticalActivity.this.swipeEnabled && !this.canSwipe && !this.ignoreSwipe) {
                if (SwipeVerticalActivity.this.swipeAnyWhere) {
                    switch(ev.getAction()) {
                        case 0:
                            this.downX = ev.getX();
                            this.downY = ev.getY();
                            this.currentX = this.downX;
                            this.lastY = this.currentY = this.downY;
                            break;
                        case 2:
                            float moveX = ev.getX() - this.downX;
                            float moveY = ev.getY() - this.downY;
                            if (moveX * moveX + moveY * moveY > (float)(this.touchSlop * this.touchSlop)) {
                                // Counts as vertical when |dy/dx| > 1, so dx 30 with dy 70
                                // qualifies; dx 0 is treated as vertical outright.
                                if (moveX == 0.0F || Math.abs(moveY / moveX) > 1.0F) {
                                    // The start point is reset here so the drag is measured from
                                    // where the swipe began, not from the original press.
                                    this.downX = ev.getX();
                                    this.downY = ev.getY();
                                    this.currentX = this.downX;
                                    this.lastY = this.currentY = this.downY;
                                    this.canSwipe = true;
                                    this.tracker = VelocityTracker.obtain();
                                    return true;
                                }

                                // A mostly horizontal drag disables swipe detection for the rest
                                // of this gesture.
                                this.ignoreSwipe = true;
                            }
                    }
                } else if (ev.getAction() == 0 && ev.getX() < (float)this.sideWidth) {
                    this.canSwipe = true;
                    this.tracker = VelocityTracker.obtain();
                    return true;
                }
            }

            // ACTION_UP (1) or ACTION_CANCEL (3) ends the gesture, so the next one is tested
            // afresh.
            if (ev.getAction() == 1 || ev.getAction() == 3) {
                this.ignoreSwipe = false;
            }

            return super.dispatchTouchEvent(ev);
        }

        public float getContentY() {
            return this.content.getY();
        }

        /**
         * Once a swipe is accepted, intercepting makes the children receive ACTION_CANCEL and
         * routes later events to onTouchEvent.
         */
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return this.canSwipe;
        }

        public boolean onTouchEvent(@NonNull MotionEvent ev) {
            if (this.canSwipe) {
                this.tracker.addMovement(ev);
                switch(ev.getAction()) {
                    case 0:
                        this.downX = ev.getX();
                        this.downY = ev.getY();
                        this.currentX = this.downX;
                        this.lastY = this.currentY = this.downY;
                        break;
                    case 1:
                    case 3:
                        this.tracker.computeCurrentVelocity(10000);
                        // Only this second call's result is read: the velocity in px/s, capped at
                        // 20000.
                        this.tracker.computeCurrentVelocity(1000, 20000.0F);
                        this.canSwipe = false;
                        this.hasIgnoreFirstMove = false;
                        // A release faster than three screen heights per second (5760 px/s at 1920
                        // px) goes to animateFromVelocity. A slower release finishes only if the
                        // content is past a third of the screen.
                        if (Math.abs(this.tracker.getYVelocity()) > (float)(this.screenHeigh * 3)) {
                            this.animateFromVelocity(this.tracker.getYVelocity());
                        } else if (this.getContentY() > this.screenHeigh / 3) {
                            this.animateFinish(false);
                        } else {
                            this.animateBack(false);
                        }

                        this.tracker.recycle();
                        break;
                    case 2:
                        this.currentX = ev.getX();
                        this.currentY = ev.getY();
                        float deltaY = this.currentY - this.lastY;
                        // The first nonzero delta of a swipe is divided by itself, so the
                        // content's first step is one pixel whatever the finger's delta.
                        if (deltaY != 0.0F && !this.hasIgnoreFirstMove) {
                            this.hasIgnoreFirstMove = true;
                            deltaY /= deltaY;
                        }

                        // Y is clamped at 0, so the content can't be dragged above its resting
                        // place.
                        if (this.getContentY() + deltaY < 0) {
                            this.setContentY(0.0F);
                        } else {
                            this.setContentY(this.getContentY() + deltaY);
                        }

                        this.lastY = this.currentY;
                        return super.onTouchEvent(ev);
                }
            }

            return super.onTouchEvent(ev);
        }

        /**
         * Moves the decor's first child into this frame at MATCH_PARENT (-1) and gives this frame
         * the child's original layout params. The child must be removed before addView because a
         * view can have only one parent.
         */
        public void replaceLayer(Activity activity) {
            this.touchSlop = (int)((float)this.touchSlopDP * activity.getResources().getDisplayMetrics().density);
            this.sideWidth = (int)((float)this.sideWidthInDP * activity.getResources().getDisplayMetrics().density);
            this.mActivity = activity;
            this.screenHeigh = activity.getResources().getDisplayMetrics().heightPixels;
            this.setClickable(true);
            ViewGroup decor = (ViewGroup)activity.getWindow().getDecorView();
            this.content = decor.getChildAt(0);
            android.view.ViewGroup.LayoutParams params = this.content.getLayoutParams();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
            decor.removeView(this.content);
            this.addView(this.content, lp);
            decor.addView(this, params);
        }

        public void setContentY(float x) {
            // The Y is truncated to whole pixels before it is applied.
            this.content.setY((float)((int)(x)));
            this.invalidate();
        }
    }
}
