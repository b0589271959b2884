/*
 * Runs a monthly sign-in calendar. initData stores today as "yyyy-MM-dd" in todayDate and calls
 * loadSignDays. That method fetches the user's signed days using the stored token, works out which
 * earlier days of the current month can still be made up, and marks both sets on SignCalendar.
 * Tapping today or rel_sign calls signIn; tapping a make-up day calls makeUpSign, first playing a
 * reward video when the stored "isPass" flag is true. signedToday, signedDates and
 * retroactiveDates are shared by the load result, the click handlers and both request callbacks,
 * which update them after a successful request so that later taps see the new state.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.RewardVideoListener;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.RewardVideoUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;
import com.veltatec.zouyunjiazu.widget.SignCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class QDActivity extends BaseActivity {

    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.signCalendar)
    SignCalendar signCalendar;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.iv_signSuccess)
    ImageView iv_signSuccess;
    @BindView(R.id.tv_qd_now)
    TextView tv_qd_now;

    @BindView(R.id.tv_qdDays)
    TextView tv_qdDays;

    /**
     * Holds today as "yyyy-MM-dd". It is set before loadSignDays runs and is compared with the
     * strings the calendar reports on a tap, so both must use the same format.
     */
    private String todayDate;
    /**
     * Keeps the tapped make-up date so the reward video callback, which fires later, can pass it
     * to makeUpSign; a newer tap replaces it before that callback reads it.
     */
    private String selectedDate;

    /**
     * Only the day-of-month part of each returned signTime, for example "07"; the year and month
     * are dropped.
     */
    private List<String> signedDays;
    /**
     * Day strings from "01" up to today's day, zero-padded the same way as signedDays so the two
     * can be compared in a set difference.
     */
    private List<String> monthDays;
    /**
     * Full year-month-day strings for the signed days. The list stays null until loadSignDays gets
     * the success status, which is why the calendar listener checks it for null.
     */
    private List<String> signedDates;
    /**
     * Full dates before today that have no sign record and can be made up. Like signedDates, it
     * stays null until a successful load.
     */
    private List<String> retroactiveDates;
    /**
     * Set to true by loadSignDays when today's day is among the signed days, and by signIn on
     * success. Both entry points check it before calling signIn.
     */
    private boolean signedToday = false;

    /**
     * Created on the first make-up tap that needs a video and released in onDestroy.
     */
    private RewardVideoUtils rewardVideo = null;

    @Override
    public int intiLayout() {
        return R.layout.activity_qd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        applyStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the reward video helper drop what it holds once the activity is gone, so a late ad
        // callback does not reach a destroyed screen.
        if (rewardVideo != null) {
            rewardVideo.setNull();
            rewardVideo = null;
        }
    }

    @OnClick({R.id.iv_return, R.id.rel_sign})
    public void onViewClicked(View view) {
        if (ScreenUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        // iv_return finishes the activity. rel_sign signs in for today, or only shows a toast when
        // signedToday is already true.
        if (id != R.id.iv_return) {
            if (id == R.id.rel_sign) {
                if (signedToday) {
                    ToastUtils.showToast(this, "今天已经签到过了~");
                } else {
                    signIn(todayDate);
                }
            }
        } else {
            finish();
        }
    }


    @Override
    public void setListen() {
        signCalendar.setOnCalendarClickListener(new SignCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // Checks run in a fixed order: today first, then make-up dates, then
                // already-signed dates. Any other tapped date, such as a future day, gets the
                // "cannot sign" toast.
                if (dateFormat.equals(todayDate)) {
                    if (signedToday) {
                        ToastUtils.showToast(QDActivity.this, "今天已经签到过了~");
                    } else {
                        signIn(todayDate);
                    }
                } else if (retroactiveDates != null && retroactiveDates.contains(dateFormat)) {
                    selectedDate = dateFormat;
                    // The stored "isPass" flag decides whether a make-up sign must follow a reward
                    // video. The cast expects a Boolean to have been stored, and the default is
                    // false.
                    if ((boolean) SPUtils.get(QDActivity.this, "isPass", false)) {
                        final Dialog dialog = new DialogHelper(R.layout.load, QDActivity.this).showLoad("");
                        if (rewardVideo == null) {
                            rewardVideo = new RewardVideoUtils(QDActivity.this);
                        }
                        // The loading dialog closes when the ad either loads or fails. makeUpSign
                        // runs only from showSuccess, so a failed load signs nothing.
                        rewardVideo.loadVideo(new RewardVideoListener() {
                            @Override
                            public void downLoadFail() {//加载广告失败时
                                dialog.dismiss();
                            }

                            @Override
                            public void downLoadSuccess() {//成功获取广告数据时
                                dialog.dismiss();
                            }

                            @Override
                            public void showSuccess() {//成功呈现广告时
                                makeUpSign(selectedDate);
                            }

                            @Override
                            public void videoClick() {//广告点击时
                            }

                        });
                    } else {
                        makeUpSign(selectedDate);
                    }
                } else if (signedDates != null && signedDates.contains(dateFormat)) {
                    ToastUtils.showToast(QDActivity.this, "亲,你已经签到过了~");
                } else {
                    ToastUtils.showToast(QDActivity.this, "亲,你选的日期不能签到哦~");
                }
            }
        });
    }

    @Override
    public void setTitleBarColor() {
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
        int statusBarHeight = ScreenUtil.getStatusBarHeight(QDActivity.this);
        layoutParams.height = statusBarHeight;
        statusBarPlace.setLayoutParams(layoutParams);
    }

    private void applyStatusBar() {
        // This pattern fixes the shape of todayDate, which loadSignDays later splits on "-" into
        // year, month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String today = format.format(curDate);//获取今天日期
        todayDate = today;
        tv_today.setText(today);

        loadSignDays();
    }

    /**
     * 初始日历
     */
    private void loadSignDays() {
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("初始化中");

        RequestBodyEntity body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        // The stored token, or "" when none is saved, is the only field set on this request body.
        Object token = SPUtils.get(App.getContext(), "token", "");
        requestBody.setToken(token + "");
        body.setRequestBody(requestBody);

        RequestBody requestData = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(body));

        ApiClient.getInstance()
                .getSignDays(requestData)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        try {
                            // The dialog is dismissed before any parsing, so the loading overlay
                            // closes even when a later step throws into the catch below.
                            dialog.dismiss();
                            JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                            String statusCode = responseBody.getJSONObject("status").getString("statusCode");
                            // Only this status code fills the lists. Any other code leaves them as
                            // they were, which is null on the first load, and the calendar stays
                            // unmarked.
                            if ("000000".equals(statusCode)) {
                                signedDays = new ArrayList<>();
                                monthDays = new ArrayList<>();
                                signedDates = new ArrayList<>();
                                retroactiveDates = new ArrayList<>();
                                JSONArray days = responseBody.getJSONArray("data");
                                if (days.size() > 0) {
                                    for (int i = 0; i < days.size(); i++) {
                                        JSONObject obsItem = days.getJSONObject(i);
                                        // Takes the third "-" separated part of signTime, so a
                                        // record whose last part is "07" adds "07".
                                        String signDay = obsItem.getString("signTime").split("-")[2];
                                        signedDays.add(signDay);
                                    }
                                    // Today's day of month as a number. For example, day 5 fills
                                    // monthDays with "01" through "05".
                                    int todayInt = Integer.parseInt(todayDate.split("-")[2]);
                                    if (todayInt > 0) {
                                        for (int i = 1; i <= todayInt; i++) {
                                            if (i < 10) {
                                                monthDays.add("0" + i);
                                            } else {
                                                monthDays.add(i + "");
                                            }
                                        }
                                    }
                                    // The "yyyy-MM-" prefix of today, which is put in front of day
                                    // strings to rebuild full dates in the current month.
                                    String year = todayDate.split("-")[0] + "-" + todayDate.split("-")[1] + "-";
                                    for (int i = 0; i < signedDays.size(); i++) {
                                            // Because only day parts are compared, any returned
                                            // record whose day equals today's day marks today as
                                            // signed.
                                            if (signedDays.get(i).equals(todayDate.split("-")[2])) {
                                                signedToday = true;
                                            }
                                        signedDates.add(year + signedDays.get(i));
                                    }
                                    // A set difference gives the days up to today that have no
                                    // record. For example, with today at 05 and records for 02 and
                                    // 05, unsign becomes {01, 03, 04}; the HashSet does not keep
                                    // their order.
                                    List<String> unsign = new ArrayList<>();
                                    HashSet<String> month = new HashSet<>(monthDays);
                                    HashSet<String> sign = new HashSet<>(signedDays);
                                    month.removeAll(sign);
                                    unsign.addAll(month);

                                    for (int i = 0; i < unsign.size(); i++) {
                                            // Today is left out because it is signed through
                                            // signIn, not made up, so only earlier missed days get
                                            // the make-up mark.
                                            if (!unsign.get(i).equals(todayDate.split("-")[2])) {
                                                retroactiveDates.add(year + unsign.get(i));
                                            }
                                    }

                                    // Signed dates get the success drawable and make-up dates get
                                    // the make-up drawable; the two lists never share a date.
                                    signCalendar.addMarks(signedDates,
                                            R.drawable.qd_success);
                                    signCalendar.addMarks(retroactiveDates,
                                            R.drawable.qd_bq);

                                    // Shows either the sign button or the success image, never
                                    // both, depending on whether today is already signed.
                                    if (signedToday) {
                                        tv_qd_now.setVisibility(View.GONE);
                                        iv_signSuccess.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_qd_now.setVisibility(View.VISIBLE);
                                        iv_signSuccess.setVisibility(View.GONE);
                                    }
                                } else {
                                    // With no records, every day up to today except today becomes
                                    // a make-up date. For example, day 05 gives 01 through 04, and
                                    // signedToday stays false.
                                    int todayInt = Integer.parseInt(todayDate.split("-")[2]);
                                    if (todayInt > 0) {
                                        for (int i = 1; i <= todayInt; i++) {
                                            if (i < 10) {
                                                monthDays.add("0" + i);
                                            } else {
                                                monthDays.add(i + "");
                                            }
                                        }
                                    }
                                    String year = todayDate.split("-")[0] + "-" + todayDate.split("-")[1] + "-";
                                    for (int i = 0; i < monthDays.size(); i++) {
                                            if (!monthDays.get(i).equals(todayDate.split("-")[2])) {
                                                retroactiveDates.add(year + monthDays.get(i));
                                            }
                                    }
                                    signCalendar.addMarks(retroactiveDates,
                                            R.drawable.qd_bq);
                                    tv_qd_now.setVisibility(View.VISIBLE);
                                    iv_signSuccess.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 补签
     */
    private void makeUpSign(final String retroDate) {
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("正在补签");

        RequestBodyEntity body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        Object token = SPUtils.get(App.getContext(), "token", "");
        requestBody.setToken(token + "");
        // signTime carries the full tapped date, taken from retroactiveDates, in the same
        // "yyyy-MM-dd" form.
        requestBody.setSignTime(retroDate);
        body.setRequestBody(requestBody);

        RequestBody requestData = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(body));

        ApiClient.getInstance()
                .retroactive(requestData)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        try {
                            dialog.dismiss();
                            JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                            String statusCode = responseBody.getJSONObject("status").getString("statusCode");
                            if ("000000".equals(statusCode)) {
                                new DialogHelper(R.layout.dialog_qd_success, QDActivity.this).showQDSuccess("补签成功!");
                                // The make-up mark is swapped for the success mark, and the date
                                // moves from retroactiveDates to signedDates, so a later tap on it
                                // reaches the already-signed toast.
                                signCalendar.removeMark(retroDate);
                                signCalendar.addMark(retroDate,
                                        R.drawable.qd_success);
                                signedDates.add(retroDate);
                                retroactiveDates.remove(retroDate);
                                String message = "onSuccess: " + signedDates + "===" + retroactiveDates;
                            } else {
                                // On failure only a toast is shown; the lists and calendar marks
                                // are left unchanged, so the same date can be tried again.
                                ToastUtils.showToast(App.getContext(), "补签失败~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Both callers pass todayDate, so the signTime sent here is always today despite the
     * parameter's name.
     */
    private void signIn(final String retroDate) {
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("签到中");

        RequestBodyEntity body = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        Object token = SPUtils.get(App.getContext(), "token", "");
        requestBody.setToken(token + "");
        requestBody.setSignTime(retroDate);
        body.setRequestBody(requestBody);

        RequestBody requestData = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                JSON.toJSONString(body));

        ApiClient.getInstance()
                .signNow(requestData)
                .enqueue(new BaseCallback<SportsCallBackEntity>(this) {
                    @Override
                    protected void onSuccess(Response<SportsCallBackEntity> response) {
                        try {
                            dialog.dismiss();
                            JSONObject responseBody = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                            String statusCode = responseBody.getJSONObject("status").getString("statusCode");
                            if ("000000".equals(statusCode)) {
                                // Setting signedToday blocks another signIn from both rel_sign and
                                // the calendar's tap on today.
                                signedToday = true;
                                new DialogHelper(R.layout.dialog_qd_success, QDActivity.this).showQDSuccess("");
                                tv_qd_now.setVisibility(View.GONE);
                                iv_signSuccess.setVisibility(View.VISIBLE);
                                signCalendar.addMark(retroDate,
                                        R.drawable.qd_success);
                                // Keeps the lists in step with the new mark: today leaves the
                                // make-up set, if present, and joins the signed dates.
                                retroactiveDates.remove(retroDate);
                                signedDates.add(retroDate);
                            } else {
                                ToastUtils.showToast(App.getContext(), "签到失败~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(Throwable t) {
                        // A transport error only closes the overlay; no toast is shown and no
                        // state changes, so the user can simply tap again.
                        dialog.dismiss();
                    }
                });
    }

}
