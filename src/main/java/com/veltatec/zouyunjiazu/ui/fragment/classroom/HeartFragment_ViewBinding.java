/*
 * Binds HeartFragment's four RecyclerView fields to the views with the matching ids under the
 * given root. Each lookup throws when the view is absent or of another type. unbind clears all
 * four fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.fragment.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class HeartFragment_ViewBinding<T extends HeartFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeartFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerZQ = Utils.findRequiredViewAsType(source, R.id.recycler_zq, "field 'recyclerZQ'", RecyclerView.class);
    target.recycler_zq2 = Utils.findRequiredViewAsType(source, R.id.recycler_zq2, "field 'recycler_zq2'", RecyclerView.class);
    target.recycler_class = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'recycler_class'", RecyclerView.class);
    target.recycler_custom = Utils.findRequiredViewAsType(source, R.id.recycler_custom, "field 'recycler_custom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that was already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerZQ = null;
    target.recycler_zq2 = null;
    target.recycler_class = null;
    target.recycler_custom = null;

    this.target = null;
  }
}
