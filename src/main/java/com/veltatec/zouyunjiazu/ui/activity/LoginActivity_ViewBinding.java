/*
 * Connects LoginActivity to its layout. The constructor finds the two EditTexts, the send TextView
 * and the left title ImageView, and assigns them to the activity's fields. It attaches debouncing
 * click listeners to tv_send, tv_register, iv_right, tv_login and ll_wxLogin, and each listener
 * forwards to onViewClicked. Every clickable view is kept in its own field so that unbind can
 * remove its listener. unbind works only once: it nulls the four activity fields, detaches the
 * five listeners and clears target, and a second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvSendView;

  private View tvRegisterView;

  private View ivRightView;

  private View tvLoginView;

  private View llWxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, and fails with the quoted
    // field description if the id is missing or the view has a different type.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tv_send is both a bound field and a click source, so it is found once and then cast, and the
    // same view object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, which
    // adds its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    // The register text and the right icon share one handler case in onViewClicked, and both open
    // RegisterActivity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxLogin, "method 'onViewClicked'");
    llWxLoginView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the four views that have activity fields are nulled on the target; the views that only
    // take clicks are released through their own holders below.
    target.edPhone = null;
    target.edCode = null;
    target.tvSend = null;
    target.title_left = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;

    // Clearing target last makes the null check at the top of unbind reject a repeat call.
    this.target = null;
  }
}
