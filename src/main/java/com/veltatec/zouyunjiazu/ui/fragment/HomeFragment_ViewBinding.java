/*
 * Binds a HomeFragment's status bar spacer, refresh layout and four text views by id, and sends
 * clicks on two views to the fragment's onViewClicked through debouncing listeners. The two
 * clickable views are kept privately so that unbind can detach their listeners after nulling the
 * fragment's fields. unbind throws if it is called a second time.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its listener; the fragment gets no field for this view.
   */
  private View stepsForView;

  private View qdView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field in the message.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.steps1 = Utils.findRequiredViewAsType(source, R.id.tv_today_steps, "field 'steps1'", TextView.class);
    target.steps2 = Utils.findRequiredViewAsType(source, R.id.tv_today_steps2, "field 'steps2'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvNengliang = Utils.findRequiredViewAsType(source, R.id.tv_nengliang, "field 'tvNengliang'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_stepsFor, "method 'onViewClicked'");
    stepsForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qd, "method 'onViewClicked'");
    qdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;
    target.swipeRefreshLayout = null;
    target.steps1 = null;
    target.steps2 = null;
    target.tvJuli = null;
    target.tvNengliang = null;

    stepsForView.setOnClickListener(null);
    stepsForView = null;
    qdView.setOnClickListener(null);
    qdView = null;

    this.target = null;
  }
}
