/*
 * Connects a MineFragment instance to the views of its inflated layout and later releases them.
 * The constructor looks up each view by resource id inside the source view. It writes eleven of
 * those views into the fragment's fields and attaches a debouncing click listener to twenty of
 * them, each forwarding to the fragment's onViewClicked. The binding keeps its own references to
 * the twenty clickable views so that unbind can detach their listeners, clear the fragment's
 * fields and finally clear its own target. Construction must come before unbind, and unbind works
 * only once per instance; a second call throws.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.R;

/**
 * The type parameter lets the same binding serve MineFragment or any subclass of it; target stays
 * set until the end of unbind, whose null check depends on that.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these twenty fields holds a view that received a click listener. Eighteen of those
     * views have no field on the fragment, so these references are the only way unbind can reach
     * them to detach the listener.
     */
    private View viewIvGame;
    private View viewIvLucky;
    private View viewIvSet;
    private View viewLlQrc;
    private View viewLlYqm;
    private View viewLlYq;
    private View viewLlObligation;
    private View viewLlReceive;
    private View viewLlSend;
    private View viewLlMingxi;
    private View viewLlCollect;
    private View viewLlAddInvite;
    private View viewIvVip;
    private View viewLlLucky;
    private View viewLlLuckIntegral;
    private View viewIvQd;
    private View viewLlCoupon;
    private View viewLlGlj;
    private View viewLlZyj;
    private View viewLlYxj;

    /**
     * Must run on the main thread. Each required lookup throws IllegalStateException when the id
     * is not found under source, quoting the given description in the message, so a layout missing
     * any of these ids fails here rather than leaving a null field behind.
     */
    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.statusBarPlace =  Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
        // The AsType variant also checks the view's class, so a layout element whose type no
        // longer matches the field fails at bind time with the field name in the message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.iv_tuxiang = Utils.findRequiredViewAsType(source, R.id.iv_tuxiang, "field 'iv_tuxiang'", RoundedImageView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_userLever = Utils.findRequiredViewAsType(source, R.id.tv_userLever, "field 'tv_userLever'", TextView.class);
        target.tv_haveSend = Utils.findRequiredViewAsType(source, R.id.tv_haveSend, "field 'tv_haveSend'", TextView.class);
        target.tv_noSend = Utils.findRequiredViewAsType(source, R.id.tv_noSend, "field 'tv_noSend'", TextView.class);
        target.iv_vip_top = Utils.findRequiredViewAsType(source, R.id.iv_vip_top, "field 'iv_vip_top'", ImageView.class);
        target.iv_vip_team = Utils.findRequiredViewAsType(source, R.id.iv_vip_team, "field 'iv_vip_team'", ImageView.class);

        // iv_game is both a field and a click source, so it is looked up once, cast for the field,
        // and the uncast View is kept for unbind. The description names both uses so a missing id
        // reports both.
        View gameView = Utils.findRequiredView(source, R.id.iv_game, "field 'iv_game' and method 'onViewClicked'");
        target.iv_game = Utils.castView(gameView, R.id.iv_game, "field 'iv_game'", ImageView.class);
        viewIvGame = gameView;
        // DebouncingOnClickListener passes only the first of rapidly repeated clicks on to
        // doClick, so a double tap does not run onViewClicked twice.
        viewIvGame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter captured by this anonymous
                // listener, so the view keeps the fragment reachable until unbind replaces the
                // listener with null.
                target.onViewClicked( v);
            }
        });

        // Same pattern as iv_game: a single lookup serves both the fragment field and the
        // listener.
        View luckyView = Utils.findRequiredView(source, R.id.iv_lucky, "field 'iv_lucky' and method 'onViewClicked'");
        target.iv_lucky = Utils.castView(luckyView, R.id.iv_lucky, "field 'iv_lucky'", ImageView.class);
        viewIvLucky = luckyView;
        viewIvLucky.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        // From here on, views are bound for clicks only. The fragment gets no field for them, and
        // the binding's own field is the sole reference used to detach the listener later.
        viewIvSet = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
        viewIvSet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlQrc = Utils.findRequiredView(source, R.id.ll_qrc, "method 'onViewClicked'");
        viewLlQrc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlYqm = Utils.findRequiredView(source, R.id.ll_yqm, "method 'onViewClicked'");
        viewLlYqm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlYq = Utils.findRequiredView(source, R.id.ll_yq, "method 'onViewClicked'");
        viewLlYq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlObligation = Utils.findRequiredView(source, R.id.ll_obligation, "method 'onViewClicked'");
        viewLlObligation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlReceive = Utils.findRequiredView(source, R.id.ll_receive, "method 'onViewClicked'");
        viewLlReceive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlSend = Utils.findRequiredView(source, R.id.ll_send, "method 'onViewClicked'");
        viewLlSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlMingxi = Utils.findRequiredView(source, R.id.ll_mingxi, "method 'onViewClicked'");
        viewLlMingxi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlCollect = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        viewLlCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlAddInvite = Utils.findRequiredView(source, R.id.ll_addInvite, "method 'onViewClicked'");
        viewLlAddInvite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewIvVip = Utils.findRequiredView(source, R.id.iv_vip, "method 'onViewClicked'");
        viewIvVip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });


        // Every listener calls the same onViewClicked, passing the clicked view, so that view is
        // the only thing that tells the twenty sources apart.
        viewLlLucky = Utils.findRequiredView(source, R.id.ll_lucky, "method 'onViewClicked'");
        viewLlLucky.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });
        viewLlLuckIntegral = Utils.findRequiredView(source, R.id.ll_luckIntegral, "method 'onViewClicked'");
        viewLlLuckIntegral.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });

        viewIvQd = Utils.findRequiredView(source, R.id.iv_qd, "method 'onViewClicked'");
        viewIvQd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });



        viewLlCoupon = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
        viewLlCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });

        viewLlGlj = Utils.findRequiredView(source, R.id.ll_glj, "method 'onViewClicked'");
        viewLlGlj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });

        viewLlZyj = Utils.findRequiredView(source, R.id.ll_zyj, "method 'onViewClicked'");
        viewLlZyj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });

        // Last of the twenty listeners. A new clickable id needs a binding field, a lookup with
        // listener here and a matching detach in unbind, or its listener would keep the fragment
        // reachable.
        viewLlYxj = Utils.findRequiredView(source, R.id.ll_yxj, "method 'onViewClicked'");
        viewLlYxj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked( v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Copying to a local and testing for null makes a second call throw a clear error instead
        // of failing on null view fields. This works because this.target is cleared only at the
        // very end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's view fields stops it from keeping the old view tree reachable.
        // Fragment code that reads these fields after unbind will get null.
        target.statusBarPlace= null;
        target.swipeRefreshLayout = null;
        target.iv_tuxiang = null;
        target.tv_userName = null;
        target.tv_userLever = null;
        target.tv_haveSend = null;
        target.tv_noSend = null;
        target.iv_vip_top = null;
        target.iv_vip_team = null;

        target.iv_game = null;
        // Removing the listener drops the anonymous instance that captured target, so this view no
        // longer references the fragment.
        viewIvGame.setOnClickListener(null);
        viewIvGame = null;

        target.iv_lucky = null;
        viewIvLucky.setOnClickListener(null);
        viewIvLucky = null;
        // Views without a fragment field only need their listener removed and the binding's own
        // reference cleared.
        viewIvSet.setOnClickListener(null);
        viewIvSet = null;
        viewLlQrc.setOnClickListener(null);
        viewLlQrc = null;
        viewLlYqm.setOnClickListener(null);
        viewLlYqm = null;
        viewLlYq.setOnClickListener(null);
        viewLlYq = null;
        viewLlObligation.setOnClickListener(null);
        viewLlObligation = null;
        viewLlReceive.setOnClickListener(null);
        viewLlReceive = null;
        viewLlSend.setOnClickListener(null);
        viewLlSend = null;
        viewLlMingxi.setOnClickListener(null);
        viewLlMingxi = null;
        viewLlCollect.setOnClickListener(null);
        viewLlCollect = null;
        viewLlAddInvite.setOnClickListener(null);
        viewLlAddInvite = null;
        viewIvVip.setOnClickListener(null);
        viewIvVip = null;

        viewLlLucky.setOnClickListener(null);
        viewLlLucky = null;

        viewLlLuckIntegral.setOnClickListener(null);
        viewLlLuckIntegral = null;

        viewIvQd.setOnClickListener(null);
        viewIvQd = null;

        viewLlCoupon.setOnClickListener(null);
        viewLlCoupon = null;
        viewLlGlj.setOnClickListener(null);
        viewLlGlj = null;
        viewLlZyj.setOnClickListener(null);
        viewLlZyj = null;
        viewLlYxj.setOnClickListener(null);
        viewLlYxj = null;

        // Cleared last on purpose: this null is what makes any later unbind call throw.
        this.target = null;
    }
}
