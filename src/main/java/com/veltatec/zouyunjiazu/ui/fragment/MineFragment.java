/*
 * Shows the user's profile screen: name, avatar, level label, membership badges and order counts,
 * and opens other screens from its buttons. Two JSON requests carrying the stored token fill the
 * views: loadUserInfo and loadOrderCounts. They run together on pull-to-refresh, whenever the
 * fragment is unhidden, and on a "refreshMine" EventBus message once the fragment has been shown.
 * While the refresh spinner is on, clicks are refused. Amounts from the profile response are kept
 * in fields and passed to the withdraw screen, and some profile values are written back to SPUtils
 * storage.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseFragment;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.ui.activity.AddInviteActivity;
import com.veltatec.zouyunjiazu.ui.activity.CollectActivity;
import com.veltatec.zouyunjiazu.ui.activity.CouponActivity;
import com.veltatec.zouyunjiazu.ui.activity.GameActivity;
import com.veltatec.zouyunjiazu.ui.activity.GoldActivity;
import com.veltatec.zouyunjiazu.ui.activity.InComeExpendActivity;
import com.veltatec.zouyunjiazu.ui.activity.LotteryActivity;
import com.veltatec.zouyunjiazu.ui.activity.OrderActivity;
import com.veltatec.zouyunjiazu.ui.activity.QDActivity;
import com.veltatec.zouyunjiazu.ui.activity.QRCMeActivity;
import com.veltatec.zouyunjiazu.ui.activity.SetActivity;
import com.veltatec.zouyunjiazu.ui.activity.WatchVipActivity;
import com.veltatec.zouyunjiazu.ui.activity.WithDrawActivity;
import com.veltatec.zouyunjiazu.ui.activity.YQActivity;
import com.veltatec.zouyunjiazu.ui.activity.YQMMeActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MineFragment extends BaseFragment {

    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_tuxiang)
    RoundedImageView iv_tuxiang;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_userLever)
    TextView tv_userLever;
    @BindView(R.id.iv_vip_team)
    ImageView iv_vip_team;
    @BindView(R.id.iv_vip_top)
    ImageView iv_vip_top;
    @BindView(R.id.tv_noSend)
    TextView tv_noSend;
    @BindView(R.id.tv_haveSend)
    TextView tv_haveSend;
    @BindView(R.id.iv_game)
    ImageView iv_game;
    @BindView(R.id.iv_lucky)
    ImageView iv_lucky;
    /**
     * luckValue, money and consumption are set only in showUserInfo; money and consumption hold
     * two-decimal strings sent to WithDrawActivity, and they are null until the first successful
     * profile load.
     */
    private String luckValue;
    private String money;
    private String consumption;
    /**
     * Stays true until onHiddenChanged(false) first runs; until then refreshMine events are
     * ignored.
     */
    private boolean isInitialLoad = true;
    /**
     * Level from the last profile response, 0 before any; a value above 0 shows the top badge.
     */
    private int userLevel = 0;

    private void initViews() {
        // isPass defaults to false and decides whether the game and lucky buttons show; initViews
        // runs only from onViewCreated, so a later change appears only when the view is recreated.
        boolean isPass = (boolean) SPUtils.get(Objects.requireNonNull(getActivity()), "isPass", false);
        if (isPass) {
            iv_game.setVisibility(View.VISIBLE);
            iv_lucky.setVisibility(View.VISIBLE);
        } else {
            iv_game.setVisibility(View.GONE);
            iv_lucky.setVisibility(View.GONE);
        }
        // Pull-to-refresh fires both requests; the spinner is switched off only by the profile
        // request's callbacks, not by the order counts request.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserInfo();
                loadOrderCounts();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(String msg) {
        // An exception thrown during the refresh is printed rather than propagated back into
        // EventBus delivery.
        try {
            switch (msg) {
                case "refreshMine":
                    // Before the first showing the event is dropped; onHiddenChanged loads the
                    // data when the fragment appears.
                    if (isInitialLoad) return;
                    swipeRefreshLayout.setRefreshing(true);
                    loadUserInfo();
                    loadOrderCounts();
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each unhide runs both loads with the spinner on; this is also the first load, since
        // onViewCreated only prepares the views.
        if (!hidden) {
            isInitialLoad = false;
            swipeRefreshLayout.setRefreshing(true);
            loadUserInfo();
            loadOrderCounts();
        }
    }

    @OnClick({R.id.iv_vip, R.id.ll_coupon, R.id.ll_qrc, R.id.ll_collect, R.id.ll_zyj, R.id.ll_mingxi, R.id.ll_glj, R.id.ll_obligation, R.id.ll_send, R.id.ll_receive, R.id.ll_yxj, R.id.ll_addInvite, R.id.ll_yqm, R.id.iv_set, R.id.ll_yq, R.id.ll_lucky, R.id.ll_luckIntegral, R.id.iv_qd, R.id.iv_lucky, R.id.iv_game})
    public void onViewClicked(View view) {
        // ScreenUtil.isFastClick filters rapid repeat taps; while the spinner shows, a toast is
        // raised and nothing opens, so the withdraw screens are opened only when no load is in
        // flight.
        if (ScreenUtil.isFastClick()) return;
        if (swipeRefreshLayout.isRefreshing()) {
            ToastUtils.showToast(getActivity(), "请等加载完毕,再操作~");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_vip:
                startActivity(new Intent(getActivity(),WatchVipActivity.class));
                break;
            case R.id.ll_zyj:
                // GoldActivity gets int type 0 for ll_zyj and 1 for ll_yxj.
                startActivity(new Intent(getActivity(), GoldActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_yxj:
                startActivity(new Intent(getActivity(), GoldActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_lucky:
                // Unlike the other screens, InComeExpendActivity receives type as the String "1",
                // not an int.
                startActivity(new Intent(getActivity(), InComeExpendActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_luckIntegral://我的积分
                // WithDrawActivity gets type 0 with money here and type 1 with consumption for
                // ll_glj.
                startActivity(new Intent(getActivity(), WithDrawActivity.class).putExtra("money", money).putExtra("type", 0));
                break;
            case R.id.ll_coupon://我的优惠券
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.iv_game://小游戏
                startActivity(new Intent(getActivity(), GameActivity.class));
                break;
            case R.id.iv_lucky://幸运转盘
                startActivity(new Intent(getActivity(), LotteryActivity.class));
                break;
            case R.id.ll_glj:
                startActivity(new Intent(getActivity(), WithDrawActivity.class).putExtra("money", consumption).putExtra("type", 1));
                break;
            case R.id.iv_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.ll_mingxi:
                // OrderActivity types are ints: ll_obligation 0, ll_send 1, ll_receive 2,
                // ll_mingxi 3.
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type", 3));
                break;
            case R.id.ll_obligation:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_send:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_receive:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_addInvite:
                startActivity(new Intent(getActivity(), AddInviteActivity.class));
                break;
            case R.id.ll_yqm:
                startActivity(new Intent(getActivity(), YQMMeActivity.class));
                break;
            case R.id.ll_qrc:
                startActivity(new Intent(getActivity(), QRCMeActivity.class));
                break;
            case R.id.ll_yq:
                startActivity(new Intent(getActivity(), YQActivity.class));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.iv_qd:
                startActivity(new Intent(getActivity(), QDActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on, onEvent can receive refreshMine until onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The spacer is sized to the status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(layoutParams);
        initViews();

    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        // Inflated without a parent, so the inflater applies no layout params from the root
        // element.
        return inflater.inflate(R.layout.fragment_me, null);
    }

    //获取个人信息
    private void loadUserInfo() {
        // The token defaults to an empty string when absent; the concatenation turns the stored
        // value into a String.
        String token = SPUtils.get(App.getContext(), "token", "") + "";
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        body.setToken(token);
        entity.setRequestBody(body);
        //创建请求体
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        //创建网络请求
        ApiClient.getInstance().getUserInfo(body1).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // The spinner is stopped before parsing, so a non-matching status still stops
                    // it; the catch stops it again if parsing or showUserInfo throws.
                    swipeRefreshLayout.setRefreshing(false);
                    JSONObject commonJson = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    // Only a statusCode equal to this literal leads to showUserInfo; any other
                    // code leaves the views as they were.
                    if ("000000".equals(commonJson.getJSONObject("status").getString("statusCode"))) {
                        JSONObject data = commonJson.getJSONObject("data");
                        showUserInfo(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onError(Throwable t) {
                // A failed request only stops the spinner and keeps the shown values.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //显示个人信息
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void showUserInfo(JSONObject data) {
        // getInteger is unboxed here, so a missing userLevel throws; the catch in onSuccess then
        // stops the spinner and the rest of this method is skipped.
        userLevel = data.getInteger("userLevel");
        // The member badge depends on the stored isMember equal to "1", not on this response.
        boolean isMember = (SPUtils.get(App.getContext(), "isMember", "") + "").equals("1");
        if (isMember) {
            iv_vip_team.setVisibility(View.VISIBLE);
        } else {
            iv_vip_team.setVisibility(View.GONE);
        }
        if (userLevel > 0) {
            iv_vip_top.setVisibility(View.VISIBLE);
        } else {
            iv_vip_top.setVisibility(View.GONE);
        }
        // Levels 0 to 6 each set a label; any other value leaves tv_userLever with its previous
        // text.
        switch (userLevel) {
            case 0:
                tv_userLever.setText("普通用户");
                break;
            case 1:
                tv_userLever.setText("区域代理");
                break;
            case 2:
                tv_userLever.setText("市级代理");
                break;
            case 3:
                tv_userLever.setText("省级代理");
                break;
            case 4:
                tv_userLever.setText("总代理");
                break;
            case 5:
                tv_userLever.setText("合伙人");
                break;
            case 6:
                tv_userLever.setText("联合创始人");
                break;
            default:
                break;
        }
        luckValue = data.getInteger("userLuckValue") + "";
        // Both amounts are formatted to two decimals in the default locale, so 12.5 becomes
        // "12.50".
        money = String.format("%.2f", data.getDouble("userMoney").doubleValue());
        consumption = String.format("%.2f", data.getDouble("userConsumption"));
        String userMyInvitationCode = data.getString("userMyInvitationCode");
        // The invitation code and userName are persisted to SPUtils on every successful profile
        // load.
        SPUtils.put(App.getContext(), "userMyInvitationCode", userMyInvitationCode);
        SPUtils.put(App.getContext(), "userName", data.getString("userName"));
        String wxName = SPUtils.get(App.getContext(), "wxName", "") + "";
        String headUrl = SPUtils.get(App.getContext(), "headUrl", "") + "";
        String userMoneyPwd = data.getString("userMoneyPwd");
        // isHavePwd is stored as true only for a non-empty userMoneyPwd; null and "" both store
        // false.
        if (userMoneyPwd == null || userMoneyPwd.equals("")) {
            SPUtils.put(App.getContext(), "isHavePwd", false);
        } else {
            SPUtils.put(App.getContext(), "isHavePwd", true);
        }
        // A non-empty stored wxName replaces the server's userName in the header.
        if (wxName.equals("")) {
            tv_userName.setText(data.getString("userName"));
        } else {
            tv_userName.setText(wxName);
        }
        // An empty stored headUrl shows the bundled people drawable; otherwise Picasso loads the
        // URL into the avatar.
        if (headUrl.equals("")) {
            iv_tuxiang.setImageResource(R.drawable.people);
        } else {
            Picasso.with(App.getContext()).load(headUrl).into(iv_tuxiang);
        }
    }

    //获取个人订单数量统计
    private void loadOrderCounts() {
        RequestBodyEntity entity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody body = new RequestBodyEntity.RequestBody();
        String token = SPUtils.get(App.getContext(), "token", "") + "";
        body.setToken(token);
        entity.setRequestBody(body);
        //创建请求体
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(entity));
        //创建网络请求
        ApiClient.getInstance().getMineNum(body1).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                JSONObject commonJson = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                // The counts update only when statusCode equals the same literal as in
                // loadUserInfo, and they are shown as plain integers.
                if ("000000".equals(commonJson.getJSONObject("status").getString("statusCode"))) {
                    JSONObject data = commonJson.getJSONObject("data");
                    tv_noSend.setText(data.getInteger("notDeliverCount") + "");
                    tv_haveSend.setText(data.getInteger("deliverOrderCount") + "");
                }
            }

            @Override
            protected void onError(Throwable t) {

            }
        });
    }
}
