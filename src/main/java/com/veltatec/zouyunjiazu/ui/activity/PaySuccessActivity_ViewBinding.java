/*
 * Connects PaySuccessActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view in source, assigns it to the target's field, and routes clicks on
 * tv_watchOrder and tv_finish to onViewClicked, keeping both views so that unbind can detach their
 * listeners. unbind clears every field and listener and then drops the target, so it can succeed
 * only once per binding.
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

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View viewWatchOrder;

  private View viewFinish;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.tv_payWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tv_payWay'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_watchOrder, "method 'onViewClicked'");
    viewWatchOrder = view;
    // Both listeners pass on the clicked view itself, so onViewClicked tells the two buttons apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails at this check, because the first call set target to null at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_left = null;
    target.tv_payWay = null;
    target.tv_orderMoney = null;
    target.tv_time = null;

    // Setting the listeners to null stops the views from keeping the anonymous listeners, and
    // through them the activity, reachable after unbind.
    viewWatchOrder.setOnClickListener(null);
    viewWatchOrder = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;

    this.target = null;
  }
}
