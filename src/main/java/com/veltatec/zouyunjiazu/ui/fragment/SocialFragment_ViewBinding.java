/*
 * Binds SocialFragment's status-bar spacer and routes taps on ll_add and ll_search to its
 * onViewClicked through debouncing listeners. Both tappable views are kept in fields so that
 * unbind can remove their listeners before it clears the target. Calling unbind twice throws.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class SocialFragment_ViewBinding<T extends SocialFragment> implements Unbinder {
  protected T target;

  private View llAddView;

  private View llSearchView;

  @UiThread
  public SocialFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if the layout does not contain this id.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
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
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;

    // Removing the listeners stops taps from reaching the fragment after unbinding.
    llAddView.setOnClickListener(null);
    llAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;

    this.target = null;
  }
}
