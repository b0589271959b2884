/*
 * Binds the four view fields of StepMineActivity to views found by id in a given root, and clears
 * them again on unbind. The constructor fills each field with a required view of the expected
 * type; unbind sets them back to null and may run only once.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.zouyunjiazu.R;

public class StepMineActivity_ViewBinding<T extends StepMineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StepMineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
    target.pullToBothLayout = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullToBothLayout'", PullToBothLayout.class);
    target.recyRanks = Utils.findRequiredViewAsType(source, R.id.recycler_ranks, "field 'recyRanks'", RecyclerView.class);
    target.tv_today_step = Utils.findRequiredViewAsType(source, R.id.tv_today_step, "field 'tv_today_step'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineChart = null;
    target.pullToBothLayout = null;
    target.recyRanks = null;
    target.tv_today_step = null;

    this.target = null;
  }
}
