/*
 * Shows a web page whose address and title arrive as the "url" and "title" intent extras. initView
 * calls applyStatusBar, which sets the title bar, configures zoom, JavaScript, caching and DOM
 * storage, exposes JsBridge to page scripts, installs the progress and navigation clients, and
 * finally loads the url. The lifecycle methods pause and resume the WebView along with the
 * activity and destroy it before the activity's own teardown.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.listeners.JsBridge;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

/**
 * 网页展示界面
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.myProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private String title;

    @Override
    public int intiLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        applyStatusBar();
    }

    /**
     * Reads the extras each time it runs; a missing "url" extra leaves url null when it is loaded
     * at the end.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void applyStatusBar() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        new TitleBuilder(this).setTitleText(title)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        WebSettings mWebSettings = webView.getSettings();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        // The default zoom follows screen density: 120 dpi gives CLOSE, 160 gives MEDIUM and 240
        // gives FAR. Any other density, for example 480, keeps the MEDIUM set here.
        WebSettings.ZoomDensity mDensitys = WebSettings.ZoomDensity.MEDIUM;
        switch (mDensity) {
            case 120:
                mDensitys = WebSettings.ZoomDensity.CLOSE;
                break;
            case 160:
                mDensitys = WebSettings.ZoomDensity.MEDIUM;
                break;
            case 240:
                mDensitys = WebSettings.ZoomDensity.FAR;
                break;
        }
        mWebSettings.setDefaultZoom(mDensitys);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than reuse cached responses.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach JsBridge's exposed methods through the global name "android".
        webView.addJavascriptInterface(new JsBridge(this), "android");
        // "android/ts" is appended straight onto the stock agent string with no separating space,
        // so anything matching on it sees that exact suffix.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + "android/ts");
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);//开启DOM storage API 功能
        mWebSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        mWebSettings.setBlockNetworkImage(false);//不阻塞网络图片的加载

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // At 100 the bar hides. Any lower value shows it again if hidden and sets its
                // progress, so each new navigation brings the bar back.
                if (i == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书无效时不继续加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                if (Build.VERSION.SDK_INT <= 21) {
                    webView.loadUrl(webResourceRequest.getUrl().toString());
                } else {
                    webView.loadUrl(webResourceRequest.getUrl().toString());
                }
                return true;
            }
        });
        // Loading starts only after both clients are set, so progress and navigation for the first
        // page go through them.
        webView.loadUrl(url);
    }

    @Override
    public void setTitleBarColor() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListen() {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with webView.onResume in onResume, so the page is paused while the screen is
        // hidden.
        webView.onPause();
        webView.getSettings().setLightTouchEnabled(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // JavaScript is switched on again at each resume, matching the setting made in
        // applyStatusBar.
        webView.getSettings().setJavaScriptEnabled(true);
    }


    /**
     * 状态栏亮色模式
     */
    @Override
    protected boolean isStatusBarLight() {
        return true;
    }
}
