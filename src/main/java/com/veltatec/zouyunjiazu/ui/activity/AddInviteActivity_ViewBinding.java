/*
 * Binds AddInviteActivity's tv_title_right TextView and ed_user_name EditText from the source
 * view, and nulls both on unbind. A second unbind throws IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class AddInviteActivity_ViewBinding<T extends AddInviteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddInviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong class makes the constructor
    // throw, so the layout must contain both.
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.ed_user_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'ed_user_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_right = null;
    target.ed_user_name = null;

    this.target = null;
  }
}
