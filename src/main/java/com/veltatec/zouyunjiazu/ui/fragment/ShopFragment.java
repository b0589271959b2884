/*
 * Shows a shop screen with a banner carousel on top and a two-column staggered grid of goods
 * below, both filled from network calls that run the first time the fragment is shown after being
 * hidden. The banner response fills banners, which bindBanners turns into image entries and
 * indicator dots. The goods response fills goods, which the adapter shows and the item click reads
 * by position. onViewCreated must run first: it registers for count events and builds the banner,
 * grid and listeners that the fetch callbacks later update. Pull-to-refresh reloads only the
 * goods.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.RMGoodsAdapter;
import com.veltatec.zouyunjiazu.base.BaseFragment;
import com.veltatec.zouyunjiazu.customprovider.GridItemDecoration;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.BeanXBanner;
import com.veltatec.zouyunjiazu.entity.CatNumEntity;
import com.veltatec.zouyunjiazu.entity.HomeBannerEntity;
import com.veltatec.zouyunjiazu.entity.RMGoodsEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.ui.activity.CatActivity;
import com.veltatec.zouyunjiazu.ui.activity.GoodDetailActivity;
import com.veltatec.zouyunjiazu.ui.activity.SearchActivity;
import com.veltatec.zouyunjiazu.ui.activity.WebActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商城界面
 */

public class ShopFragment extends BaseFragment {
    /**
     * Text set from the count carried by each CatNumEntity event received in Event.
     */
    @BindView(R.id.tv_catNum)
    TextView tv_catNum;
    /**
     * Empty view that onViewCreated sizes to the status bar height, so the content below it starts
     * under the status bar.
     */
    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.xBanner)
    XBanner mXBanner;
    @BindView(R.id.ll_pot)
    LinearLayout llPot;
    /**
     * Loading overlay that fetchGoods shows when it starts and hides again when the request
     * succeeds, fails or throws while parsing.
     */
    @BindView(R.id.ll_load)
    View llLoad;

    /**
     * Created in initRecyclerView over the goods list itself, so fetchGoods can clear and refill
     * goods and then notify, without building a new adapter.
     */
    private RMGoodsAdapter adapter;
    /**
     * Indicator dots, one per banner image, rebuilt by addPotViews; it is assigned only when a
     * banner response holds more than one image.
     */
    private List<View> potViews;
    /**
     * Makes onHiddenChanged start the first loads only on the first time the fragment is shown;
     * later shows do nothing.
     */
    private boolean firstLoad = true;
    /**
     * Shared by the adapter and the item click handler, so a grid position indexes straight into
     * this list.
     */
    private List<RMGoodsEntity> goods = new ArrayList<>();
    /**
     * Filled by fetchBanners; the banner click handler reads the jump URL and title by page
     * position, which lines up because bindBanners builds the images in the same order.
     */
    private List<HomeBannerEntity> banners = new ArrayList<>();
    /**
     * Sales values given to goods by their index in the response, wrapping around when there are
     * more goods than entries; with 22 entries, the item at index 22 gets 1231 again.
     */
    private int[] salesCounts = {1231, 1126, 1562, 1371, 1521, 1789, 1457, 1385, 2116, 1745, 1985, 2352, 1254, 1121, 1852, 1954, 1352,
            2457, 1679, 1523, 1675, 1245};

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // Opens the detail screen for the tapped item, passing its id as "goodsId" and the sales
        // number shown in the grid as "count".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("goodsId", goods.get(position).getGoodsId()).putExtra("count", goods.get(position).getSales()));
            }
        });

        // Pull-to-refresh requests only the goods again; every callback path of fetchGoods stops
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchGoods();
            }
        });
    }

    /**
     * Called on the main thread by EventBus for each CatNumEntity posted while registered, which
     * is from onViewCreated until onDestroy; joining the count with an empty string turns it into
     * text whatever the getter's type.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CatNumEntity entity) {
        tv_catNum.setText("" + entity.getCatNum());
    }

    /**
     * Ends the EventBus registration made in onViewCreated, so no event reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onHiddenChanged runs only when the hidden state changes, so the first loads start when the
     * fragment is shown after being hidden; both fetches reach bound views, so the view must
     * already exist.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && firstLoad) {
            firstLoad = false;
            fetchBanners();
            fetchGoods();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the reply to the CALL_PHONE request that callPhone sends with code 1: for each
        // permission it dials if granted or else shows a toast asking the user to turn it on in
        // settings. If the request was interrupted the arrays are empty and nothing happens.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone();
                } else {
                    ToastUtils.showToast(App.getContext(), "请手动在设置打开拨打电话权限~");
                }
            }
        }
    }

    @OnClick({R.id.iv_cat, R.id.rel_search, R.id.iv_call, R.id.ll_load})
    public void onViewClicked(View view) {
        // Drops the tap when ScreenUtil.isFastClick reports a rapid repeat.
        if (ScreenUtil.isFastClick()) {
            return;
        }

        // ll_load is wired to this method but has no case here, so a tap on the loading overlay
        // runs no action.
        switch (view.getId()) {
            case R.id.iv_cat:
                startActivity(new Intent(getActivity(), CatActivity.class));
                break;

            case R.id.rel_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.iv_call:
                callPhone();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets Event update tv_catNum, which is already bound at this point.
        EventBus.getDefault().register(this);

        //设置状态栏占位条的高度
        ViewGroup.LayoutParams params = statusBarPlace.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(params);

        // initListeners must come after initRecyclerView, because it attaches a listener to the
        // adapter that initRecyclerView creates.
        initBanner();
        initRecyclerView();
        initListeners();
    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        // Supplies the layout to BaseFragment; it is inflated with no parent, so the root's XML
        // layout params are not applied.
        return inflater.inflate(R.layout.fragment_shop, null);
    }

    /**
     * 添加指示点
     */
    private void addPotViews(List<BeanXBanner> banners) {
        // Starts a new list and empties the container on each call, so loading banners again does
        // not pile up dots.
        potViews = new ArrayList<>();
        potViews.clear();
        llPot.removeAllViews();

        // One params object is shared by every dot, and each dot gets the same 8dp right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < banners.size(); i++) {
            TextView potItem = new TextView(getActivity());
            params.setMargins(0, 0, ScreenUtil.dip2px(Objects.requireNonNull(getActivity()), 8), 0);

            // The first dot starts selected, to match the banner's first page.
            if (i == 0) {
                potItem.setBackgroundResource(R.drawable.xbanner_pot_select);
            } else {
                potItem.setBackgroundResource(R.drawable.xbanner_pot_normal);
            }

            potItem.setLayoutParams(params);
            potViews.add(potItem);
            llPot.addView(potItem);
        }
    }

    /**
     * 绑定Banner
     */
    private void bindBanners() {
        // Builds one image entry per loaded banner in the same order, which keeps page positions
        // aligned with the banners list.
        List<BeanXBanner> imgs = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            BeanXBanner imginfo = new BeanXBanner();
            imginfo.setImgUrl(banners.get(i).getImg());
            imgs.add(imginfo);
        }

        // Dots and autoplay are used only with two or more images; a single image gets neither.
        if (imgs.size() > 1) {
            addPotViews(imgs);
        }

        mXBanner.setAutoPlayAble(imgs.size() > 1 ? true : false);
        // Each page inflates layout_fresco_imageview, and loadBanner in initBanner casts that view
        // to SimpleDraweeView.
        mXBanner.setBannerData(R.layout.layout_fresco_imageview, imgs);
    }

    /**
     * 电话申请
     */
    private void callPhone() {
        // Dials at once if CALL_PHONE is already granted; otherwise it requests the permission
        // with code 1, and onRequestPermissionsResult dials after it is granted.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            dialPhone();
        }
    }

    /**
     * 获取Banner图
     */
    private void fetchBanners() {
        Call<SportsCallBackEntity> call = ApiClient.getInstance().getShopBanner();
        call.enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                // Drops the result once the fragment is no longer attached, because addPotViews
                // needs the activity to create dot views.
                if (getActivity() == null) {
                    return;
                }
                // Only a statusCode of "000000" with a non-empty data array changes anything; any
                // other status, or an empty array, keeps the current banners.
                JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                if ("000000".equals(object.getJSONObject("status").getString("statusCode"))) {
                    JSONArray bannerArr = object.getJSONArray("data");
                    if (bannerArr.size() > 0) {
                        // The list is cleared only after a non-empty response arrives, so a failed
                        // or empty load keeps the previous banners.
                        banners.clear();
                        for (int i = 0; i < bannerArr.size(); i++) {
                            JSONObject bannerObject = bannerArr.getJSONObject(i);
                            HomeBannerEntity entity = new HomeBannerEntity();
                            entity.setId(bannerObject.getInteger("id"));
                            entity.setImg(bannerObject.getString("imageUrl"));
                            entity.setImageJump(bannerObject.getString("imageJump"));
                            entity.setStandby1(bannerObject.getString("standby1"));
                            banners.add(entity);
                        }
                        //绑定Banner图
                        bindBanners();
                    }
                }
            }

            // Network errors leave the banners as they are.
            @Override
            protected void onError(Throwable t) {
            }
        });
    }


    /**
     * 获取RM商品
     */
    private void fetchGoods() {
        // Every callback path below hides this overlay again.
        llLoad.setVisibility(View.VISIBLE);

        RequestBodyEntity entity = new RequestBodyEntity();
        // Reads the stored "token" value, which is an empty string if none is stored, and wraps it
        // in a RequestBodyEntity for the request.
        String token = String.valueOf(SPUtils.get(App.getContext(), "token", ""));
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        entity.setRequestBody(body);

        // Turns the entity into a JSON string with fastjson and posts it as a UTF-8 JSON body.
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSONObject.toJSONString(entity));
        Call<SportsCallBackEntity> call = ApiClient.getInstance().getShopGoods(body1);
        call.enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                // Any exception while parsing, such as a missing status object, goes to the catch,
                // which still stops the spinner and hides the overlay.
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    llLoad.setVisibility(View.GONE);

                    JSONObject object = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(object.getJSONObject("status").getString("statusCode"))) {
                        JSONArray goodsArr = object.getJSONArray("data");
                        if (goodsArr.size() > 0) {
                            // Cleared only when the response holds at least one item, so an empty
                            // result keeps the goods already in the grid.
                            goods.clear();
                            for (int i = 0; i < goodsArr.size(); i++) {
                                JSONObject goodsObject = goodsArr.getJSONObject(i);
                                RMGoodsEntity entity = new RMGoodsEntity();
                                entity.setName(goodsObject.getString("goodsName"));
                                // The price is stored as text made from the double, so 59.0
                                // becomes "59.0".
                                entity.setMoney("" + goodsObject.getDouble("goodsMoney"));
                                entity.setUrl(goodsObject.getString("goodsPictureUrl1"));
                                entity.setDetail("包邮");
                                // Sales come from salesCounts by response index, not from the
                                // response itself.
                                entity.setSales(salesCounts[i % salesCounts.length]);
                                entity.setGoodsId(goodsObject.getInteger("goodsId"));
                                entity.setZyz(goodsObject.getInteger("goodsLuckValue"));
                                goods.add(entity);
                            }
                            // A single full refresh after the loop is enough, because the adapter
                            // reads this same goods list.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                    llLoad.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }

            // On a network failure the old goods stay; only the loading indicators end.
            @Override
            protected void onError(Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                llLoad.setVisibility(View.GONE);
            }
        });
    }

    private void initRecyclerView() {
        // The adapter holds the goods field itself, which fetchGoods refills in place.
        adapter = new RMGoodsAdapter(getActivity(), goods);
        recycler_view.setHasFixedSize(true);

        GridItemDecoration decoration = new GridItemDecoration.Builder(getActivity()).setHorizontalSpan(R.dimen.dp9)
                .setVerticalSpan(R.dimen.dp9)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false).build();
        recycler_view.setNestedScrollingEnabled(false);
        // Two vertical columns, separated by transparent 9dp gaps from the decoration.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(decoration);
        recycler_view.setAdapter(adapter);
    }


    private void initBanner() {
        // A tap opens a web page only when the banner has a non-empty imageJump, using standby1 as
        // its title; banners without one do nothing on tap.
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                String imageJump = banners.get(position).getImageJump();
                if (imageJump == null || "".equals(imageJump)) {
                    return;
                }

                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", banners.get(position).getImageJump()).putExtra("title", banners.get(position).getStandby1()));
            }
        });
        // Loads each page's image URL into the Fresco view that the page layout provides.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView imgView = (SimpleDraweeView) view;
                BeanXBanner bannerBean = (BeanXBanner) model;

                imgView.setImageURI(Uri.parse(bannerBean.getImgUrl()));
            }
        });
        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selects the dot at the current page and resets all the others, so exactly one
                // dot shows as selected.
                for (int i = 0; i < potViews.size(); i++) {
                    if (i == position) {
                        potViews.get(i).setBackgroundResource(R.drawable.xbanner_pot_select);
                    } else {
                        potViews.get(i).setBackgroundResource(R.drawable.xbanner_pot_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // ACTION_CALL places the call directly and needs CALL_PHONE, which is why every path here
        // passes through callPhone's permission check or its result.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4001234567");
        intent.setData(data);
        startActivity(intent);
    }
}
