/*
 * Binds AboutUsActivity's tv_bbh field and routes clicks on the rel_company, rel_help and
 * rel_protocy rows to target.onViewClicked. Each row view is kept so that unbind can detach its
 * listener.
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

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * The three row views are held only so that unbind can remove their click listeners.
   */
  private View relCompanyView;

  private View relHelpView;

  private View relProtocyView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_bbh = Utils.findRequiredViewAsType(source, R.id.tv_bbh, "field 'tv_bbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_company, "method 'onViewClicked'");
    relCompanyView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier one has
    // been handled. This works on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_help, "method 'onViewClicked'");
    relHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_protocy, "method 'onViewClicked'");
    relProtocyView = view;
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
    // A second unbind call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bbh = null;

    // Removing the listeners and nulling the views means the rows no longer reference the activity
    // after unbind.
    relCompanyView.setOnClickListener(null);
    relCompanyView = null;
    relHelpView.setOnClickListener(null);
    relHelpView = null;
    relProtocyView.setOnClickListener(null);
    relProtocyView = null;

    this.target = null;
  }
}
