/*
 * Binds SportsActivity's recyclerView and pullToBothLayout fields to the recycler_view and
 * pullRefresh views, failing if either is missing or of another type; unbind clears both fields
 * and the target, so a second unbind throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.zouyunjiazu.R;

public class SportsActivity_ViewBinding<T extends SportsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SportsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToBothLayout = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullToBothLayout'", PullToBothLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means an earlier unbind already cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.pullToBothLayout = null;

    this.target = null;
  }
}
