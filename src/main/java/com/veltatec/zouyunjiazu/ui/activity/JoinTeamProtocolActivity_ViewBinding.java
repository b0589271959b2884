/*
 * Connects JoinTeamProtocolActivity to its layout. The constructor finds iv_xieyi and tv_close in
 * the source view and assigns the image to the activity's field. It also sends clicks on both
 * views to onViewClicked through debouncing listeners. unbind undoes this once, and a second call
 * throws.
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

public class JoinTeamProtocolActivity_ViewBinding<T extends JoinTeamProtocolActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the view so that unbind can detach the listener set on it.
   */
  private View xieyiView;

  private View closeView;

  @UiThread
  public JoinTeamProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message uses the quoted description of
    // what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'iv_xieyi' and method 'onViewClicked'");
    target.iv_xieyi = Utils.castView(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeView = view;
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

    target.iv_xieyi = null;

    xieyiView.setOnClickListener(null);
    xieyiView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // Clearing target last makes the null check at the top of unbind reject any repeat call.
    this.target = null;
  }
}
