/*
 * Connects QDActivity's layout to its fields and sends taps on the return icon and the sign area
 * to the activity's single onViewClicked method. The constructor needs the inflated layout,
 * because each lookup is a required one that throws if its id is missing. unbind reverses every
 * assignment and listener. It can succeed only once: it then sets target to null, and a second
 * call throws.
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
import com.veltatec.zouyunjiazu.widget.SignCalendar;

public class QDActivity_ViewBinding<T extends QDActivity> implements Unbinder {
  protected T target;

  /**
   * The listener views are kept here, not on the activity, so that unbind can detach their click
   * listeners later.
   */
  private View returnView;

  private View signView;

  @UiThread
  public QDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.signCalendar = Utils.findRequiredViewAsType(source, R.id.signCalendar, "field 'signCalendar'", SignCalendar.class);
    target.tv_qdDays = Utils.findRequiredViewAsType(source, R.id.tv_qdDays, "field 'tv_qdDays'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_qd_now = Utils.findRequiredViewAsType(source, R.id.tv_qd_now, "field 'tv_qd_now'", TextView.class);
    target.iv_signSuccess = Utils.findRequiredViewAsType(source, R.id.iv_signSuccess, "field 'iv_signSuccess'", ImageView.class);
    // The return icon and the sign area are click targets only. Neither is stored on the activity,
    // and both call the same method, which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    returnView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been dispatched. This prevents double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sign, "method 'onViewClicked'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. Failing loudly here stops the stored views from
    // being touched again after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;
    target.signCalendar = null;
    target.tv_qdDays = null;
    target.tv_today = null;
    target.tv_qd_now = null;
    target.iv_signSuccess = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // listener that references the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    signView.setOnClickListener(null);
    signView = null;

    this.target = null;
  }
}
