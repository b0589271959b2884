/*
 * Connects SetActivity to its layout under ButterKnife's Unbinder contract. The constructor finds
 * the name label and seven clickable rows in the source view, stores the label in the activity's
 * tv_userName field and routes every row's clicks to onViewClicked. Each row is kept in its own
 * field so that unbind can later detach its listener. unbind then clears the activity field, the
 * listeners and the stored views and drops the target, so a second unbind throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  private View viewRelAbout;

  private View viewRelUserName;

  private View viewRelSetPayPwd;

  private View viewRelSetAddress;

  private View viewTvLoginOut;

  private View viewRelFeedBack;

  private View viewRelContact;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if tv_userName is missing or is not a TextView, and the quoted
    // text names the field in that failure message.
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_about, "method 'onViewClicked'");
    viewRelAbout = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one before
    // doClick runs; all seven rows share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_user_name, "method 'onViewClicked'");
    viewRelUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_set_payPwd, "method 'onViewClicked'");
    viewRelSetPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setAddress, "method 'onViewClicked'");
    viewRelSetAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginOut, "method 'onViewClicked'");
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_feedBack, "method 'onViewClicked'");
    viewRelFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_contact, "method 'onViewClicked'");
    viewRelContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because this.target is only null after an earlier unbind has
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_userName = null;

    // Each listener is removed before its reference is dropped, so the row no longer calls back
    // into the activity.
    viewRelAbout.setOnClickListener(null);
    viewRelAbout = null;
    viewRelUserName.setOnClickListener(null);
    viewRelUserName = null;
    viewRelSetPayPwd.setOnClickListener(null);
    viewRelSetPayPwd = null;
    viewRelSetAddress.setOnClickListener(null);
    viewRelSetAddress = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewRelFeedBack.setOnClickListener(null);
    viewRelFeedBack = null;
    viewRelContact.setOnClickListener(null);
    viewRelContact = null;

    this.target = null;
  }
}
