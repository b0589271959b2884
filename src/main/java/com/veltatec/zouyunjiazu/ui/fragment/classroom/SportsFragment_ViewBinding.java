/*
 * Binds SportsFragment's recyclerView and pullToBothLayout fields to the views with the matching
 * ids under the given root. Each lookup throws when the view is absent or of another type. unbind
 * clears both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.veltatec.zouyunjiazu.ui.fragment.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.zouyunjiazu.R;

public class SportsFragment_ViewBinding<T extends SportsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SportsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToBothLayout = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullToBothLayout'", PullToBothLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.pullToBothLayout = null;

    this.target = null;
  }
}
