/*
 * Binds JoinTeamInfoActivity's view fields and its click handler to the views of a given layout,
 * and undoes that in unbind. The constructor fills seven view fields by id and attaches a
 * debouncing listener to six clickable views, all forwarding to onViewClicked. Each clickable view
 * is also kept in its own field so unbind can remove its listener. unbind nulls the activity's
 * fields and those views, then clears target.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.zouyunjiazu.R;

public class JoinTeamInfoActivity_ViewBinding<T extends JoinTeamInfoActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view field here keeps a clickable view only so unbind can detach its listener. rel_club,
   * rel_team, rel_referrers and tv_xieyi have no matching activity field.
   */
  private View viewIvXieyi;

  private View viewRelClub;

  private View viewRelTeam;

  private View viewRelReferrers;

  private View viewTvXieyi;

  private View viewTvPay;

  @UiThread
  public JoinTeamInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or has another view type, instead of leaving the field null.
    target.tv_club = Utils.findRequiredViewAsType(source, R.id.tv_club, "field 'tv_club'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_referrers = Utils.findRequiredViewAsType(source, R.id.tv_referrers, "field 'tv_referrers'", TextView.class);
    target.edit_card = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'edit_card'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'iv_xieyi' and method 'onViewClicked'");
    target.iv_xieyi = Utils.castView(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    viewIvXieyi = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has passed on. That
    // check runs before onViewClicked's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four ids are click targets only, so each gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.rel_club, "method 'onViewClicked'");
    viewRelClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_team, "method 'onViewClicked'");
    viewRelTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_referrers, "method 'onViewClicked'");
    viewRelReferrers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    viewTvXieyi = view;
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
    // A second call finds target null and fails here instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_club = null;
    target.tv_team = null;
    target.tv_referrers = null;
    target.edit_card = null;
    target.edit_name = null;
    target.iv_xieyi = null;
    target.tvPay = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewIvXieyi.setOnClickListener(null);
    viewIvXieyi = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewRelClub.setOnClickListener(null);
    viewRelClub = null;
    viewRelTeam.setOnClickListener(null);
    viewRelTeam = null;
    viewRelReferrers.setOnClickListener(null);
    viewRelReferrers = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;

    this.target = null;
  }
}
