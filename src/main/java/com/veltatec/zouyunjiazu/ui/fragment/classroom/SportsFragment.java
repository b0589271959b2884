/*
 * Shows a paged article list fetched from the server, with pull-to-refresh and load-more. The
 * RefreshListener set in initView adjusts page and refreshing, then calls loadSports. loadSports
 * posts the paging info as JSON and, on success, turns each returned row into a SportsEntity
 * appended to sportsList, the list the adapter was built with. Every completion path ends both
 * pull gestures and switches the layout to view 0. A failed load-more also undoes its page
 * increment. Tapping a row opens WebActivity on that article's detail page.
 */
package com.veltatec.zouyunjiazu.ui.fragment.classroom;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.putorefresh.RefreshListener;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.SportsAdapter;
import com.veltatec.zouyunjiazu.base.LazyLoadBaseFragment;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.RetrofitClient;
import com.veltatec.zouyunjiazu.entity.PageBody;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.SportsEntity;
import com.veltatec.zouyunjiazu.ui.activity.WebActivity;
import com.veltatec.zouyunjiazu.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SportsFragment extends LazyLoadBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pullRefresh)
    PullToBothLayout pullToBothLayout;
    private SportsAdapter sportsAdapter;
    private List<SportsEntity> sportsList = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. loadMore raises it before the request, and
     * the failure paths lower it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Starts true, so the first fetch from lazyLoad behaves as a refresh: page 1 and an emptied
     * list.
     */
    private boolean refreshing = true;


    /**
     * Sends one request with the current page and refreshing values, so callers set those before
     * calling.
     */
    private void loadSports() {
        PageBody pageBody = new PageBody();
        PageBody.Bean bean = new PageBody.Bean();
        // Both branches send the same page and pageSize. Only a refresh also empties the list
        // first, so load-more results are appended after the existing rows.
        if (refreshing) {
            bean.setPage(page);
            bean.setPageSize(pageSize);
            pageBody.setPagingInfo(bean);
            // 下拉刷新数据
            sportsList.clear();
            // Notified straight away, so the adapter no longer shows the cleared rows while the
            // request is pending.
            sportsAdapter.notifyDataSetChanged();
        } else {
            bean.setPage(page);
            bean.setPageSize(pageSize);
            pageBody.setPagingInfo(bean);
        }
        // The body is the PageBody serialized by fastjson and sent with a JSON UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(pageBody));
        Call<SportsCallBackEntity> call = RetrofitClient.getApiService().getSportsContent(requestBody);
        call.enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // A missing body, status or data key makes a dereference throw a
                    // NullPointerException, which the catch below handles like a rejected reply.
                    JSONObject responseObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // Only statusCode "000000" adds rows; any other code ends the refresh and, for
                    // load-more, steps the page back.
                    if ("000000".equals(responseObject.getJSONObject("status").getString("statusCode"))) {
                        JSONArray jsonArray = responseObject.getJSONObject("data").getJSONArray("dataList");
                        // An empty dataList is not treated as an error: nothing is appended, and
                        // page stays at the value that was requested.
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SportsEntity entity = new SportsEntity();
                                entity.setTitle(jsonObject.getString("title"));
                                entity.setArticleId(jsonObject.getInteger("id"));
                                String standby1 = jsonObject.getString("standby1");
                                List<String> imageList = new ArrayList<>();
                                // standby1 sets how many preview images a row gets. "1" and "3"
                                // take picture1, "2" takes picture1 to picture3, and any other
                                // value, null included, gets none.
                                switch (standby1 == null ? "" : standby1) {
                                    case "1":
                                        imageList.add(jsonObject.getString("picture1"));
                                        break;
                                    case "2":
                                        imageList.add(jsonObject.getString("picture1"));
                                        imageList.add(jsonObject.getString("picture2"));
                                        imageList.add(jsonObject.getString("picture3"));
                                        break;
                                    case "3":
                                        imageList.add(jsonObject.getString("picture1"));
                                        break;
                                    default:
                                        break;
                                }
                                entity.setPreviewImg(imageList);
                                entity.setStandby1(standby1);
                                // The time label joins the formatted makeDate, then makeTime, then
                                // a fixed suffix, with two spaces between each part.
                                entity.setTime(DateUtils.getLongToString(jsonObject.getLong("makeDate")) + "  " + jsonObject.getString("makeTime") + "  示例社区");
                                sportsList.add(entity);
                            }
                            // Gestures end only after all rows are added, and one notify covers
                            // the whole page.
                            finishRefreshing();
                            pullToBothLayout.showView(0);
                            sportsAdapter.notifyDataSetChanged();

                        } else {
                            finishRefreshing();
                            pullToBothLayout.showView(0);
                        }
                    } else {
                        // Undoes the increment from loadMore, so the next load-more asks for the
                        // same page. For example, page 2 becomes 3 on load-more, a rejected reply
                        // brings it back to 2, and the retry requests 3 again. A refresh has
                        // already set page to 1, so nothing is undone.
                        if (!refreshing) {
                            page--;
                        }
                        finishRefreshing();
                        pullToBothLayout.showView(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!refreshing) {
                        page--;
                    }
                    finishRefreshing();
                    pullToBothLayout.showView(0);
                    sportsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                if (!refreshing) {
                    page--;
                }
                finishRefreshing();
                pullToBothLayout.showView(0);

            }
        });

    }

    /**
     * Ends both gestures because callers do not check whether a refresh or a load-more started the
     * request.
     */
    private void finishRefreshing() {
        pullToBothLayout.finishLoadMore();
        pullToBothLayout.finishRefresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadSports();
    }

    @Override
    protected void initView(View view) {
        // Starts on view 1, and every completion path of loadSports switches the layout to view 0.
        pullToBothLayout.showView(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Reused when it already exists, so it stays bound to the same sportsList field.
        if (sportsAdapter == null) {
            sportsAdapter = new SportsAdapter(getActivity(), sportsList);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(sportsAdapter);

        pullToBothLayout.setRefreshListener(new RefreshListener() {
            @Override
            public void loadMore() {
                // Load-more advances to the next page without clearing the list. If the request
                // fails, loadSports lowers page again.
                refreshing = false;
                page++;
                loadSports();
            }

            @Override
            public void refresh() {
                // Refresh returns to page 1, and loadSports clears the list before sending.
                refreshing = true;
                page = 1;
                loadSports();
            }
        });

        sportsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The url is the base_url string resource followed by the article detail path and
                // the row's id; for id 42 it ends in ?id=42. The row title goes along as the title
                // extra. position indexes sportsList directly, the list the adapter was built
                // with.
                startActivity(new Intent(getActivity(),WebActivity.class).putExtra("url",getString(R.string.base_url)+"shareVideo/articleDetail.html?id="+sportsList.get(position).getArticleId())
                .putExtra("title",sportsList.get(position).getTitle()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_sports;
    }
}
