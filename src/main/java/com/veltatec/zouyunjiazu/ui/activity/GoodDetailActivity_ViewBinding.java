/*
 * Connects GoodDetailActivity to its layout: the constructor looks up each required view in the
 * source view, stores it in the activity's matching field, and gives seven clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this once, nulling the
 * activity's view fields and removing each click listener; a second call throws
 * IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.veltatec.zouyunjiazu.R;

public class GoodDetailActivity_ViewBinding<T extends GoodDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View buyNowView;

  private View addCatView;

  private View kefuView;

  private View collectView;

  private View catView;

  private View addAddressView;

  private View shareView;

  @UiThread
  public GoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type, so a layout change surfaces at binding time.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'mXBanner'", XBanner.class);
    target.llPot = Utils.findRequiredViewAsType(source, R.id.ll_pot, "field 'llPot'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.webView, "field 'web'", WebView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_zyz = Utils.findRequiredViewAsType(source, R.id.tv_zyz, "field 'tv_zyz'", TextView.class);
    target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tv_catNum = Utils.findRequiredViewAsType(source, R.id.tv_catNum, "field 'tv_catNum'", TextView.class);
    // All seven handlers route to the same onViewClicked, which switches on the view id; a new
    // button needs both a binding here and a case there.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    buyNowView = view;
    // This listener's own debouncing sits in front of the isFastClick check inside onViewClicked,
    // so a tap passes both before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCat, "method 'onViewClicked'");
    addCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cat, "method 'onViewClicked'");
    catView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addAddress, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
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
    // target is cleared before the fields, so a repeated unbind reaches the exception instead of
    // clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXBanner = null;
    target.llPot = null;
    target.web = null;
    target.ll_title = null;
    target.tvGoodName = null;
    target.tvMoney = null;
    target.tv_zyz = null;
    target.tv_xiaoliang = null;
    target.address = null;
    target.iv_collect = null;
    target.tv_catNum = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    addCatView.setOnClickListener(null);
    addCatView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    catView.setOnClickListener(null);
    catView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
