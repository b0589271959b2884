/*
 * Binds CatActivity's views with ButterKnife. The constructor looks up each required view by id in
 * source and stores it in the activity's fields. It also wires the checkout and select-all views
 * to onViewClicked through debouncing listeners. unbind clears those fields and detaches the
 * listeners, and calling it a second time throws.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class CatActivity_ViewBinding<T extends CatActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View jieSuanView;

  private View selectAllView;

  @UiThread
  public CatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jieSuan, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_jieSuan, "field 'tvCommit'", TextView.class);
    jieSuanView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_Money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_selectAll, "field 'iv_selectAll' and method 'onViewClicked'");
    target.iv_selectAll = Utils.castView(view, R.id.iv_selectAll, "field 'iv_selectAll'", ImageView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_hj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tv_hj'", TextView.class);
    target.rel_noData = Utils.findRequiredViewAsType(source, R.id.rel_noData, "field 'rel_noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tv_title_right = null;
    target.tvCommit = null;
    target.tvMoney = null;
    target.iv_selectAll = null;
    target.tv_hj = null;
    target.rel_noData = null;

    jieSuanView.setOnClickListener(null);
    jieSuanView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;

    this.target = null;
  }
}
