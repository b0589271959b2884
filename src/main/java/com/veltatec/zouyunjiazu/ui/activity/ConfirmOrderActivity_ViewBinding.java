/*
 * Connects ConfirmOrderActivity's annotated fields to the views under a given root view and routes
 * clicks on seven views to onViewClicked. The constructor looks up every view, assigns the fields
 * and attaches listeners, keeping each clickable view in a field of its own so unbind can later
 * detach its listener. unbind then clears every view field on the activity and may run only once.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these view fields is kept only so unbind can remove that view's click listener.
   */
  private View viewHaveAddress;

  private View viewNoData;

  private View viewZq;

  private View viewYj;

  private View viewJian;

  private View viewAdd;

  private View viewCommit;

  /**
   * Must run on the UI thread; an id missing under source makes findRequiredView throw, and the
   * description string names the field or method that needed it.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.rel_add_address, "field 'haveAddress' and method 'onViewClicked'");
    // castView checks that the view found for rel_add_address is a RelativeLayout before assigning
    // it, because the same view also serves as a click target.
    target.haveAddress = Utils.castView(view, R.id.rel_add_address, "field 'haveAddress'", RelativeLayout.class);
    viewHaveAddress = view;
    // DebouncingOnClickListener ignores a click arriving before the previous click has been
    // re-enabled on the next main-loop pass; onViewClicked adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noData, "field 'tv_noData' and method 'onViewClicked'");
    target.tv_noData = Utils.castView(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    viewNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are looked up and cast in one step.
    target.preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'preview'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodCode = Utils.findRequiredViewAsType(source, R.id.tv_goodCode, "field 'tvGoodCode'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvYF = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYF'", TextView.class);
    target.tvTotalMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_total_money2, "field 'tvTotalMoney2'", TextView.class);
    target.iv_moren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'iv_moren'", ImageView.class);
    target.tv_pca = Utils.findRequiredViewAsType(source, R.id.tv_pca, "field 'tv_pca'", TextView.class);
    target.distract = Utils.findRequiredViewAsType(source, R.id.tv_distract, "field 'distract'", TextView.class);
    target.nameAndphone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'nameAndphone'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_confirm, "field 'recyclerView'", RecyclerView.class);
    // ll_zq, ll_yj, tv_jian, tv_add and tv_commit have no field on the activity; only their
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.ll_zq, "method 'onViewClicked'");
    viewZq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yj, "method 'onViewClicked'");
    viewYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "method 'onViewClicked'");
    viewJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewCommit = view;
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
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1 = null;
    target.line2 = null;
    target.haveAddress = null;
    target.tv_noData = null;
    target.preview = null;
    target.tvName = null;
    target.tvGoodCode = null;
    target.tvMoney = null;
    target.tvCount = null;
    target.tvTotalMoney = null;
    target.tvYF = null;
    target.tvTotalMoney2 = null;
    target.iv_moren = null;
    target.tv_pca = null;
    target.distract = null;
    target.nameAndphone = null;
    target.edit_content = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewHaveAddress.setOnClickListener(null);
    viewHaveAddress = null;
    viewNoData.setOnClickListener(null);
    viewNoData = null;
    viewZq.setOnClickListener(null);
    viewZq = null;
    viewYj.setOnClickListener(null);
    viewYj = null;
    viewJian.setOnClickListener(null);
    viewJian = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
