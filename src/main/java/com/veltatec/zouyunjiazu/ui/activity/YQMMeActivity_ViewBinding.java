/*
 * Binds YQMMeActivity's layout. It assigns the code text view and forwards clicks on the copy
 * button to onViewClicked through a debouncing listener. unbind clears both and may run only once.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class YQMMeActivity_ViewBinding<T extends YQMMeActivity> implements Unbinder {
  protected T target;

  private View copyView;

  @UiThread
  public YQMMeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tv_yqm'", TextView.class);
    // The copy button is not a field of the activity, so only copyView keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_yqm = null;

    copyView.setOnClickListener(null);
    copyView = null;

    this.target = null;
  }
}
