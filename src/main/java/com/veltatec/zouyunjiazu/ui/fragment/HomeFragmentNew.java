/*
 * Shows the home screen: a banner carousel with dot indicators, item grids and a list filled from
 * server JSON, today's step count with distance and calories, and a luck value that steps can be
 * exchanged for. Step counts arrive from a bound StepService over Messenger: the fragment sends a
 * what=0 message carrying its reply Messenger, and the service answers with what=1 messages that
 * handleMessage turns into display updates and uploads. Setup runs in onViewCreated through
 * initViews, which binds the service and builds the adapters before setListeners attaches click
 * handlers to them. Server data loading waits for the first onHiddenChanged(false), and exchange
 * state persists in SPUtils preferences.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.spring.stepcounter.simplestepcounter.service.StepService;
import com.spring.stepcounter.simplestepcounter.utils.StepCountCheckUtil;
import com.spring.stepcounter.simplestepcounter.utils.TimeUtil;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.FreeAdapter;
import com.veltatec.zouyunjiazu.adapter.JKAdapter;
import com.veltatec.zouyunjiazu.adapter.XLZQAdapter;
import com.veltatec.zouyunjiazu.base.BaseFragment;
import com.veltatec.zouyunjiazu.customprovider.GridItemDecoration;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.BeanXBanner;
import com.veltatec.zouyunjiazu.entity.HomeBannerEntity;
import com.veltatec.zouyunjiazu.entity.JKEntity;
import com.veltatec.zouyunjiazu.entity.RMGoodsEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.entity.XLEntity;
import com.veltatec.zouyunjiazu.ui.activity.GoodDetailActivity;
import com.veltatec.zouyunjiazu.ui.activity.QDActivity;
import com.veltatec.zouyunjiazu.ui.activity.SportsActivity;
import com.veltatec.zouyunjiazu.ui.activity.StepMineActivity;
import com.veltatec.zouyunjiazu.ui.activity.WebActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.StepsUtils;
import com.veltatec.zouyunjiazu.utils.TimeUtils;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Implements Handler.Callback so the Handler built in the constructor delivers step-service
 * replies to handleMessage on that handler's thread.
 */
public class HomeFragmentNew extends BaseFragment implements Handler.Callback {


    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.xBanner)
    XBanner mXBanner;

    @BindView(R.id.recycler_zq)
    RecyclerView recycler_zq;

    @BindView(R.id.recycler_free)
    RecyclerView recycler_free;

    @BindView(R.id.recycler_jiankang)
    RecyclerView recycler_jiankang;

    @BindView(R.id.tv_zyz)
    TextView tv_zyz;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_today_steps)
    TextView steps1;

    @BindView(R.id.tv_juli)
    TextView tvJuli;

    @BindView(R.id.tv_nengliang)
    TextView tvNengliang;

    @BindView(R.id.ll_load)
    LinearLayout llLoad;


    @BindView(R.id.ll_pot)
    LinearLayout llPot;


    /**
     * These lists are shared with the adapters; they are cleared and refilled in place and the
     * adapters notified, so the list instances must not be replaced.
     */
    private List<XLEntity> zqList = new ArrayList<>();
    private List<RMGoodsEntity> freeList = new ArrayList<>();
    private List<JKEntity> jkList = new ArrayList<>();

    /**
     * The date is captured on first show; handleMessage drops step replies that arrive on a
     * different date.
     */
    private String currentDate;

    //分步
    private Messenger replyMessenger;  //用于接收消息

    private Messenger serviceMessenger; //用于发送消息

    private boolean serviceBound;

    /**
     * Holds the latest processed step count; 0 means no reply has arrived yet, which the
     * step-detail click and exchangeSteps treat as "still updating".
     */
    private int steps = 0;

    //是不是第1次显示
    private boolean firstShow = true;
    //是否支持计步传感器
    private boolean stepSensorSupported;

    private List<HomeBannerEntity> bannerList = new ArrayList<>();

    /**
     * Holds one dot view per banner page, rebuilt by refreshBanner; onPageSelected indexes it by
     * page position.
     */
    private List<View> potViews;

    private XLZQAdapter zqAdapter;

    private FreeAdapter freeAdapter;

    private JKAdapter jkAdapter;

    /**
     * The reply Messenger wraps a Handler that uses this fragment as its callback, so it exists
     * before the service connects and can be attached as replyTo on every request.
     */
    public HomeFragmentNew() {
        replyMessenger = new Messenger(new Handler(this));
        serviceBound = false;
    }

    /**
     * 连接service
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                serviceMessenger = new Messenger(service);
                //注册消息
                Message msg = Message.obtain(null, 0);
                msg.replyTo = replyMessenger;  //这里replyTo就是服务端数据回调来的地方
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1:

                // Replies are ignored once the device date no longer matches the date recorded at
                // first show, so counts from a new day do not overwrite the screen.
                if (currentDate.equals(TimeUtil.getCurrentDate())) {
                    int resultSteps = msg.getData().getInt("steps");

                    steps = StepsUtils.getSteps(resultSteps);

                    String distanceByStep = StepsUtils.getDistanceByStep(steps);

                    String calorieByStep = StepsUtils.getCalorieByStep(steps);

                    showStepInfo(steps, distanceByStep, calorieByStep);

                    uploadSteps(steps);


                }

                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only when bindService reported success; the service was also started with
        // startService, so unbinding does not stop it.
        if (serviceBound) {
            Objects.requireNonNull(getActivity()).unbindService(serviceConnection);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The first time the fragment becomes visible, this loads server data and demo items. On
        // later shows it asks the service for a fresh count, if the sensor is supported and a
        // service is connected.
        if (!hidden) {
            if (firstShow) {
                firstShow = false;
                loadDemoZq();
            } else {
                if (stepSensorSupported) {
                    try {
                        if (serviceMessenger != null) {
                            Message msg = Message.obtain(null, 0);
                            msg.replyTo = replyMessenger;
                            serviceMessenger.send(msg);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_qd, R.id.ll_stepsFor, R.id.ll_exchangeSteps, R.id.rel_1, R.id.tv_exchange})
    public void onViewClicked(View view) {

        // Rapid repeated taps are dropped by ScreenUtil.isFastClick before any navigation or
        // exchange.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_qd:

                startActivity(new Intent(getActivity(), QDActivity.class));

                break;
            case R.id.ll_stepsFor:


                // The step detail screen needs a nonzero count, which exists only after a service
                // reply; the count is passed as the "steps" extra.
                if (steps == 0) {
                    ToastUtils.showToast(getActivity(), "步数更新中,稍后再试~");
                    return;
                }
                startActivity(new Intent(getActivity(), StepMineActivity.class)
                        .putExtra("steps", steps));
                break;

            case R.id.ll_exchangeSteps:

                exchangeSteps();


                break;
            case R.id.rel_1:

                startActivity(new Intent(getActivity(), SportsActivity.class));
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the placeholder view to the status bar height so the content starts below it, then
        // builds the views.
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();

        int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());

        layoutParams.height = statusBarHeight;

        statusBarPlace.setLayoutParams(layoutParams);
        initViews();

    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home_new_2, null);
    }


    /**
     * 加载后台数据
     */
    private void loadHomeData() {


        // Shows the loading view; every exit path of the callback hides it again.
        if (llLoad != null) {
            llLoad.setVisibility(View.VISIBLE);
        }
        ApiClient.getInstance().getHome().enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onError(Throwable t) {
                if (llLoad != null) {
                    llLoad.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onSuccess(Response<SportsCallBackEntity> res) {

                try {
                    if (llLoad != null) {
                        llLoad.setVisibility(View.GONE);
                    }

                    // The response body is converted to a fastjson JSONObject; statusCode "000000"
                    // is the only value treated as success, and any other code leaves all lists
                    // untouched.
                    JSONObject result = (JSONObject) JSON.toJSON(res.body().getResponseBody());
                    if ("000000".equals(result.getJSONObject("status").getString("statusCode"))) {

                        //有奖兑换

                        JSONArray exchangeList = result.getJSONObject("data").getJSONArray("exchangeList");
                        // Each section replaces its list only when the server array is non-empty,
                        // so an empty array keeps the previously shown items.
                        if (exchangeList.size() > 0) {

                            freeList.clear();

                            for (int i = 0; i < exchangeList.size(); i++) {
                                JSONObject item = exchangeList.getJSONObject(i);
                                RMGoodsEntity entity = new RMGoodsEntity();
                                entity.setName(item.getString("goodsName"));
                                entity.setMoney("" + item.getInteger("goodsMoney"));
                                entity.setUrl(item.getString("goodsPictureUrl1"));
                                entity.setDetail("包邮");
                                // Sales is a random display figure: Math.random() * 801 + 1200
                                // ranges from 1200.0 up to below 2001.0, so the cast yields 1200
                                // through 2000.
                                entity.setSales((int) ((Math.random() * 801 + 1200)));
                                entity.setGoodsId(item.getInteger("goodsId"));
                                entity.setZyz(item.getInteger("goodsLuckValue"));
                                freeList.add(entity);
                            }


                            freeAdapter.notifyDataSetChanged();
                        }

                        //健康百科

                        JSONArray kepuList = result.getJSONObject("data").getJSONArray("articleList");
                        if (kepuList.size() > 0) {

                            jkList.clear();

                            for (int i = 0; i < kepuList.size(); i++) {
                                JSONObject item = kepuList.getJSONObject(i);
                                JKEntity entity = new JKEntity();
                                entity.setArticleId(item.getInteger("id"));
                                entity.setName(item.getString("title"));
                                entity.setUrl(item.getString("picture1"));
                                entity.setDetail(item.getString("content"));
                                jkList.add(entity);
                            }

                            jkAdapter.notifyDataSetChanged();
                        }

                        //图片

                        JSONArray imageList = result.getJSONObject("data").getJSONArray("imageList");

                        if (imageList.size() > 0) {

                            bannerList.clear();

                            for (int i = 0; i < imageList.size(); i++) {

                                JSONObject item = imageList.getJSONObject(i);

                                HomeBannerEntity entity = new HomeBannerEntity();
                                entity.setId(item.getInteger("id"));
                                entity.setImg(item.getString("imageUrl"));
                                entity.setImageJump(item.getString("imageJump"));
                                entity.setStandby1(item.getString("standby1"));
                                bannerList.add(entity);
                            }
                            refreshBanner();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (llLoad != null) {
                        llLoad.setVisibility(View.GONE);
                    }
                    freeAdapter.notifyDataSetChanged();
                    jkAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 刷新图片
     */
    private void refreshBanner() {
        // Maps banner entities to XBanner models that hold only the image URL; click handling
        // reads the jump URL and title from bannerList at the same position.
        List<BeanXBanner> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            BeanXBanner temp = new BeanXBanner();
            HomeBannerEntity item = bannerList.get(i);
            temp.setImgUrl(item.getImg());
            list.add(temp);
        }
        // Dots and auto-play are used only with two or more images; with zero or one image the dot
        // row is emptied and potViews is reset to an empty list.
        if (list.size() > 1) {
            buildPotIndicators(list);
        } else {
            llPot.removeAllViews();
            potViews = new ArrayList<>();
        }
        mXBanner.setAutoPlayAble(list.size() > 1);
        mXBanner.setBannerData(R.layout.layout_fresco_imageview, list);

    }


    /**
     * 加载必要信息
     */
    private void loadUserInfo() {
        // The token comes from preferences and defaults to an empty string; the body is serialized
        // by fastjson and sent as UTF-8 JSON.
        String token = "" + SPUtils.get(App.getContext(), "token", "");

        RequestBodyEntity rb = new RequestBodyEntity();

        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        rb.setRequestBody(body);

        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, com.alibaba.fastjson.JSON.toJSONString(rb));

        ApiClient.getInstance().getUserInfo(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onError(Throwable t) {
                // Both callback paths stop the refresh spinner, because this call is part of
                // pull-to-refresh.
                swipeRefreshLayout.setRefreshing(false);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> res) {

                try {
                    swipeRefreshLayout.setRefreshing(false);

                    JSONObject result = (JSONObject) com.alibaba.fastjson.JSON.toJSON(res.body().getResponseBody());
                    if ("000000".equals(result.getJSONObject("status").getString("statusCode"))) {

                        JSONObject data = result.getJSONObject("data");
                        tv_zyz.setText(data.getInteger("userLuckValue") + "");


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Loads server data, records today's date for step filtering, and appends three identical
     * placeholder entries to the zq grid. It runs once because onHiddenChanged guards it with
     * firstShow; a second call would append three more entries.
     */
    private void loadDemoZq() {

        loadHomeData();

        currentDate = TimeUtil.getCurrentDate();


        for (int i = 0; i < 3; i++) {
            XLEntity entity = new XLEntity();
            entity.setName("意念的能量到底有多大");
            entity.setUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1586755537&di=003f59f06929166e7728c8af9b8e2755&src=http://m.tuniucdn.com/fb2/t1/G2/M00/54/EF/Cii-T1jUhFSIMC9HAAMMdxwljR0AAIwRwKaFaoAAwyP212_w640_h480_c1_t0.jpg");

            zqList.add(entity);

        }

        zqAdapter.notifyDataSetChanged();

    }


    private void initViews() {

        // The sensor check must come before bindStepService, which binds only when the check is
        // true.
        stepSensorSupported = StepCountCheckUtil.isSupportStepCountSensor(Objects.requireNonNull(getActivity()));

        bindStepService();

        zqAdapter = new XLZQAdapter(getActivity(), zqList);

        recycler_zq.setHasFixedSize(true);


        // One decoration with 9dp transparent gaps is shared by the zq grid and the free grid.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(Objects.requireNonNull(getActivity()))
                .setHorizontalSpan(R.dimen.dp9)
                .setVerticalSpan(R.dimen.dp9)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();

        recycler_zq.setNestedScrollingEnabled(false);
        // The zq grid uses three columns and the free grid two; nested scrolling is off so the
        // lists scroll with the surrounding page.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycler_zq.setLayoutManager(gridLayoutManager);

        recycler_zq.addItemDecoration(gridItemDecoration);

        recycler_zq.setAdapter(zqAdapter);




        freeAdapter = new FreeAdapter(getActivity(), freeList);

        recycler_free.setHasFixedSize(true);
        recycler_free.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager sggm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_free.setLayoutManager(sggm);
        recycler_free.addItemDecoration(gridItemDecoration);
        recycler_free.setAdapter(freeAdapter);


        LinearLayoutManager jkLayoutManager = new LinearLayoutManager(getActivity());
        if (jkAdapter == null) {
            jkAdapter = new JKAdapter(getActivity(), jkList);
        }
        recycler_jiankang.setHasFixedSize(true);
        recycler_jiankang.setNestedScrollingEnabled(false);

        RecyclerView.ItemAnimator animator = recycler_jiankang.getItemAnimator();
        // Turns off change animations so that notifyDataSetChanged redraws the health items
        // without a cross-fade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        recycler_jiankang.setLayoutManager(jkLayoutManager);

        recycler_jiankang.setAdapter(jkAdapter);

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, final int position) {

                // A banner tap opens WebActivity only when the entry has a non-empty jump URL, and
                // passes standby1 as the page title.
                if (bannerList.get(position).getImageJump() != null && !"".equals(bannerList.get(position).getImageJump())) {

                    startActivity(new Intent(getActivity(), WebActivity.class)
                            .putExtra("url", bannerList.get(position).getImageJump())
                            .putExtra("title", bannerList.get(position).getStandby1())
                    );
                }
            }
        });
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page view inflated from layout_fresco_imageview is cast to
                // SimpleDraweeView, which loads the model's image URL.
                BeanXBanner bean = (BeanXBanner) model;
                ((SimpleDraweeView) view).setImageURI(Uri.parse(bean.getImgUrl()));
            }
        });

        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Marks the dot at the selected page position as selected and every other dot as
                // normal.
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

        // This call must come after the adapters are created above, because it registers item
        // click listeners on freeAdapter and jkAdapter.
        setListeners();

    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //更新步数
                if (stepSensorSupported) {
                    try {
                        if (serviceMessenger != null) {
                            Message msg = Message.obtain(null, 0);
                            msg.replyTo = replyMessenger;
                            serviceMessenger.send(msg);
                        }

                        swipeRefreshLayout.setRefreshing(false);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }

                loadHomeData();
                loadUserInfo();
            }
        });


        freeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens goods detail with the goodsId of the tapped entry.
                startActivity(new Intent(getActivity(), GoodDetailActivity.class)
                        .putExtra("goodsId", freeList.get(position).getGoodsId())
                );

            }
        });

        jkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Builds the article URL from the base_url string resource, with the article id as
                // a query parameter.
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("url", getString(R.string.base_url) + "shareVideo/articleDetail.html?id=" + jkList.get(position).getArticleId())
                        .putExtra("title", jkList.get(position).getName())
                );
            }
        });
    }

    private void bindStepService() {
        // Binds with BIND_AUTO_CREATE and also starts the service, so it keeps running as a
        // started service after this fragment unbinds; serviceBound records whether binding
        // succeeded.
        if (stepSensorSupported) {
            Intent intent = new Intent(getActivity(), StepService.class);
            serviceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            getActivity().startService(intent);
        }
    }


    /**
     * 兑换步数
     */
    private void exchangeSteps() {


        // An exchange sends only the steps not yet exchanged today. Example: a count of 5000 with
        // 4000 stored as exchanged on the same day sends 1000. With 4050 stored, the difference is
        // 50, which is at most 100, so the exchange is refused. With no stored amount, or one from
        // a different day, the full count is sent.
        if (steps == 0) {

            ToastUtils.showToast(getActivity(), "步数更新中,稍后再试~");
            return;
        }


        int haveExchangeSteps = (int) SPUtils.get(App.getContext(), "haveExchangeSteps", 0);
        String oldTime = "" + SPUtils.get(App.getContext(), "currentTime", "");

        int step = steps;
        // The full total, not the difference, is stored on success, so the next exchange subtracts
        // the whole count reached today up to that point.
        final int sentTotal = steps;


        //步数兑换只能兑换新增的步
        if (haveExchangeSteps != 0 && TimeUtils.isSameData(System.currentTimeMillis() + "", oldTime)) {
            step = step - haveExchangeSteps;

            if (step <= 100) {
                ToastUtils.showToast(getActivity(), "您已经兑换过了~");
                return;
            }
        }


        RequestBodyEntity rb = new RequestBodyEntity();

        String token = "" + SPUtils.get(App.getContext(), "token", "");


        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        body.setStep(step);

        rb.setRequestBody(body);

        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, com.alibaba.fastjson.JSON.toJSONString(rb));

        ApiClient.getInstance().exchangeLuckyValue(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onError(Throwable t) {
                ToastUtils.showToast(App.getContext(), "兑换失败~");
            }

            @Override
            protected void onSuccess(Response<SportsCallBackEntity> res) {

                try {

                    JSONObject result = (JSONObject) com.alibaba.fastjson.JSON.toJSON(res.body().getResponseBody());
                    // On success, persists the new luck value, the exchanged total and the current
                    // time in milliseconds, which the same-day check compares against next time;
                    // on failure, shows the server's statusMessage.
                    if ("000000".equals(result.getJSONObject("status").getString("statusCode"))) {

                        JSONObject data = result.getJSONObject("data");
                        String userLuckValue = data.getInteger("userLuckValue") + "";
                        SPUtils.put(App.getContext(), "userLuckValue", userLuckValue);
                        SPUtils.put(App.getContext(), "haveExchangeSteps", sentTotal);
                        SPUtils.put(App.getContext(), "currentTime", System.currentTimeMillis() + "");
                        tv_zyz.setText(userLuckValue);
                        ToastUtils.showToast(getActivity(), "兑换成功~");
                    } else {
                        ToastUtils.showToast(getActivity(), result.getJSONObject("status").getString("statusMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void showStepInfo(int steps, String distanceByStep, String calorieByStep) {
        // Besides the step figures, refreshes the luck value from preferences (default "0"), which
        // is the value exchangeSteps stores after a successful exchange.
        steps1.setText("" + steps);
        tvJuli.setText(distanceByStep);
        tvNengliang.setText(calorieByStep);

        String userLuckValue = "" + SPUtils.get(Objects.requireNonNull(getActivity()), "userLuckValue", "0");
        tv_zyz.setText(userLuckValue);

    }


    /**
     * 上传数据
     */
    private void uploadSteps(int step) {

        // Sends the current count with the stored token; both callbacks are empty, so upload
        // results are never checked.
        RequestBodyEntity rb = new RequestBodyEntity();

        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();

        String token = "" + SPUtils.get(Objects.requireNonNull(getActivity()), "token", "");
        body.setToken(token);
        body.setStep(step);

        rb.setRequestBody(body);

        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, com.alibaba.fastjson.JSON.toJSONString(rb));

        ApiClient.getInstance().upLoadSteps(requestBody).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onError(Throwable t) {
            }

            @Override
            protected void onSuccess(Response<SportsCallBackEntity> res) {
            }
        });


    }


    /**
     * 绘制指示器
     */
    private void buildPotIndicators(List<BeanXBanner> list) {

        // Rebuilds one dot per image with the first one selected; all dots share one LayoutParams
        // instance that carries an 8dp right margin.
        llPot.removeAllViews();
        potViews = new ArrayList<>();
        potViews.clear();

        LinearLayout.LayoutParams rlParameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < list.size(); i++) {
            TextView text = new TextView(getActivity());
            rlParameter.setMargins(0, 0, ScreenUtil.dip2px(Objects.requireNonNull(getActivity()), 8), 0);

            if (i == 0) {
                text.setBackgroundResource(R.drawable.xbanner_pot_select);
            } else {
                text.setBackgroundResource(R.drawable.xbanner_pot_normal);
            }
            text.setLayoutParams(rlParameter);

            potViews.add(text);
            llPot.addView(text);
        }
    }
}
