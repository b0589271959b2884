/*
 * Links VerifyInfoActivity's annotated fields to views found in source and routes tv_send clicks
 * to onViewClicked; unbind undoes each step. Every lookup is required, so a layout without
 * tv_phone, tv_send or ed_code fails during construction. unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class VerifyInfoActivity_ViewBinding<T extends VerifyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The view is kept here so unbind can still remove its listener after the target's tv_send has
   * been nulled.
   */
  private View sendClickView;

  @UiThread
  public VerifyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs, on top of
    // the activity's own ScreenUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.tv_send = null;
    target.edCode = null;

    // Removing the listener drops its reference to the target, so the view no longer holds on to
    // the activity.
    sendClickView.setOnClickListener(null);
    sendClickView = null;

    this.target = null;
  }
}
