/*
 * Binds EditAdressActivity's six view fields by id and routes taps on iv_set and ll_address to its
 * onViewClicked method. The two clickable views are kept in fields so unbind can detach their
 * listeners. Unbind then clears every view field, and a second call throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class EditAdressActivity_ViewBinding<T extends EditAdressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivSetView;

  private View llAddressView;

  @UiThread
  public EditAdressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_detail_address, "field 'edDetailAddress'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    View view;
    // One lookup serves both the ivSet field and its click handler. The message names both uses
    // for the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    // A DebouncingOnClickListener ignores repeat taps in quick succession. onViewClicked adds its
    // own isFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_address has no field on the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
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

    target.edName = null;
    target.edPhone = null;
    target.edDetailAddress = null;
    target.tvAddress = null;
    target.tv_title_right = null;
    target.ivSet = null;

    // Listeners are detached so these views no longer call into the activity after unbind.
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;

    this.target = null;
  }
}
