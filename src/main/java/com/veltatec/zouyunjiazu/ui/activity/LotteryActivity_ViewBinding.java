/*
 * Wires the lottery screen's views and click handlers by id. The constructor finds each required
 * view, assigns it to the activity's fields and routes taps on the return, rule and watch buttons
 * to onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class LotteryActivity_ViewBinding<T extends LotteryActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the listeners.
     */
    private View returnView;
    private View ruleView;
    private View watchView;

    /**
     * All lookups are required, so a layout that lacks any of these ids fails here rather than
     * later with a null field.
     */
    @UiThread
    public LotteryActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
        target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
        target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv8'", ImageView.class);
        target.tv_lastCount = Utils.findRequiredViewAsType(source, R.id.tv_lastCount, "field 'tv_lastCount'", TextView.class);
        returnView = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        // The three buttons share one pattern: a DebouncingOnClickListener forwards the tapped
        // view, and the activity switches on its id.
        returnView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        ruleView = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
        ruleView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        watchView = Utils.findRequiredView(source, R.id.iv_watch, "method 'onViewClicked'");
        watchView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call sets target to null at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.statusBarPlace = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;
        target.iv7 = null;
        target.iv8 = null;
        target.tv_lastCount = null;
        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        returnView.setOnClickListener(null);
        returnView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        watchView.setOnClickListener(null);
        watchView = null;
        this.target = null;
    }
}
