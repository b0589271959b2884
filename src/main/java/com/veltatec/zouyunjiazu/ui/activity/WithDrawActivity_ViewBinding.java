/*
 * Connects the withdraw layout to WithDrawActivity. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes clicks on the withdraw button to
 * onViewClicked. unbind reverses this and may run only once.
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

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View withDrawView;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The button is looked up once, then both stored as a field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_withDraw, "field 'tv_withDraw' and method 'onViewClicked'");
    target.tv_withDraw = Utils.castView(view, R.id.tv_withDraw, "field 'tv_withDraw'", TextView.class);
    withDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_right = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_withDraw = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    withDrawView.setOnClickListener(null);
    withDrawView = null;

    this.target = null;
  }
}
