/*
 * Binds CouponActivity's six annotated view fields to views found by id under the given source
 * view, and clears them again on unbind. The constructor throws if a view is missing or has the
 * wrong type. Unbind works once; a second call throws, because target is already null.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingOrderTabLayout;
import com.veltatec.zouyunjiazu.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have been cleared.
   */
  protected T target;

  @UiThread
  public CouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.stl is absent or is not a SlidingOrderTabLayout. The quoted text names the
    // field in that error.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingOrderTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.relDelete = Utils.findRequiredViewAsType(source, R.id.rel_delete, "field 'relDelete'", RelativeLayout.class);
    target.iv_selectAll = Utils.findRequiredViewAsType(source, R.id.iv_selectAll, "field 'iv_selectAll'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stl = null;
    target.vp = null;
    target.relDelete = null;
    target.iv_selectAll = null;
    target.tv_delete = null;
    target.tv_title_right = null;

    // Dropping the reference makes any later unbind fail at the guard above.
    this.target = null;
  }
}
