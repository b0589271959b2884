/*
 * Binds RegisterActivity's three input fields, the send button and the agreement icon, and sends
 * clicks from six views to its single onViewClicked, which then chooses an action by view id. Each
 * clicked view is remembered in a private field so unbind can remove its listener. unbind then
 * nulls both the activity's fields and its own. A second unbind throws because target is already
 * null.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields exist only so unbind can reach the clicked views. None of them is read
   * anywhere else.
   */
  private View sendView;

  private View agreementIconView;

  private View registerView;

  private View loginView;

  private View agreementTextView;

  private View policyView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edInvitation = Utils.findRequiredViewAsType(source, R.id.ed_invitation, "field 'edInvitation'", EditText.class);
    // tv_send is both a field and a click target, so it is looked up once as a View and then cast
    // to TextView. The same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    // Every listener calls the same method. Adding a clickable view therefore also needs a case in
    // the activity's switch, or its clicks do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The agreement icon follows the same pattern: it is stored as an ImageView so the activity
    // can swap its image.
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'iv_xieyi' and method 'onViewClicked'");
    target.iv_xieyi = Utils.castView(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    agreementIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The register, login, agreement-text and policy views are click targets only and are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so this call fails instead of
    // touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.edCode = null;
    target.edInvitation = null;
    target.tv_send = null;
    target.iv_xieyi = null;

    // Each listener is detached before its view reference is dropped, so the views stop calling
    // into the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    agreementIconView.setOnClickListener(null);
    agreementIconView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    policyView.setOnClickListener(null);
    policyView = null;

    this.target = null;
  }
}
