/*
 * Connects ShopFragment's bound fields and click handler to the inflated layout. The constructor
 * looks up each required id under source, stores the view in the fragment's field, and routes taps
 * on ll_load, iv_call, rel_search and iv_cat to onViewClicked through debouncing listeners. The
 * clickable views are also kept in private fields so that unbind can remove their listeners, and
 * unbind nulls the fragment's fields and works only once.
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

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View llLoadView;

  private View ivCallView;

  private View relSearchView;

  private View ivCatView;

  @UiThread
  public ShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout does not contain the id.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'mXBanner'", XBanner.class);
    target.llPot = Utils.findRequiredViewAsType(source, R.id.ll_pot, "field 'llPot'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_load is both a bound field and a click source, so the same view is stored in two places.
    view = Utils.findRequiredView(source, R.id.ll_load, "field 'llLoad' and method 'onViewClicked'");
    target.llLoad = view;
    llLoadView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, in
    // addition to the fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_catNum = Utils.findRequiredViewAsType(source, R.id.tv_catNum, "field 'tv_catNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_search, "method 'onViewClicked'");
    relSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cat, "method 'onViewClicked'");
    ivCatView = view;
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
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;
    target.mXBanner = null;
    target.llPot = null;
    target.recycler_view = null;
    target.swipeRefreshLayout = null;
    target.llLoad = null;
    target.tv_catNum = null;

    // Removing each listener stops taps from reaching the fragment after unbinding.
    llLoadView.setOnClickListener(null);
    llLoadView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    relSearchView.setOnClickListener(null);
    relSearchView = null;
    ivCatView.setOnClickListener(null);
    ivCatView = null;

    this.target = null;
  }
}
