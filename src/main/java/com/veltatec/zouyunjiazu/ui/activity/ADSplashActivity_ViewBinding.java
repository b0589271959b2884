/*
 * Points ADSplashActivity's frameLayout field at the view with id container inside the source
 * view, and sets the field back to null on unbind.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class ADSplashActivity_ViewBinding<T extends ADSplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ADSplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view is required: a missing id or a view that isn't a FrameLayout makes the constructor
    // throw.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameLayout = null;

    this.target = null;
  }
}
