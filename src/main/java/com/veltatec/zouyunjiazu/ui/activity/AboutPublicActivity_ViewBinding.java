/*
 * Sets AboutPublicActivity's text field to the TextView with id tv_text inside the source view,
 * and clears it again on unbind.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class AboutPublicActivity_ViewBinding<T extends AboutPublicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutPublicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the view is missing or isn't a TextView, the constructor throws.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;

    this.target = null;
  }
}
