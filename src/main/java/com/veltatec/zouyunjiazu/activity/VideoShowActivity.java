/*
 * Runs a reward video without a layout: bindLayout returns 0, so BaseActivity sets no content
 * view, and the whole flow starts in doBusiness. The listener ties the screen to the video.
 * Closing it, or a failed load or download, finishes the activity. Playing to the end calls
 * setVideoView, which posts the user's token with videoStatus 1 to VIDEO_VIEW and toasts the
 * outcome.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renlefen.adsdk.tpadmobsdk.ad.video.BrarovikVideoView;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;

import unnamed.AdcdnVideoListener;
import okhttp3.Request;
import com.google.gson.Gson;

/**
 * The "watch a video" task: plays a reward video and, once it has been watched to the end,
 * reports it to the server (VIDEO_VIEW). The screen closes with the video. Needs a logged-in user.
 */
public class VideoShowActivity extends BaseActivity {
    public BrarovikVideoView brarovikVideoView;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The video view is built with the application's channel code.
        brarovikVideoView = new BrarovikVideoView(this, MyApplication.channelCode);
        brarovikVideoView.setListener(new AdcdnVideoListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                finish();
            }

            @Override
            public void onAdFailed(String s) {
                Toast.makeText(getApplicationContext(), "视频加载失败", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onVideoDownloadFailed() {
                // A download failure is handled like a load failure: one toast, then finish.
                onAdFailed("download failed");
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void playCompletion() {
                setVideoView();
            }
        });
        brarovikVideoView.c();
    }

    private void setVideoView() {
        RequestBody requestBody = new RequestBody();
        // currentUser must still be set when the video completes; its token says whose task this
        // is.
        requestBody.setToken(MyApplication.getInstance().currentUser.getToken());
        requestBody.setVideoStatus(1);
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(requestBody);
        OkHttpClientManager.postAsyn(Urls.VIDEO_VIEW, new OkHttpClientManager.ResultCallback<ResultBean<User>>() {
            @Override
            public void onError(Request call, Exception e) {
                e.printStackTrace();
                // The failure is only toasted and the report is not retried, so that completed
                // video goes unreported.
                Toast.makeText(getApplicationContext(), "任务提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<User> result) {
                // The activity may be gone by now, so the application shows the toast.
                String msg = result.getStatus().getStatusCode().equals("000000") ? "任务完成！" : result.getStatus().getStatusMessage();
                // Any status code other than "000000" shows the server's own message instead of
                // the success text.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, new Gson().toJson(bean));
    }

    @Override
    public void widgetClick(View v) {

    }
}
