/*
 * Shows the user's own step data as a seven-day line chart and a paged ranking list with
 * pull-to-refresh and load-more. initData opens one loading dialog and starts two separate
 * requests, loadMineSteps for the chart and loadStepList for the ranking. Both callbacks dismiss
 * that same shared dialog and end any pull gesture through applyStatusBar. The ranking shares
 * page, refreshing and ranks with the refresh listener: refresh goes back to page 1 and clears the
 * list, while load-more moves to the next page and appends. A failed load-more moves the page
 * back, and today's count on the text view comes only from the launching intent.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.putorefresh.RefreshListener;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.StepsRanksAdapter;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.PageBody;
import com.veltatec.zouyunjiazu.entity.RanksEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.StepsUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class StepMineActivity extends BaseActivity {
    @BindView(R.id.linechart)
    LineChart lineChart;
    @BindView(R.id.pullRefresh)
    PullToBothLayout pullToBothLayout;
    @BindView(R.id.recycler_ranks)
    RecyclerView recyRanks;
    @BindView(R.id.tv_today_step)
    TextView tv_today_step;
    /**
     * Current ranking page, starting at 1. Load-more raises it before the request, and the
     * callbacks lower it again when that request fails, so the next load-more retries the same
     * page.
     */
    private int page = 1;
    private int pageSize = 10;
    private StepsRanksAdapter adapter;
    private List<RanksEntity> ranks = new ArrayList<>();
    /**
     * True for the first load or a pull-down refresh and false for load-more. loadStepList reads
     * it to decide whether to clear ranks, and its callbacks read it to decide whether to undo the
     * page increment.
     */
    private boolean refreshing = true;
    /**
     * The chart's seven day keys, oldest first. stepsByDate maps each key to that day's count and
     * falls back to 0.
     */
    private List<String> dates = new ArrayList<>();
    private Map<String, Integer> stepsByDate = new HashMap<>();
    /**
     * Created in initData and dismissed by both request callbacks, whichever returns first.
     */
    private Dialog loadingDialog;


    @Override
    public void initData() {
        // The dialog must exist before the requests start, because every callback path dismisses
        // it.
        loadingDialog = new DialogHelper(R.layout.load, this).showLoad("");
        loadMineSteps();
        loadStepList();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without a "steps" extra the text view keeps its layout text.
        if (intent.hasExtra("steps")) {
            tv_today_step.setText("今日步数：" + intent.getIntExtra("steps", 0));
        }
        // Creates the adapter over ranks; the list callbacks later only notify it.
        setupRecyclerView();
    }

    @Override
    public void setListen() {
        //下拉刷新
        pullToBothLayout.setRefreshListener(new RefreshListener() {
            @Override
            public void loadMore() {
                // Keeps the loaded rows and asks for the next page. The page moves forward here
                // and moves back in loadStepList's callbacks if the request fails.
                refreshing = false;
                page += 1;
                loadStepList();
            }

            @Override
            public void refresh() {
                // Restarts from page 1; loadStepList clears the old rows before it sends.
                refreshing = true;
                page = 1;
                loadStepList();
            }
        });

    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("我的主页").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    // 结束刷新和加载更多
    private void applyStatusBar() {
        // Both are finished because one callback serves both a refresh and a load-more, and the
        // layout may be in either state.
        pullToBothLayout.finishLoadMore();
        pullToBothLayout.finishRefresh();
    }


    private void loadMineSteps() {
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        // The body carries only the value stored under "token", turned into a string.
        body.setToken(SPUtils.get(App.getContext(), "token", "") + "");
        bodyEntity.setRequestBody(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(bodyEntity));
        ApiClient.getInstance().getMineSteps(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> json) {
                try {
                    loadingDialog.dismiss();
                    applyStatusBar();

                    // Converts the response into a generic JSONObject so status and data can be
                    // read by name. A null body or a missing status throws and lands in the catch
                    // below.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(json.body().getResponseBody());
                    String statusCode = jsonObject.getJSONObject("status").getString("statusCode");

                    // Only the matching status code fills the chart; any other code leaves the
                    // chart unset.
                    if ("000000".equals(statusCode)) {

                        // Today uses the yyyy-MM-dd form. The six earlier keys must use the same
                        // form, because they are matched to the server's stepTime by string
                        // equality and later split on '-' for labels.
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                        dates.add(StepsUtils.beforeAfterDate(-6));
                        dates.add(StepsUtils.beforeAfterDate(-5));
                        dates.add(StepsUtils.beforeAfterDate(-4));
                        dates.add(StepsUtils.beforeAfterDate(-3));
                        dates.add(StepsUtils.beforeAfterDate(-2));
                        dates.add(StepsUtils.beforeAfterDate(-1));
                        dates.add(today);
                        // Every day starts at 0, so days the server leaves out still plot as zero.
                        for (int i = 0; i < dates.size(); i++) {
                            stepsByDate.put(dates.get(i), 0);
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            // The whole data array is scanned for each day, so when two entries
                            // share a stepTime the later one wins. For example, 500 then 800 for
                            // the same day leaves 800.
                            for (int i = 0; i < dates.size(); i++) {
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    JSONObject object = jsonArray.getJSONObject(j);
                                    if (dates.get(i).equals(object.getString("stepTime"))) {
                                        stepsByDate.put(dates.get(i), object.getInteger("step"));
                                    }
                                }
                            }
                        }
                        // 第一个标签显示完整日期，其余只显示日
                        String[] days = {
                                dates.get(0), dates.get(1).split("-")[2],
                                dates.get(2).split("-")[2],
                                dates.get(3).split("-")[2],
                                dates.get(4).split("-")[2],
                                dates.get(5).split("-")[2],
                                dates.get(6).split("-")[2]
                        };
                        // Each count becomes a string for setupChart. A day whose step field was
                        // null becomes "null", which Float.parseFloat rejects, and the catch below
                        // then leaves the chart unfilled.
                        String[] steps = {
                                stepsByDate.get(dates.get(0)) + "",
                                stepsByDate.get(dates.get(1)) + "",
                                stepsByDate.get(dates.get(2)) + "",
                                stepsByDate.get(dates.get(3)) + "",
                                stepsByDate.get(dates.get(4)) + "",
                                stepsByDate.get(dates.get(5)) + "",
                                stepsByDate.get(dates.get(6)) + "",
                        };
                        setupChart(days, steps, lineChart);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // applyStatusBar and the first dismiss already ran at the top of the try
                    // unless they were what failed.
                    loadingDialog.dismiss();
                }
            }

            @Override
            protected void onError(Throwable ex) {
                // A network failure ends the pull state and the dialog but leaves the chart empty.
                applyStatusBar();
                loadingDialog.dismiss();
            }
        });
    }


    // 全部排行
    private void loadStepList() {
        PageBody pageBody = new PageBody();
        PageBody.Bean bean = new PageBody.Bean();

        // The paging info is the same in both branches; they differ only in whether the current
        // rows are cleared.
        if (refreshing) {
            bean.setPage(page);
            bean.setPageSize(pageSize);
            pageBody.setPagingInfo(bean);
            // Clearing before the request empties the list at once on refresh. The null check
            // covers a call made before setupRecyclerView has created the adapter.
            ranks.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            bean.setPage(page);
            bean.setPageSize(pageSize);
            pageBody.setPagingInfo(bean);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(pageBody));
        ApiClient.getInstance().getStepList(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> json) {
                try {
                    applyStatusBar();
                    loadingDialog.dismiss();
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(json.body().getResponseBody());
                    String statusCode = jsonObject.getJSONObject("status").getString("statusCode");
                    // A success code with an empty data array adds nothing and keeps the advanced
                    // page. Any other code undoes a load-more's increment.
                    if ("000000".equals(statusCode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                RanksEntity ranksEntity = new RanksEntity();
                                ranksEntity.setName(object.getString("userName"));
                                // 名次按已加载的条数连续编号
                                ranksEntity.setRanks(ranks.size() + 1);
                                // The count is concatenated into text, so a missing step shows as
                                // "null".
                                ranksEntity.setSteps(object.getInteger("step") + "");
                                // Every row uses the same local placeholder image.
                                ranksEntity.setUrl(R.drawable.people);
                                ranks.add(ranksEntity);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (!refreshing) page -= 1;

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Parse failures also undo a load-more's increment; the pull state and the
                    // dialog were already closed at the top of the try.
                    if (!refreshing) page -= 1;
                }
            }

            @Override
            protected void onError(Throwable ex) {
                // The page rolls back only for load-more; a refresh stays on page 1.
                if (!refreshing) page -= 1;
                applyStatusBar();
                loadingDialog.dismiss();
            }
        });
    }


    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is created only once over the shared ranks list, so later
        // notifyDataSetChanged calls show whatever loadStepList adds or clears.
        if (adapter == null) adapter = new StepsRanksAdapter(this, ranks);

        recyRanks.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not pass nested scroll events to its
        // parent.
        recyRanks.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = recyRanks.getItemAnimator();
        // Change animations are off, so full-list notifies redraw rows without the change
        // animation.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyRanks.setLayoutManager(linearLayoutManager);
        recyRanks.setAdapter(adapter);
    }

    //x轴上的日期
    private void setupChart(String[] datas, String[] values, LineChart lineChart) {
        // Copied into a final local so the anonymous formatter can capture it.
        final String[] labels = datas;
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //放大和缩小的步长
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The chart asks for labels at float x positions. The cast truncates, and the
                // modulo wraps any position past the end; for example, 8 with 7 labels shows
                // labels[1].
                return labels[(int) value % labels.length];
            }
        });

        xAxis.setAxisLineWidth(0f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        // One label per day.
        xAxis.setLabelCount(labels.length);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setGridColor(Color.parseColor("#E2E2E2"));
        //辅助线虚实线
        xAxis.enableGridDashedLine(10, 10, 0);

        //获取左边的y轴
        YAxis yaxis_left = lineChart.getAxisLeft();
        AxisBase yaxis_right = lineChart.getAxisRight();
        //y轴辅助线虚实线
        yaxis_left.setDrawAxisLine(false);
        yaxis_right.setDrawAxisLine(false);
        yaxis_left.enableGridDashedLine(10, 10, 0);
        yaxis_right.enableGridDashedLine(10, 10, 0);
        yaxis_right.setGridColor(Color.parseColor("#E2E2E2"));
        yaxis_left.setGridColor(Color.parseColor("#E2E2E2"));

        // The Y axis is pinned to start at 0.
        yaxis_left.setAxisMinimum(0f);
        yaxis_left.setDrawLimitLinesBehindData(true);
        //这个是具体的文字，格式如下
        yaxis_left.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels show whole numbers only; 1234.6 truncates to "1234".
                return String.valueOf((int) value);
            }
        });
        //设置位置是在外部或者内部
        yaxis_left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置坐标轴字体颜色
        yaxis_left.setTextColor(Color.parseColor("#999999"));

        //设置y轴的分割线

        yaxis_left.setGranularity(200f);

        // This color overrides the grey set just above, so the left-axis labels are drawn in
        // white.
        yaxis_left.setTextColor(Color.parseColor("#ffffff"));

        yaxis_left.setSpaceBottom(10F);

        //设置Y轴个数
        yaxis_left.setLabelCount(6);

        // An empty LineData is installed first because setChartData adds its data set only when
        // the chart already holds data.
        lineChart.setData(new LineData());
        //调用给折线图赋值的方法
        setChartData(values, lineChart);

    }

    /**
     * Turns each string into an Entry whose x is its index, so the points 0 to 6 line up with the
     * label indices used by the x-axis formatter.
     */
    private void setChartData(String[] datas, LineChart lineChart) {
        List<Entry> entries = new ArrayList<>();
        int index = 0;
        for (String data : datas) {
            entries.add(new Entry(index++, Float.parseFloat(data)));
        }

        // Without data already on the chart, no line is added, but the styling below still runs.
        LineData data = (LineData) lineChart.getData();
        if (data != null) {
            LineDataSet entryOfDate = new LineDataSet(entries, null);
            entryOfDate.setLineWidth(1.5f);
            entryOfDate.setCircleRadius(3.5f);
            entryOfDate.setColor(Color.parseColor("#3F7FCD"));
            entryOfDate.setDrawCircleHole(false);

            entryOfDate.setHighlightLineWidth(1.5f);
            entryOfDate.setValueTextSize(10f);
            entryOfDate.setDrawValues(false);
            entryOfDate.setDrawCircles(true);
            entryOfDate.setDrawCircleHole(true);
            entryOfDate.setCircleColor(Color.parseColor("#4081D6"));

            entryOfDate.setCircleColorHole(Color.parseColor("#ffffff"));
            entryOfDate.setDrawFilled(true);
            entryOfDate.setFillDrawable(getResources().getDrawable(R.drawable.chat_bg_shape));
            data.addDataSet(entryOfDate);
            data.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            // The visible range is capped at the number of points, so all days fit on screen at
            // once.
            lineChart.setVisibleXRangeMaximum(datas.length);
            lineChart.invalidate();
        }

        // Legend and right axis are hidden, leaving one line with the left axis only.
        lineChart.getLegend().setEnabled(false);

        //设置图表右边的y轴禁用
        lineChart.getAxisRight().setEnabled(false);

        Description description = new Description();
        description.setText("");
        lineChart.setDescription(null);

        lineChart.setNoDataText("正在加载中，请稍后");
        //设置边框
        lineChart.setDrawBorders(false);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(Color.parseColor("#999999"));

        //禁止触摸
        lineChart.setTouchEnabled(false);
        // Dragging and both zoom gestures are also off, so the chart is display only.
        lineChart.setDragEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        //双击缩放
        lineChart.setDoubleTapToZoomEnabled(false);
    }


    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_step;
    }

}
