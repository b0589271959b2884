/*
 * Sets QRCMeActivity's QR image view and name text view from the inflated layout, and clears both
 * in unbind. No click handlers are bound here. A second unbind throws because target is already
 * null.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class QRCMeActivity_ViewBinding<T extends QRCMeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QRCMeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_qrc = Utils.findRequiredViewAsType(source, R.id.iv_qrc, "field 'iv_qrc'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_qrc = null;
    target.tv_name = null;

    this.target = null;
  }
}
