/*
 * Connects WithDraw2Activity's annotated fields to views found by id in the source view and routes
 * tv_send and tv_pay clicks to onViewClicked through DebouncingOnClickListener. The constructor
 * fails through Utils if any required view is missing or has the wrong type. unbind nulls every
 * bound field, detaches both click listeners and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class WithDraw2Activity_ViewBinding<T extends WithDraw2Activity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners it set on these two views.
   */
  private View sendView;
  private View payView;

  @UiThread
  public WithDraw2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_TotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tv_TotalMoney'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_bank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'edit_bank'", EditText.class);
    target.edit_khBank = Utils.findRequiredViewAsType(source, R.id.edit_khBank, "field 'edit_khBank'", EditText.class);
    target.edit_bankCard = Utils.findRequiredViewAsType(source, R.id.edit_bankCard, "field 'edit_bankCard'", EditText.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.edit_phoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phoneCode, "field 'edit_phoneCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_TotalMoney = null;
    target.edit_name = null;
    target.edit_bank = null;
    target.edit_khBank = null;
    target.edit_bankCard = null;
    target.edit_money = null;
    target.edit_phoneCode = null;
    target.tv_send = null;
    target.tv_userPhone = null;
    target.tv_pay = null;
    target.nestedScrollView = null;

    sendView.setOnClickListener(null);
    sendView = null;
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
