/*
 * Attaches a BindActivity to its layout. The constructor looks up ed_phone, ed_code, tv_send and
 * iv_xieyi into the activity's fields. It sends clicks on tv_send, iv_xieyi, tv_xieyi and tv_zc to
 * target.onViewClicked and keeps each clicked view so that unbind can detach it. tv_xieyi and
 * tv_zc are kept only for their listeners and have no field in the activity.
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

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  protected T target;

  private View viewTvSend;

  private View viewIvXieyi;

  private View viewTvXieyi;

  private View viewTvZc;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tv_send is looked up once and serves both as the tvSend field and as a click source.
    // castView requires it to be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_xieyi is handled the same way: one lookup fills the iv_xieyi field, cast to ImageView,
    // and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'iv_xieyi' and method 'onViewClicked'");
    target.iv_xieyi = Utils.castView(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    viewIvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
    viewTvZc = view;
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
    // Nulls the four view fields and removes all four listeners. Calling it again after target has
    // been cleared throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.edCode = null;
    target.tvSend = null;
    target.iv_xieyi = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIvXieyi.setOnClickListener(null);
    viewIvXieyi = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
    viewTvZc.setOnClickListener(null);
    viewTvZc = null;

    this.target = null;
  }
}
