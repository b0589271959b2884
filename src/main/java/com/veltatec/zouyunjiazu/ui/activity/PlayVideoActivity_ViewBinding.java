/*
 * Looks up the five views that PlayVideoActivity needs in the inflated layout and stores them in
 * its fields. unbind later sets the same fields to null and drops the target. No click handlers
 * are bound here, so unbind only clears fields, and calling it a second time throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingOrderTabLayout;
import com.veltatec.zouyunjiazu.R;

public class PlayVideoActivity_ViewBinding<T extends PlayVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llCollaps = Utils.findRequiredViewAsType(source, R.id.ll_collaps, "field 'llCollaps'", LinearLayout.class);
    // The untyped lookup is used because statusBarPlace is declared as a plain View; it still
    // throws if the id is missing from source.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingOrderTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target becomes null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCollaps = null;
    target.statusBarPlace = null;
    target.appBarLayout = null;
    target.vp = null;
    target.stl = null;

    this.target = null;
  }
}
