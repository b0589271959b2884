/*
 * Binds the invite screen. It finds the recycler view for YQActivity and wires clicks on the
 * invite image to onViewClicked through a debouncing listener. unbind clears the field and the
 * listener, and throws if it is called again.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class YQActivity_ViewBinding<T extends YQActivity> implements Unbinder {
  protected T target;

  private View inviteView;

  @UiThread
  public YQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Only the listener needs this view, so it is kept in inviteView rather than in a field of the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_yq, "method 'onViewClicked'");
    inviteView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Detaching the listener releases the target that the listener captured.
    inviteView.setOnClickListener(null);
    inviteView = null;

    this.target = null;
  }
}
