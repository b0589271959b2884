/*
 * Runs an eight-slot lottery wheel screen. On start it fetches today's remaining draws and then
 * the red-packet flag from the server, keeping one loading dialog open across both calls. A draw
 * picks a target slot at random, animates a highlight around the ring of image views and asks the
 * server to deduct one draw. The result dialog then uploads the prize, either directly or after a
 * rewarded video. Watching a video from the toolbar adds a draw, and the spinning flag blocks back
 * navigation, button taps and new draws while the animation runs.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.LotteryCallback;
import com.veltatec.zouyunjiazu.listeners.RewardVideoListener;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.utils.RewardVideoUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import retrofit2.Response;

public class LotteryActivity extends BaseActivity {

    /**
     * Created on the first video request and then reused by both video buttons; onDestroy releases
     * it.
     */
    private RewardVideoUtils rewardVideoUtils;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.iv_8)
    ImageView iv8;
    @BindView(R.id.tv_lastCount)
    TextView tv_lastCount;
    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;


    /**
     * Holds the value last reported by the server. initLottery sets it, and consumeChance and
     * addChance change it only after their requests succeed.
     */
    private int remainingCount = 0;//剩余抽奖次数
    /**
     * Wheel slots in the order the highlight visits them, filled in initView. A position in this
     * list is the slot index used by targetIndex, currentIndex and the animation, so slot 4 is iv8
     * and slot 7 is iv4.
     */
    private List<ImageView> itemViews = new ArrayList<>();
    /**
     * Slot where the previous spin stopped; the next animation starts from here so the highlight
     * does not jump.
     */
    private int currentIndex = 0;
    /**
     * start overwrites this before each spin, and the result callbacks and uploadResult read it to
     * decide the prize.
     */
    private int targetIndex = 3;//转盘只有8个选中，初始化选中第四个
    /**
     * True from startSpin until the animation ends; while set, back, the toolbar buttons and start
     * are all refused.
     */
    private boolean spinning = false;
    /**
     * Filled from the server by checkRedPacket; when true, start never picks slot 6.
     */
    private boolean redPacketAvailable = false;//默认不能领取红包
    /**
     * Starts true so nothing blocks before the requests return. Any failed or non-success response
     * in initLottery or checkRedPacket sets it false, which makes start refuse to spin.
     */
    private boolean dataLoaded = true;//数据是否正常加载

    @Override
    public int intiLayout() {
        return R.layout.activity_lottery;
    }

    @Override
    public void setTitleBarColor() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        initLottery();

    }


    @Override
    public void setListen() {

    }

    @Override
    public void initView() {
        // Sizes the placeholder to the status bar height so the content below starts under the
        // bar.
        ViewGroup.LayoutParams params = statusBarPlace.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(this);
        statusBarPlace.setLayoutParams(params);
        // Added in visiting order rather than numeric order; the list position, not the view's
        // number, is the slot index.
        itemViews.add(iv1);
        itemViews.add(iv2);
        itemViews.add(iv3);
        itemViews.add(iv5);
        itemViews.add(iv8);
        itemViews.add(iv7);
        itemViews.add(iv6);
        itemViews.add(iv4);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the video helper clear its state through setNull and drops the reference so later
        // taps create a fresh one.
        if (null != rewardVideoUtils) {
            rewardVideoUtils.setNull();
            rewardVideoUtils = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it finishes the screen when idle and only shows a wait message
        // during a spin.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (spinning) {
                ToastUtils.showToast(this, "请等抽奖结束~");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_return, R.id.iv_rule, R.id.iv_watch})
    public void onViewClicked(View view) {
        // Ignores rapid repeat taps, then refuses every button while a spin is running.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        if (spinning) {
            ToastUtils.showToast(this, "请等抽奖结束~");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_rule:
                startActivity(new Intent(LotteryActivity.this, AboutPublicActivity.class)
                        .putExtra("type", "3"));
                break;
            case R.id.iv_watch:
                // The loading dialog covers the video download and is dismissed whether the load
                // succeeds or fails.
                final Dialog loadingDialog = new DialogHelper(R.layout.load, this).showLoad("");
                if (null == rewardVideoUtils) {
                    rewardVideoUtils = new RewardVideoUtils(this);
                }
                rewardVideoUtils.loadVideo(new RewardVideoListener() {
                    @Override
                    public void downLoadSuccess() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void downLoadFail() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void videoClick() {
                    }

                    // A draw is requested only after the video has been shown; taps on the ad do
                    // nothing here.
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void showSuccess() {
                        addChance();
                    }
                });
                break;
        }
    }

    /**
     * Validates the state, picks a random slot, then starts the animation and the server deduction
     * one after the other. The deduction does not wait for the spin, and the counter changes only
     * when the server answers.
     */
    public void start(View view) {
        // Only exactly zero is rejected; the count is whatever the server last returned, adjusted
        // by the local updates.
        if (remainingCount == 0) {
            ToastUtils.showToast(this, "亲,可以看视频增加抽奖次数~");
            return;
        }
        if (spinning) {
            ToastUtils.showToast(this, "抽奖中,请勿重复点击~");
            return;
        }
        if (!dataLoaded) {
            ToastUtils.showToast(this, "数据加载失败,请退出重新加载~");
            return;
        }
        // ran is an integer from 0 to 99.
        int ran = (int) (Math.random() * 100);
        // Worked example: ran 40 is above 25 and at most 65, so the wheel stops on slot 1 in
        // either branch, and ran 80 gives slot 7. With the flag set, values 0 to 25 give slot 4.
        // Without it, values 0 to 2 give slot 6 and 3 to 25 give slot 4.
        if (redPacketAvailable) {
            //可以领红包
            if (ran <= 25) {
                targetIndex = 4;
            } else if (ran <= 65) {
                targetIndex = 1;
            } else if (ran <= 100) {
                targetIndex = 7;
            } else {
                targetIndex = 5;
            }
        } else {
            //不可领红包
            if (ran <= 2) {
                targetIndex = 6;
            } else if (ran <= 25) {
                targetIndex = 4;
            } else if (ran <= 65) {
                targetIndex = 1;
            } else if (ran <= 100) {
                targetIndex = 7;
            } else {
                targetIndex = 5;
            }
        }
        // startSpin sets spinning first, so a second tap while the deduction request is in flight
        // is already refused.
        startSpin();
        consumeChance();
    }

    /**
     * 扣减抽奖次数
     */
    private void consumeChance() {
        // The request body is the JSON of a wrapper whose inner request carries only the token
        // read from preferences and turned into a String by concatenation.
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().minusLotteryCount(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                // Lowers the count on any successful callback without reading the response status.
                // A failed request leaves the count unchanged and shows nothing.
                try {
                    remainingCount--;
                    tv_lastCount.setText("今日剩余" + remainingCount + "抽奖机会");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(Throwable t) {
            }
        });
    }

    private void startSpin() {
        spinning = true;
        // Animates an integer from the current slot to three full laps plus the target, so the
        // highlight ends exactly on targetIndex. Example: from 3 to target 7 the value runs from 3
        // to 31 over five seconds, and 31 mod 8 is 7.
        ValueAnimator valueAnimator = ValueAnimator
                .ofInt(currentIndex, 8 * 3 + targetIndex)
                .setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int index = (int) animation.getAnimatedValue();
                // Reduces the running value to a slot position 0 to 7. Only that slot stays
                // visible and the others are hidden, which makes the highlight appear to travel.
                index %= 8;
                for (int i = 0; i < itemViews.size(); i++) {
                    if (index == i) {
                        itemViews.get(index).setVisibility(View.VISIBLE);
                    } else {
                        itemViews.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the busy flag and remembers the landing slot before the result dialog
                // opens, so the next spin starts from here.
                spinning = false;
                currentIndex = targetIndex;
                DialogHelper dialogHelper = new DialogHelper(R.layout.dialog_lottery, LotteryActivity.this);
                dialogHelper.showLotteryResult(targetIndex, new LotteryCallback() {
                    @Override
                    public void upLoad() {
                        // On the direct path, slot 4 uploads nothing.
                        if (targetIndex == 4) {
                            return;
                        }
                        uploadResult();
                    }

                    @Override
                    public void watchVideo() {
                        // The other path shows a rewarded video first and uploads the result only
                        // after the video has been shown.
                        final Dialog loadDialog = new DialogHelper(R.layout.load, LotteryActivity.this).showLoad("");
                        if (null == rewardVideoUtils) {
                            rewardVideoUtils = new RewardVideoUtils(LotteryActivity.this);
                        }
                        rewardVideoUtils.loadVideo(new RewardVideoListener() {
                            @Override
                            public void downLoadSuccess() {
                                loadDialog.dismiss();
                            }

                            @Override
                            public void downLoadFail() {
                                loadDialog.dismiss();
                            }

                            @Override
                            public void videoClick() {

                            }

                            @Override
                            public void showSuccess() {
                                uploadResult();

                            }
                        });
                    }
                });
            }
        });
        valueAnimator.start();
    }

    private void uploadResult() {
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("上传抽奖结果");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        // Prize fields by slot: 1 sends Lcount 50, 7 sends Lcount 100, 5 sends Zcount 1 and 6
        // sends Mcount 1. Any other slot sends only the token.
        switch (targetIndex) {
            case 1:
                requestBody.setLcount(50);
                break;
            case 5:
                requestBody.setZcount(1);
                break;
            case 6:
                requestBody.setMcount(1);
                break;
            case 7:
                requestBody.setLcount(100);
                break;
        }
        requestBodyEntity.setRequestBody(requestBody);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().upLoadLottery(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                dialog.dismiss();
                try {
                    // Success means the status object's statusCode equals "000000". A missing body
                    // or field throws and is reported as a failure too.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if ("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))) {
                        ToastUtils.showToast(LotteryActivity.this, "领取成功~");
                    } else {
                        ToastUtils.showToast(LotteryActivity.this, "领取失败~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(LotteryActivity.this, "领取失败~");
                }

            }

            @Override
            protected void onError(Throwable t) {
                // On a network failure the dialog just closes, with no message.
                dialog.dismiss();
            }
        });
    }

    /**
     * //初始化抽奖机会
     */
    private void initLottery() {
        // This dialog stays open through the follow-up checkRedPacket call, which dismisses it.
        // Every failure branch here dismisses it directly.
        final Dialog dialog = new DialogHelper(R.layout.load, this).showLoad("初始化");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        BaseCallback<SportsCallBackEntity> callback = new BaseCallback<SportsCallBackEntity>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    JSONObject statusObject = jsonObject.getJSONObject("status");
                    if ("000000".equals(statusObject.getString("statusCode"))) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // maxCount inside data becomes the local remaining count shown in the
                        // label.
                        remainingCount = dataObject.getInteger("maxCount");
                        tv_lastCount.setText("今日剩余" + remainingCount + "抽奖机会");
                        // Chained so the red-packet flag is loaded only after the count has loaded
                        // successfully.
                        checkRedPacket(dialog);
                    } else {
                        dialog.dismiss();
                        dataLoaded = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    dataLoaded = false;
                    ToastUtils.showToast(LotteryActivity.this, "加载失败~");
                }
            }

            @Override
            protected void onError(Throwable t) {
                dialog.dismiss();
                dataLoaded = false;
            }
        };
        ApiClient.getInstance().initLotteryCount(body).enqueue(callback);
    }

    private void addChance() {
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        BaseCallback<SportsCallBackEntity> callback = new BaseCallback<SportsCallBackEntity>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // Adds one locally whenever the request returns successfully, without reading
                    // the response status.
                    remainingCount++;
                    tv_lastCount.setText("今日剩余" + remainingCount + "抽奖机会");
                    ToastUtils.showToast(LotteryActivity.this, "抽奖次数增加成功~");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(Throwable t) {
                ToastUtils.showToast(LotteryActivity.this, "抽奖次数增加失败~");
            }
        };
        ApiClient.getInstance().addLotteryCount(body).enqueue(callback);

    }

    /**
     * Second loading step: it receives the still-open dialog from initLottery and closes it in
     * every outcome.
     */
    private void checkRedPacket(final Dialog dialog) {
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        String token = "" + SPUtils.get(App.getContext(), "token", "");
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        BaseCallback<SportsCallBackEntity> callback = new BaseCallback<SportsCallBackEntity>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    dialog.dismiss();
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    JSONObject statusObject = jsonObject.getJSONObject("status");
                    if ("000000".equals(statusObject.getString("statusCode"))) {
                        // Any non-zero data value enables the red packet. A missing data value
                        // fails when unboxed and falls into the catch below.
                        dataLoaded = true;
                        redPacketAvailable = jsonObject.getInteger("data") != 0;
                    } else {
                        dataLoaded = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    dataLoaded = false;
                    ToastUtils.showToast(LotteryActivity.this, "加载数据失败~");
                }
            }

            @Override
            protected void onError(Throwable t) {
                dialog.dismiss();
                dataLoaded = false;
                ToastUtils.showToast(LotteryActivity.this, "加载数据失败~");
            }
        };
        ApiClient.getInstance().isGetRedPag(body).enqueue(callback);
    }
}
