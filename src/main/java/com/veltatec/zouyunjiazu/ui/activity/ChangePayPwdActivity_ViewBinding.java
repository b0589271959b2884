/*
 * Connects ChangePayPwdActivity's annotated fields to views inside a source view, and later clears
 * them. The constructor looks up each id and casts the view to the field's type; it throws when a
 * view is missing or has the wrong type, so the layout must contain all eight ids. unbind nulls
 * every field and the stored target.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class ChangePayPwdActivity_ViewBinding<T extends ChangePayPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePayPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'edit1'", TextView.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'edit2'", TextView.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit_3, "field 'edit3'", TextView.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit_4, "field 'edit4'", TextView.class);
    target.edit5 = Utils.findRequiredViewAsType(source, R.id.edit_5, "field 'edit5'", TextView.class);
    target.edit6 = Utils.findRequiredViewAsType(source, R.id.edit_6, "field 'edit6'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.rel_pwd = Utils.findRequiredViewAsType(source, R.id.rel_pwd, "field 'rel_pwd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.edit5 = null;
    target.edit6 = null;
    target.edit = null;
    target.rel_pwd = null;

    this.target = null;
  }
}
