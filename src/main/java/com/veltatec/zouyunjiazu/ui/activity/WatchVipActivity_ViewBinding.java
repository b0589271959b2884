/*
 * Attaches debounced click listeners to the three join images in source. Each listener calls the
 * target's onViewClicked, which then switches on the view id. No target fields are assigned; the
 * three views are kept only so unbind can detach their listeners. A missing id makes construction
 * fail, and a second unbind throws IllegalStateException because the first call clears target.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class WatchVipActivity_ViewBinding<T extends WatchVipActivity> implements Unbinder {
  protected T target;

  private View joinView1;

  private View joinView2;

  private View joinView3;

  @UiThread
  public WatchVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each lookup, so each field must capture it before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_goJoin1, "method 'onViewClicked'");
    joinView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goJoin2, "method 'onViewClicked'");
    joinView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goJoin3, "method 'onViewClicked'");
    joinView3 = view;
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
    // target is nulled at the end of unbind, so this check catches a repeated call before it
    // touches the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    joinView1.setOnClickListener(null);
    joinView1 = null;
    joinView2.setOnClickListener(null);
    joinView2 = null;
    joinView3.setOnClickListener(null);
    joinView3 = null;

    this.target = null;
  }
}
