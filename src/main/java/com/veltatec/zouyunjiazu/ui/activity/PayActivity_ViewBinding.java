/*
 * Wires PayActivity to its layout. The constructor looks up the four bound views, casts them into
 * the activity's fields, and routes clicks on ll_load and ll_pay to onViewClicked through
 * DebouncingOnClickListener. unbind nulls those fields, detaches both listeners and clears the
 * target, so a second call throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View llLoadView;

  private View payView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_gj = Utils.findRequiredViewAsType(source, R.id.tv_gj, "field 'tv_gj'", TextView.class);
    target.recycler_pay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recycler_pay'", RecyclerView.class);
    View view;
    // The ll_load view serves both as the llLoad field and as a click source, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.ll_load, "field 'llLoad' and method 'onViewClicked'");
    target.llLoad = Utils.castView(view, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
    llLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; it is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_orderMoney = null;
    target.tv_gj = null;
    target.recycler_pay = null;
    target.llLoad = null;

    llLoadView.setOnClickListener(null);
    llLoadView = null;
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
