/*
 * Binds a HomeFragmentNew's view fields to views found by id in a given root, and sends clicks on
 * five views to the target's single onViewClicked handler. The constructor resolves each required
 * view and casts it to the field's declared type. It gives each clickable view a debouncing click
 * listener and keeps a private reference to that view. unbind reverses this: it nulls the target's
 * fields, removes each stored listener and drops the target, so it must run after construction and
 * only once.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.veltatec.zouyunjiazu.R;

public class HomeFragmentNew_ViewBinding<T extends HomeFragmentNew> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View llLoadView;

  private View stepsForView;

  private View qdView;

  private View rel1View;

  private View exchangeStepsView;

  @UiThread
  public HomeFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, quoting
    // the field in the message, so a layout lacking any of these ids fails at bind time.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycler_zq = Utils.findRequiredViewAsType(source, R.id.recycler_zq, "field 'recycler_zq'", RecyclerView.class);
    target.recycler_free = Utils.findRequiredViewAsType(source, R.id.recycler_free, "field 'recycler_free'", RecyclerView.class);
    target.recycler_jiankang = Utils.findRequiredViewAsType(source, R.id.recycler_jiankang, "field 'recycler_jiankang'", RecyclerView.class);
    target.steps1 = Utils.findRequiredViewAsType(source, R.id.tv_today_steps, "field 'steps1'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvNengliang = Utils.findRequiredViewAsType(source, R.id.tv_nengliang, "field 'tvNengliang'", TextView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'mXBanner'", XBanner.class);
    target.llPot = Utils.findRequiredViewAsType(source, R.id.ll_pot, "field 'llPot'", LinearLayout.class);
    target.tv_zyz = Utils.findRequiredViewAsType(source, R.id.tv_zyz, "field 'tv_zyz'", TextView.class);
    View view;
    // ll_load is both a field and a click target, so it is found untyped once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_load, "field 'llLoad' and method 'onViewClicked'");
    target.llLoad = Utils.castView(view, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    llLoadView = view;
    // The debouncing listener drops a repeat click that arrives before it is re-enabled, so a
    // double tap reaches onViewClicked once; the clicked view is passed so the target can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.rel_1, "method 'onViewClicked'");
    rel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchangeSteps, "method 'onViewClicked'");
    exchangeStepsView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;
    target.swipeRefreshLayout = null;
    target.recycler_zq = null;
    target.recycler_free = null;
    target.recycler_jiankang = null;
    target.steps1 = null;
    target.tvJuli = null;
    target.tvNengliang = null;
    target.mXBanner = null;
    target.llPot = null;
    target.tv_zyz = null;
    target.llLoad = null;

    // Each anonymous listener holds the target, so removing them keeps the views from keeping the
    // fragment reachable.
    llLoadView.setOnClickListener(null);
    llLoadView = null;
    stepsForView.setOnClickListener(null);
    stepsForView = null;
    qdView.setOnClickListener(null);
    qdView = null;
    rel1View.setOnClickListener(null);
    rel1View = null;
    exchangeStepsView.setOnClickListener(null);
    exchangeStepsView = null;

    // Cleared last, so the null check at the top fires on any later call.
    this.target = null;
  }
}
