/*
 * Binds GljActivity's tv_money and tv_withDraw in the constructor to R.id.tv_money and
 * R.id.tv_withDraw as TextViews; unbind sets both fields to null and drops the target.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class GljActivity_ViewBinding<T extends GljActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GljActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_withDraw = Utils.findRequiredViewAsType(source, R.id.tv_withDraw, "field 'tv_withDraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already cleared, so unbind works once and a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_withDraw = null;
  }
}
