/*
 * Shows a paged, pull-to-refresh list of sports articles and opens a tapped article in
 * WebActivity. initView attaches a SportsAdapter over the shared sportsList and installs refresh
 * and load-more handlers, which set page and isRefresh before calling loadSports. loadSports posts
 * the page as JSON, reads the response by hand into SportsEntity items appended to sportsList, and
 * in each callback branch stops the pull indicators and shows view 0. When a load-more returns
 * nothing or fails, page is stepped back, so the next attempt asks for the same page again.
 */
package com.veltatec.zouyunjiazu.ui.activity;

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
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.RetrofitClient;
import com.veltatec.zouyunjiazu.entity.PageBody;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.SportsEntity;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SportsActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SportsAdapter adapter;
    /**
     * The item click handler reads titles and ids from this list by position, so it must stay in
     * step with what the adapter shows.
     */
    private List<SportsEntity> sportsList = new ArrayList<>();

    /**
     * Page number sent to the server, starting at 1: refresh resets it to 1 and each load-more
     * adds 1 before the request, so two load-mores request page 3 with pageSize 10.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.pullRefresh)
    PullToBothLayout pullToBothLayout;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; it decides whether
     * loadSports clears the list and whether rollBackPage may step the page back.
     */
    private boolean isRefresh = true;

    @Override
    public int intiLayout() {
        return R.layout.activity_sports;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void initData() {
        // On this first load isRefresh is true, so loadSports calls adapter.notifyDataSetChanged
        // and the adapter from initView must already exist.
        loadSports();
    }

    @Override
    public void initView() {
        // View 1 stays up until the first response, after which every callback branch switches to
        // view 0.
        pullToBothLayout.showView(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if (adapter == null) {
            adapter = new SportsAdapter(this, sportsList);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Change animations are turned off so that notifyDataSetChanged redraws rows without the
        // change cross-fade.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        pullToBothLayout.setRefreshListener(new RefreshListener() {
            @Override
            public void loadMore() {
                isRefresh = false;
                // page is raised before the request; rollBackPage undoes this if that page comes
                // back empty or fails.
                page++;
                loadSports();
            }

            @Override
            public void refresh() {
                isRefresh = true;
                page = 1;
                loadSports();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL is base_url plus the article path and id, so an id of 42 gives base_url
                // followed by "shareVideo/articleDetail.html?id=42"; the item title becomes the
                // screen title.
                startActivity(new Intent(SportsActivity.this, WebActivity.class)
                        .putExtra("url",getString(R.string.base_url)+"shareVideo/articleDetail.html?id="+sportsList.get(position).getArticleId())
                        .putExtra("title",sportsList.get(position).getTitle()));
            }
        });
    }

    @Override
    public void setTitleBarColor() {
        new TitleBuilder(this).setTitleText("运动健康").setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    private void finishLoading() {
        pullToBothLayout.finishLoadMore();
        pullToBothLayout.finishRefresh();
    }

    private void rollBackPage() {
        // Only a load-more is rolled back, and never below page 1: load-more moves page from 2 to
        // 3, the server returns an empty list, and page goes back to 2.
        if (!isRefresh && page > 1) {
            page--;
        }
    }

    private void loadSports() {
        PageBody pageBody = new PageBody();
        PageBody.Bean bean = new PageBody.Bean();
        // On refresh the list is emptied before any response arrives, so the returned first page
        // replaces the old items rather than being appended to them.
        if (isRefresh) {
            bean.setPage(page);
            bean.setPageSize(pageSize);
            pageBody.setPagingInfo(bean);
            sportsList.clear();
            adapter.notifyDataSetChanged();
        } else {
            bean.setPage(page);
            bean.setPageSize(pageSize);
            pageBody.setPagingInfo(bean);
        }
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, JSON.toJSONString(pageBody));
        RetrofitClient.getApiService().getSportsContent(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // The typed body is turned back into a fastjson JSONObject so that fields can
                    // be read by name; a null body or a missing status, data or dataList makes a
                    // later call throw and lands in the catch block.
                    JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    JSONObject statusObj = object.getJSONObject("status");
                    String status = statusObj.getString("statusCode");
                    // Only statusCode "000000" leads to parsing; any other code is handled like an
                    // empty page.
                    if ("000000".equals(status)) {
                        JSONObject dataObj = object.getJSONObject("data");
                        JSONArray listArray = dataObj.getJSONArray("dataList");
                        if (listArray.size() > 0) {
                            for (int i = 0; i < listArray.size(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                SportsEntity entity = new SportsEntity();
                                entity.setTitle(obj.getString("title"));
                                entity.setArticleId(obj.getInteger("id"));
                                String resType = obj.getString("standby1");
                                List<String> images = new ArrayList<>();
                                // standby1 picks the preview images. "1" and "3" take one picture,
                                // "2" takes three, and any other value gives an empty list. A
                                // missing standby1 also gives an empty list.
                                switch (resType == null ? "" : resType) {
                                    case "1":
                                        images.add(obj.getString("picture1"));
                                        break;
                                    case "2":
                                        images.add(obj.getString("picture1"));
                                        images.add(obj.getString("picture2"));
                                        images.add(obj.getString("picture3"));
                                        break;
                                    case "3":
                                        images.add(obj.getString("picture1"));
                                        break;
                                }
                                entity.setPreviewImg(images);
                                entity.setStandby1(resType);
                                // The time line joins the formatted makeDate, the makeTime text
                                // and a fixed label, separated by two spaces each.
                                entity.setTime(DateUtils.getLongToString(obj.getLong("makeDate")) + "  " + obj.getString("makeTime") + "  乐享");
                                sportsList.add(entity);
                            }
                            finishLoading();
                            pullToBothLayout.showView(0);
                            // The adapter is notified once per response, after the whole page has
                            // been appended.
                            adapter.notifyDataSetChanged();
                        } else {
                            rollBackPage();
                            finishLoading();
                            pullToBothLayout.showView(0);

                        }
                    } else {
                        rollBackPage();
                        finishLoading();
                        pullToBothLayout.showView(0);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    rollBackPage();
                    // The catch path also notifies the adapter, because items appended before the
                    // failure are already in sportsList.
                    adapter.notifyDataSetChanged();
                    finishLoading();
                    pullToBothLayout.showView(0);

                }
            }

            @Override
            protected void onError(Throwable e) {
                // A failed call gets the same cleanup as an empty page and leaves the list
                // untouched.
                rollBackPage();
                finishLoading();
                pullToBothLayout.showView(0);
            }
        });
    }
}
