/*
 * Binds SetPaySelectActivity to its layout: the constructor finds tv_change1 and tv_change2 in the
 * source view and routes both to onViewClicked through debouncing listeners. It keeps each view so
 * that unbind can detach its listener, clear it and drop the target, and a second unbind throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class SetPaySelectActivity_ViewBinding<T extends SetPaySelectActivity> implements Unbinder {
  protected T target;

  private View viewTvChange1;

  private View viewTvChange2;

  @UiThread
  public SetPaySelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming onViewClicked if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_change1, "method 'onViewClicked'");
    viewTvChange1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change2, "method 'onViewClicked'");
    viewTvChange2 = view;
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
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewTvChange1.setOnClickListener(null);
    viewTvChange1 = null;
    viewTvChange2.setOnClickListener(null);
    viewTvChange2 = null;

    this.target = null;
  }
}
