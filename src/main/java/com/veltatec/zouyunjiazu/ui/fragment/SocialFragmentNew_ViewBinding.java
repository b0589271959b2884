/*
 * Binds SocialFragmentNew's status-bar spacer from the inflated layout and clears it again on
 * unbind, which may run only once.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class SocialFragmentNew_ViewBinding<T extends SocialFragmentNew> implements Unbinder {
  protected T target;

  @UiThread
  public SocialFragmentNew_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;

    this.target = null;
  }
}
