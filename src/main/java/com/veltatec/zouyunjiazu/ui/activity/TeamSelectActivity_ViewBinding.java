/*
 * Binds TeamSelectActivity's RecyclerView field to the view with id recycler_team in the given
 * root, and clears it on unbind. The lookup throws if the view is missing or not a RecyclerView,
 * and a second unbind throws IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class TeamSelectActivity_ViewBinding<T extends TeamSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
