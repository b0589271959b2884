/*
 * Hosts a web game in a full-screen, portrait WebView and connects the page to the ad SDK through
 * a JavaScript bridge. onCreate builds the views, initWebView attaches the clients and the bridge
 * object brarovikGame, and initData loads the game address from the Intent extras. The page sends
 * JSON messages whose funcName picks an action: an ad, a token, the refresh setting, or a return
 * to the game center. Each video ad reports back by loading a javascript: URL that calls a success
 * or failure function in the page. A loading overlay and an error layout are switched by the
 * WebView callbacks. Closing goes through ExitGameDialogActivity.
 */
package com.brarovik.adsdk.games.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.GameBoxIntent;
import com.brarovik.adsdk.commonsdk.GameBoxRefresh;
import com.brarovik.adsdk.commonsdk.NdkUtils;
import com.brarovik.adsdk.configsdk.ad.banner.BrarovikBannerView;
import com.brarovik.adsdk.configsdk.ad.insert.BrarovikInsertView;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikInsertitailAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikFullVideoView;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.brarovik.adsdk.configsdk.image.ImageLoader;
import com.brarovik.adsdk.games.LoadingDialog;
import com.brarovik.adsdk.model.GameCenterVo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏页面
 */
public class BrarovikCameActivity extends Activity {

    /**
     * Root content frame that holds the inflated layout; onDestroy clears it before it tears down
     * the WebView.
     */
    private FrameLayout mView;
    private WebView mWebView;
    private static final String TAG = "Brarovik_log";
    //加载异常时显示的布局
    private LinearLayout ll_no_net;
    //加载异常时的重新加载按钮
    private TextView tv_reload;
    //在加载上方进行遮罩的布局
    private RelativeLayout ll_loading;
    /**
     * The refresh icon opens the popup menu built by showPop, and the close icon opens the exit
     * confirmation.
     */
    private ImageView iv_refresh,iv_close;
    /**
     * Rebuilt on every showPop call, so the click listeners in the popup always dismiss the latest
     * instance.
     */
    private ButtomPop buttomPop;
    private TextView tv_refresh;
    private BrarovikBannerView brarovikBannerView;
    //插屏广告
    private BrarovikInsertView brarovikInsertView;
    //视频广告
    private BrarovikVideoView brarovikVideoView;
    //全屏视频广告
    private BrarovikFullVideoView brarovikFullVideoView;
    /**
     * Container for the banner; its children are removed before a new banner is added and again
     * when the page sends closeBannerView.
     */
    private RelativeLayout ll_adView;
    /**
     * Shared by the reward and full-screen video flows; each start replaces it, and the callbacks
     * dismiss whichever dialog is current.
     */
    private LoadingDialog loadingDialog;

    private Map<String,GameCenterVo> gameCenterVoHashMap=new HashMap<>();
    /**
     * Passed to NdkUtils.getJniToken whenever a token is built for the page.
     */
    private String gameId="";
    //游戏地址和当前页面地址,桥只回应与游戏同源的页面
    private String loadUrl;
    /**
     * Written on the UI thread by onPageStarted and read by gameFunc on the WebView's JavaScript
     * bridge thread, hence volatile.
     */
    private volatile String pageUrl;

    /**
     * "1" enables the refresh item the next time showPop builds the popup; any other value
     * disables it. The page changes it through the setRefresh bridge call.
     */
    private String setRefresh ="0";
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowEnterAnimation();
        // Window flags, the no-title feature and orientation are all set before setContentView;
        // requestWindowFeature in particular throws if it is called after content has been added.
        Window window = getWindow();
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.brarovik_game_view_new);
        // android.R.id.content is the frame that receives the inflated layout; it is kept only for
        // cleanup in onDestroy.
        mView = findViewById(android.R.id.content);
        mWebView = findViewById(R.id.brarovik_webview);
        tv_reload=findViewById(R.id.tv_reload);
        ll_no_net=findViewById(R.id.ll_no_net);
        ll_loading=findViewById(R.id.ll_loading);
        ll_adView=findViewById(R.id.ll_adView);
        iv_refresh=findViewById(R.id.iv_refresh);
        iv_close=findViewById(R.id.iv_close);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; onActivityResult only checks resultCode, so any RESULT_OK from
                // the dialog closes the game.
                startActivityForResult(new Intent(BrarovikCameActivity.this, ExitGameDialogActivity.class),1);
            }
        });
        //初始化WebView设置
        initWebView();
        // The extras are read after initWebView so the bridge and clients are attached before the
        // first load. These locals shadow the fields, which initData then assigns.
        String loadUrl = getIntent().getStringExtra("loadUrl");
        String gameId = getIntent().getStringExtra("gameId");
        initData(loadUrl,gameId);
    }

    /**
     * Stores both ids and also hands gameId to SDKUtil. A null or empty URL loads nothing and
     * leaves the overlay hidden. Otherwise the overlay stays up until onPageFinished or an error
     * handler hides it.
     */
    private void initData(String loadUrl, String gameId) {
        this.gameId=gameId;
        this.loadUrl=loadUrl;
        SDKUtil.getInstance().setGame_id(gameId);
        if (!TextUtils.isEmpty(loadUrl)){
            ll_loading.setVisibility(View.VISIBLE);
            mWebView.loadUrl(loadUrl);
        }
    }

    /**
     * JavaScript must be on both for the game and for the bridge; the name brarovikGame becomes a
     * global object in the page, which calls brarovikGame.gameFunc(json).
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        //设置不用系统浏览器打开,直接显示在当前Webview
        mWebView.addJavascriptInterface(new WebViewInJavaScriptLocalObj(), "brarovikGame");
        mWebView.setWebChromeClient(new AppWebViewChromeClient());
        mWebView.setWebViewClient(new AppWebViewClient());
        // 水平不显示小方块
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示横线

        // 硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings ws = mWebView.getSettings();
        // 默认缓存模式
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 支持js
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        // 设置可以访问文件
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局,提高页面绘制速度

        //使页面支持双击变大变小，页面支持缩放
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(false);

        ws.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        ws.setSupportMultipleWindows(true);

        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);

        // android 支持插件
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // setMixedContentMode only exists from API 21, so older versions keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setDatabaseEnabled(true);
        // getDir creates, if needed, a private app directory named "database" and returns it; its
        // path is used to store geolocation data.
        ws.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // Reload shows the overlay and hides both the WebView and the error layout; onPageFinished
        // shows the WebView again once the page has loaded.
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView!=null){
                    mWebView.reload();
                    ll_loading.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    ll_no_net.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Asks the user about geolocation and, below API 23, detects failed loads from the page title.
     */
    private class AppWebViewChromeClient extends WebChromeClient {

        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String type = fileChooserParams.createIntent().getType();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(BrarovikCameActivity.this)
                    .setMessage(origin)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Below API 23 an HTTP error page still loads as a normal page, so a title that
            // contains 403, 404, 500, Error or one of the two Chinese phrases counts as a failure.
            // Example: the title "404 Not Found" contains "404", so the error layout is shown.
            if (Build.VERSION.SDK_INT < 23) {
                if ((title.contains("403")||title.contains("404")||title.contains("500")||title.contains("Error")||title.contains("找不到网页")||title.contains("网页无法打开"))){
                    // Replaces the error page in the WebView with an empty one before the error
                    // layout is shown.
                    view.loadUrl("about:blank");
                    ll_loading.setVisibility(View.GONE);
                    if (mWebView!=null)
                        mWebView.setVisibility(View.GONE);
                    ll_no_net.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Switches the overlay and error layouts as loads start, finish and fail, and decides which
     * navigations may stay in this WebView.
     */
    private class AppWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Fires for every finished navigation, including reloads and the retry from tv_reload;
            // it always hides the overlay and shows the WebView.
            super.onPageFinished(view, url);
            if (view != null) {
                if (ll_loading!=null)
                    ll_loading.setVisibility(View.GONE);
                if (mWebView!=null)
                    mWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the address being loaded so isGamePage checks the current page; before the
            // first call pageUrl is null and isGamePage falls back to loadUrl.
            pageUrl=url;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // From API 23 the overload that takes a WebResourceRequest handles errors, so this one
            // acts only on older versions.
            if (Build.VERSION.SDK_INT >= 23) {
                return;
            }
            ll_loading.setVisibility(View.GONE);
            if (mWebView!=null)
                mWebView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels any load that has a certificate error; the error layout isn't shown here, so
            // the overlay follows whatever callbacks come next.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the URL. A non-empty URL with no
            // hit-test result, meaning no user touch led to it, is dropped. Every other URL goes
            // to super, which returns false and loads it in place.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            //没有点击来源的跳转直接拦截
            if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a failure of the main page shows the error layout; failed images, scripts and
            // other subresources are ignored.
            if (Build.VERSION.SDK_INT >= 23 && request.isForMainFrame()) {
                ll_loading.setVisibility(View.GONE);
                if (mWebView!=null)
                    mWebView.setVisibility(View.GONE);
                ll_no_net.setVisibility(View.VISIBLE);
            }
        }

    }


    //页面尚未开始时是游戏地址本身;之后须与游戏地址的协议、域名和端口相同
    private boolean isGamePage() {
        // The page counts as the game when its scheme and authority (host, port and any user info)
        // match those of loadUrl; paths and queries may differ. String.valueOf turns a null
        // loadUrl into the text "null", so Uri.parse never gets null.
        Uri page = Uri.parse(pageUrl == null ? String.valueOf(loadUrl) : pageUrl), game = Uri.parse(String.valueOf(loadUrl));
        return TextUtils.equals(page.getScheme(), game.getScheme()) && TextUtils.equals(page.getAuthority(), game.getAuthority());
    }

    private class WebViewInJavaScriptLocalObj {
        @JavascriptInterface
        public String gameFunc(String msg) {
            JSONObject object=null;

            String funcName=null;
            try {
                object=new JSONObject(msg);
                 funcName = object.getString("funcName");
            }catch (Exception e){
                e.printStackTrace();
            }
            if (funcName == null || !isGamePage()) return null;
            switch (funcName){
                case "getImage":
                    try {
                        // data is itself JSON text, so it is parsed again to read avatarUrl. The
                        // image downloads on the bridge thread, and the page gets the result of
                        // GameBoxView.imageToBase64; any failure breaks out and returns null.
                        String data = object.getString("data");
                        String avatarUrl = new JSONObject(data).getString("avatarUrl");
                        return GameBoxView.imageToBase64(ImageLoader.getInstance().downloadImage(avatarUrl));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case "startRewardVideo"://激励视频
                    // Stays null when data is missing; startRewardVideo catches the resulting
                    // NullPointerException and uses the default placement key.
                    String data = null;
                    try {
                        data = object.getString("data");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    startRewardVideo(data);
                    break;
                case "startFullVideo"://全屏视频
                    String fullDta = null;
                    try {
                        fullDta = object.getString("data");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                     startFullVideo(fullDta);
                    break;
                case "startBannerView"://横幅广告
                    startBannerView();
                    break;
                case "startInsertView"://插屏广告
                    startInsertView();
                    break;
                case "closeBannerView"://关闭横幅广告
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removing the view and destroying the banner must run on the UI
                            // thread; a later startBannerView creates a new one.
                            ll_adView.removeAllViews();
                            if (brarovikBannerView!=null) brarovikBannerView.destroy();
                        }
                    });
                    break;
                case "startBackGameBox"://关闭游戏详情回到游戏中心
                    // Effectively final copy of object so the Runnable can capture it.
                    JSONObject finalJsonObject = object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any missing or unparsable field leaves query empty, and the activity
                            // still finishes and opens the game center.
                            String query="";
                            try {
                                String backData = finalJsonObject.getString("data");
                                JSONObject dataObject = new JSONObject(backData);
                                String mark = dataObject.getString("mark");
                                query = dataObject.getString("query");
                            }catch (Exception e){
                                //解析失败时query为空
                            }
                            // finish() also plays the slide-out animation through the override
                            // below; the game center intent starts only if SDKUtil has one
                            // registered.
                            finish();
                            GameBoxIntent gameBoxIntent = SDKUtil.getInstance().getGameBoxIntent();
                            if (gameBoxIntent!=null){
                                gameBoxIntent.startIntent(query);
                            }
                        }
                    });
                    break;
                case "setRefresh"://设置是否显示刷新按钮
                    try {
                        String dataRefresh = object.getString("data");
                        JSONObject dataRefreshJson = new JSONObject(dataRefresh);
                        String showRefresh = dataRefreshJson.getString("showRefresh");
                        // Only stored here; an open popup isn't updated, so the change shows the
                        // next time showPop runs.
                        setRefresh=showRefresh;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case "startToken"://添加游戏token设置
                    JSONObject obj=null;
                    try {
                        // The native token is split at character 10: the first ten characters
                        // become timestamp and the rest, lowercased, becomes token. Example: a
                        // 30-character value gives a 10-character timestamp and a 20-character
                        // token. A value of 10 characters or fewer, or an empty one, leaves both
                        // empty.
                        String jniToken = NdkUtils.getJniToken(gameId);
                        String t = "";
                        String token = "";
                        if (!TextUtils.isEmpty(jniToken) && jniToken.length() > 10) {
                            t = jniToken.substring(0, 10);
                            token = jniToken.substring(10);
                        }
                        obj = new JSONObject();
                        obj.put("token", token.toLowerCase());
                        obj.put("timestamp", t);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The page receives JSON text with the keys token and timestamp.
                    return obj.toString();
            }
            return null;
        }


    }

    /*
    初始banner广告
    * */
    private void startBannerView() {
        // Reads the string stored under key "5" in the game's ad map and passes it to the banner
        // view; if it is empty or missing, nothing happens. Creating and adding the view runs on
        // the UI thread, and the new banner replaces whatever the container held.
        Map<String, String> adPlaceGame = SDKUtil.getInstance().getAdPlaceGame();
        String s = adPlaceGame.get("5");
        if (TextUtils.isEmpty(s))return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brarovikBannerView = new BrarovikBannerView(BrarovikCameActivity.this, s);
                brarovikBannerView.setListener(new BrarovikBannerAdListener() {
                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADFailed(String code) {
                        String s="广告获取失败了 ::::: "+code;
                    }

                    @Override
                    public void onADClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onADReceiv() {

                    }
                });
                ll_adView.removeAllViews();
                ll_adView.addView(brarovikBannerView);
                brarovikBannerView.loadAd();
            }
        });

    }



    /*
     初始插屏广告
     * */
    private void startInsertView() {
        // Same flow as the banner, using the value under key "4"; the listener methods only build
        // a local string or do nothing, so the page gets no callback for this ad.
        Map<String, String> adPlaceGame = SDKUtil.getInstance().getAdPlaceGame();
        String s = adPlaceGame.get("4");
        if (TextUtils.isEmpty(s))return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brarovikInsertView = new BrarovikInsertView(BrarovikCameActivity.this, s);

                brarovikInsertView.setListener(new BrarovikInsertitailAdListener() {
                    @Override
                    public void onADExposure() {

                    }
                    @Override
                    public void onADFailed(String code) {
                        String s="广告获取失败了 ::::: "+code;
                    }

                    @Override
                    public void onADClick() {

                    }

                    @Override
                    public void onADOpen() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onADReceiv() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }
                });
                brarovikInsertView.loadAd();
            }
        });
    }


    /*
    初始奖励广告
    * */
    boolean isRewardCompletion=false;
    /**
     * isRewardCompletion is a field shared across attempts and set only by playCompletion. The
     * value of video_type picks the map key: "0", "1", a missing value or missing data give key
     * "6", and any other value is appended, so "3" gives "63". The page data is put unchanged into
     * each javascript: call, so the page gets its own object back, or null when data was null.
     */
    private void startRewardVideo(String data) {
        String video_type="";
        try {
            JSONObject jsonObject = new JSONObject(data);
            video_type=jsonObject.getString("video_type");
            if ("0".equals(video_type)||"1".equals(video_type)){
                video_type="";
            }
        }catch (JSONException | NullPointerException e){
            e.printStackTrace();
        }

        Map<String, String> adPlaceGame = SDKUtil.getInstance().getAdPlaceGame();
        String s = adPlaceGame.get("6"+video_type);
          runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  // Without a placement the page is told right away through failedRewardVideo, and
                  // no loading dialog is shown.
                  if (TextUtils.isEmpty(s)) {
                      mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                      return;
                  }
                  loadingDialog=new LoadingDialog(BrarovikCameActivity.this);
                  loadingDialog.show();
                  // Reset before every attempt so that a completion from an earlier video can't
                  // reward this one.
                  isRewardCompletion=false;
                  // Every field except the code id is a fixed value; only the placement string
                  // varies between calls.
                  AdVideoSlot videoSlot = new AdVideoSlot.Builder()
                          .setCodeId(s)
                          .setSupportDeepLink(true)
                          .setImageAcceptedSize(1080, 1920)//根据广告平台选择的尺寸，传相应尺寸的图片
                          .setExpressViewAcceptedSize(500,500)
                          .setRewardName("金币") //奖励的名称
                          .setRewardAmount(3)  //奖励的数量
                          .setUserID("user123")//用户id
                          .setMediaExtra("media_extra") //附加参数
                          .setOrientation(1)//期望视频的播放方向：竖屏
                          .build();

                          brarovikVideoView = new BrarovikVideoView(BrarovikCameActivity.this, videoSlot);
                  brarovikVideoView.setListener(new BrarovikVideoAdListener() {
                      @Override
                      public void onAdFailed(String code) {
                          String s = "广告加载失败了 ::::: " + code;
                          if (mWebView!=null)
                          mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                          if (loadingDialog!=null)loadingDialog.dismiss();
                      }

                      @Override
                      public void playCompletion() {
                          isRewardCompletion=true;
                      }

                      @Override
                      public void onRewardVerify(boolean rewardVerify, AdVideoSlot getAdVideoSlot) {

                      }

                      @Override
                      public void onAdShow() {

                      }

                      @Override
                      public void onAdClick() {

                      }

                      @Override
                      public void onAdClose() {
                          // A reward is reported only when playCompletion fired before the close;
                          // otherwise the page gets failedRewardVideo.
                          if(isRewardCompletion){
                              try {
                                  String jniToken = NdkUtils.getJniToken(gameId);
                                  // With no data there is no page object to extend, so a new one
                                  // with empty token and timestamp is sent instead.
                                  if (TextUtils.isEmpty(data)){
                                      //没有参数时回传空的token
                                      JSONObject object = new JSONObject();
                                      object.put("token", "");
                                      object.put("timestamp", "");
                                      if (mWebView!=null)
                                      mWebView.loadUrl("javascript:successRewardVideo(" + object.toString() + ")");
                                      return;
                                  }
                                  String t = "";
                                  String token = "";
                                  if (!TextUtils.isEmpty(jniToken) && jniToken.length() > 10) {
                                      t = jniToken.substring(0, 10);
                                      token = jniToken.substring(10);
                                  }
                                  // The token fields are merged into the page's own data object,
                                  // so the page gets its fields back along with token and
                                  // timestamp, split as in startToken.
                                  JSONObject object = new JSONObject(data);
                                  object.put("token", token.toLowerCase());
                                  object.put("timestamp", t);
                                  if (mWebView!=null)
                                  mWebView.loadUrl("javascript:successRewardVideo(" + object.toString() + ")");
                                  object.toString();
                              }catch (Exception e){
                                  e.printStackTrace();
                              }
                          }else{
                              if (mWebView!=null)
                                  mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                          }
                      }

                      @Override
                      public void onVideoDownloadSuccess() {
                          // The ad is shown only once its video has downloaded, and the loading
                          // dialog closes at the same time.
                          brarovikVideoView.showAd();
                          if (loadingDialog!=null)loadingDialog.dismiss();
                      }

                      @Override
                      public void onVideoDownloadFailed() {
                          // A download failure reports to the page just like a load failure.
                          mWebView.loadUrl("javascript:failedRewardVideo(" + data + ")");
                          if (loadingDialog!=null)loadingDialog.dismiss();
                      }
                  });
                  brarovikVideoView.loadAd();
              }
          });

    }


    /*
   初始全屏视频广告
   * */
    private void startFullVideo(String data) {
        // Uses the same video_type rule as startRewardVideo but with base key "2", so "5" gives
        // "25" and "0" gives "2". Unlike the reward flow, a missing placement returns without
        // telling the page.
        String video_type="";
        try {
            JSONObject jsonObject = new JSONObject(data);
            video_type=jsonObject.getString("video_type");
            if ("0".equals(video_type)||"1".equals(video_type)){
                video_type="";
            }
        }catch (JSONException | NullPointerException e){
            e.printStackTrace();
        }
        Map<String, String> adPlaceGame = SDKUtil.getInstance().getAdPlaceGame();
        String s = adPlaceGame.get("2"+video_type);
        if (TextUtils.isEmpty(s))return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog=new LoadingDialog(BrarovikCameActivity.this);
                loadingDialog.show();
                // The context, the placement string and the value 1 are passed to the view as
                // given.
                brarovikFullVideoView = new BrarovikFullVideoView(BrarovikCameActivity.this, s,1);
                brarovikFullVideoView.setListener(new BrarovikVideoFullAdListener() {
                    @Override
                    public void onError(String code) {
                        if (loadingDialog!=null)loadingDialog.dismiss();
                        String s="广告加载失败了 ::::: "+code;
                        mWebView.loadUrl("javascript:failedFullVideo(" + data + ")");

                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        // The video is shown only once it is cached; the dialog is also dismissed
                        // in onAdShow and onError, whichever comes first.
                        brarovikFullVideoView.showAd(BrarovikCameActivity.this);
                        if (loadingDialog!=null)loadingDialog.dismiss();
                    }

                    @Override
                    public void onAdClose() {
                        // Closing reports success whether or not the video was watched to the end;
                        // when data is null the page gets no callback at all.
                        try {
                            if(data!=null){
                                String jniToken = NdkUtils.getJniToken(gameId);
                                String t = "";
                                String token = "";
                                if (!TextUtils.isEmpty(jniToken) && jniToken.length() > 10) {
                                    t = jniToken.substring(0, 10);
                                    token = jniToken.substring(10);
                                }
                                JSONObject object = new JSONObject(data);
                                object.put("token", token.toLowerCase());
                                object.put("timestamp", t);
                                mWebView.loadUrl("javascript:successFullVideo(" + object.toString() + ")");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdShow() {
                        if (loadingDialog!=null)loadingDialog.dismiss();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                brarovikFullVideoView.loadAd();
            }
        });

    }


    //退出弹窗确认后关闭页面，刷新游戏中心
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from ExitGameDialogActivity closes the game; the game center is then told
        // to refresh if SDKUtil holds a GameBoxRefresh.
        super.onActivityResult(requestCode, resultCode, data);
       if (resultCode==RESULT_OK){
           finish();
           GameBoxRefresh gameBoxRefresh = SDKUtil.getInstance().getGameBoxRefresh();
           if (gameBoxRefresh!=null){
               gameBoxRefresh.startRefresh();
           }
       }
    }

    //返回键重写
    @Override
    public void onBackPressed() {
        // Back goes through the WebView history first and reaches the exit confirmation only when
        // there is none left.
        backWebview(mWebView);
    }


    /**
     * A null WebView, for example after onDestroy has cleared it, makes Back do nothing.
     */
    private void backWebview(WebView edg) {
        if (edg != null){
             if (edg.canGoBack()){
                 edg.goBack();
             }else{
                 startActivityForResult(new Intent(BrarovikCameActivity.this, ExitGameDialogActivity.class),1);
             }
        }
    }




    /**
     * Builds a new popup on every call from brarovik_pop_center. The refresh item's state comes
     * from setRefresh at build time.
     */
    public void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.brarovik_pop_center, null);
        ButtomPop.PopupWindowBuilder builder = new ButtomPop.PopupWindowBuilder(this);
        buttomPop = builder
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//popup的宽高
                .setFocusable(true)//获取焦点
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .create();

        tv_refresh = view.findViewById(R.id.tv_refresh);
        // "1" gives dark, enabled text; any other value gives grey, disabled text. A disabled view
        // doesn't deliver clicks, so the reload listener below only runs when refresh is allowed.
        if ("1".equals(setRefresh)&&tv_refresh!=null){
            tv_refresh.setEnabled(true);
            tv_refresh.setTextColor(Color.parseColor("#333333"));
        }else{
            tv_refresh.setEnabled(false);
            tv_refresh.setTextColor(Color.parseColor("#BBBBBB"));
        }
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomPop.dissmiss();
                mWebView.reload();
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomPop.dissmiss();
            }
        });
        buttomPop.show(this);
    }


    @Override
    protected void onResume() {
        // The WebView resumes its timers and scripts together with the activity.
        mWebView.onResume();
        super.onResume();

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView stops its JavaScript and media work while the activity is hidden.
        mWebView.onPause();
        if (isFinishing()) {

        }
    }

    @Override
    public void finish() {
        // overridePendingTransition placed right after finish() sets the exit animation for this
        // close, whichever path calls finish.
        super.finish();
        windowExitAnimation();
    }

    protected void windowEnterAnimation() {
        // Slide-in from the left on entry, with no animation for the outgoing activity.
        overridePendingTransition(R.anim.brarovik_slide_in_left, 0);
    }

    protected void windowExitAnimation() {
        // No animation for the incoming activity and a slide-out to the right for this one.
        overridePendingTransition(0, R.anim.brarovik_slide_out_right);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of the view tree before destroy(), and its loading and history
        // are stopped first. The WebView is torn down only when mView is not null, and both
        // references are then nulled so later calls such as backWebview see null.
        if (mView != null) {
            mView.removeAllViews();
            if (mWebView != null) {
                mWebView.clearHistory();
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
            mView = null;
        }
    }
}
