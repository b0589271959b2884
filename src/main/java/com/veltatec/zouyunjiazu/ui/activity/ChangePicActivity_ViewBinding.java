/*
 * Binds iv_pic and sends clicks on btn_change to onViewClicked through a debouncing listener,
 * which drops clicks that arrive too soon after one another. The button view is kept in
 * btnChangeView so that unbind can remove its listener and drop the reference along with the
 * field.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class ChangePicActivity_ViewBinding<T extends ChangePicActivity> implements Unbinder {
  protected T target;

  private View btnChangeView;

  @UiThread
  public ChangePicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    btnChangeView = view;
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
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_pic = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;

    this.target = null;
  }
}
