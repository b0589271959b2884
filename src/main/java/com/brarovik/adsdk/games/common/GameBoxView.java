/*
 * Hosts a web game-center page inside an Android WebView and connects it to native ads, login,
 * game launch and photo picking. The constructor binds the views, configures the WebView and
 * registers callbacks on the SDKUtil singleton. loadWebView then builds the page URL, fetching the
 * game config first when no box URL is cached, and shows a loading panel guarded by a 20-second
 * timeout. The page calls back through the gameFunc bridge, which answers only pages whose scheme
 * and authority match the box URL; ad results flow back by injecting javascript: calls such as
 * successRewardVideo. The WebView, loading panel and no-network panel share visibility state that
 * page events, error callbacks and the timeout all toggle, and destroy unregisters the singleton
 * callbacks and releases the WebView when the hosting screen ends.
 */
package com.brarovik.adsdk.games.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.commonsdk.GameBoxDatas;
import com.brarovik.adsdk.commonsdk.GameBoxIntent;
import com.brarovik.adsdk.commonsdk.GameBoxRefresh;
import com.brarovik.adsdk.commonsdk.NdkUtils;
import com.brarovik.adsdk.configsdk.ad.banner.BrarovikBannerView;
import com.brarovik.adsdk.configsdk.ad.insert.BrarovikInsertView;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikInsertitailAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;
import com.brarovik.adsdk.configsdk.ad.nativemodel.BrarovikNativeExpressView;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikFullVideoView;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.controller.util.UpdataUtil;
import com.brarovik.adsdk.configsdk.entity.AdGameBoxSlot;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.brarovik.adsdk.configsdk.entity.BrarovikItemInter;
import com.brarovik.adsdk.games.LoadingDialog;
import com.brarovik.adsdk.mine.utils.BrarovikStatusBarUtils;
import com.brarovik.adsdk.mine.utils.CarOnlyIdUtils;
import com.brarovik.adsdk.mine.utils.DensityUtils;
import com.brarovik.adsdk.mine.utils.DialogUtils;
import com.brarovik.adsdk.mine.utils.PhotoUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Every Activity-only step casts the stored Context to Activity, so this class must be constructed
 * with an Activity.
 */
public class GameBoxView {
    private final static String TAG = "Brarovik_log";
    /**
     * Container that startBannerView fills with a fresh banner and the closeBannerView bridge call
     * empties.
     */
    private RelativeLayout ll_adView;
    private ButtomPop buttomPop;
    private LinearLayout ll_existNav;
    private Context context;
    /**
     * The page view; destroy sets it to null, which is why most callbacks test it before use.
     */
    private WebView mWebView;
    /**
     * Loading panel shown while a URL loads; gameBoxReady, a later onPageFinished, a main-frame
     * error or the timeout hides it.
     */
    private RelativeLayout ll_loading;
    /**
     * No-network panel; its tv_reload child retries the load.
     */
    private LinearLayout ll_no_net;
    private TextView tv_reload;
    /**
     * Shown instead of the page and both other panels when the scenes switch is off (see
     * loadWebView).
     */
    private LinearLayout ll_no_open;
    private BrarovikBannerView brarovikBannerView;
    private BrarovikInsertView brarovikInsertView;
    private BrarovikVideoView brarovikVideoView;
    private BrarovikNativeExpressView brarovikNativeExpressView;
    private BrarovikFullVideoView brarovikFullVideoView;
    private LoadingDialog loadingDialog;

    private BrarovikGameBox brarovikGameAdView;
    private String ep1;
    private String ep2;
    private String vd1;
    private long oldtimes;
    private String vdInterval;
    private AdGameBoxSlot adGameSlot;
    private GameBoxDatas gameBoxDatas;
    private String player_id = "";
    /**
     * False until the first onPageFinished after a load. While it is false, onPageFinished leaves
     * the loader up for the page's gameBoxReady call, and each load arms the 20-second timeout.
     */
    private boolean isFirstLoad = false;
    /**
     * Status-bar height in dp, filled only in immersive mode and sent to the page as the
     * statuBarHeight query parameter; it stays 0 otherwise.
     */
    private int statuBarHeight = 0;

    /**
     * Registers this instance's handlers on the SDKUtil singleton, replacing any earlier ones;
     * destroy clears them again, so a later screen's registration is not disturbed by this one
     * lingering.
     */
    public GameBoxView(Context context, BrarovikGameBox brarovikGameAdView, AdGameBoxSlot adGameSlot, GameBoxDatas gameBoxDatas) {
        this.context = context;
        this.brarovikGameAdView = brarovikGameAdView;
        this.adGameSlot = adGameSlot;
        this.gameBoxDatas = gameBoxDatas;
        initWebView();
        SDKUtil.getInstance().setGameBoxRefresh(gameBoxRefresh);
        SDKUtil.getInstance().setGameBoxIntent(gameBoxIntent);
        // Activity results forwarded to the singleton land here; PhotoUtils turns the camera or
        // gallery result into a list of URIs.
        SDKUtil.getInstance().onActivityResultListener = new BrarovikInterface.onActivityResultListener() {
            @Override
            public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
                List<Uri> mSelects = PhotoUtils.onFileResult((Activity) context, requestCode, resultCode, data);
                // A cancelled or failed result settles the page's pending file request with no
                // file, so the page can ask again; an OK result with any other request code is
                // left untouched.
                if (resultCode != Activity.RESULT_OK) {
                    closeFileChooser();
                } else if (requestCode == 35094) {
                    // A null list from PhotoUtils also settles the request empty rather than
                    // leaving it pending.
                    if (mSelects != null) {
                        uploadImgFromSysPhotos(mSelects);
                    } else {
                        closeFileChooser();
                    }
                }
            }
        };
        // Lets other screens close this activity, or load a sub-page of the box through
        // clickChild.
        SDKUtil.getInstance().onActivityClose = new BrarovikInterface.onActivityClose() {
            @Override
            public void closeActivity() {
                ((Activity) context).finish();
            }

            @Override
            public void clickChild(String url) {
                reLoadWebView(url);
            }
        };

        // Opens the exit dialog activity tagged as coming from the box, the same way the close
        // button does when the scenes switch is on.
        SDKUtil.getInstance().onExitBox = new BrarovikInterface.onExitBox() {
            @Override
            public void setExitBox() {
                Intent intent = new Intent(context, ExitGameDialogActivity.class);
                intent.putExtra("from", "box");
                context.startActivity(intent);
            }
        };
    }

    /**
     * Offers camera or gallery. Both choices start an activity whose result returns through
     * onActivityResultListener, while the cancel item settles the pending request at once.
     */
    public void showDialogPhoto(final int type) {
        DialogUtils.showAlertItem(context, "选择照片", "拍照", "本地图库", new BrarovikInterface.OnAlertClickListener() {
            @Override
            public void item1(Dialog dialog) {
                PhotoUtils.openCameraPhoto((Activity) context, true);
            }

            @Override
            public void item2(Dialog dialog) {
                PhotoUtils.openFilePhoto((Activity) context, true);
            }

            @Override
            public void cancel() {
                closeFileChooser();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeFileChooser();
            }
        });
    }

    /**
     * Pending single-URI callback from the older chooser entry point. closeFileChooser and
     * uploadImgFromSysPhotos check it before mValueCallback and answer just one of the two per
     * call.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mValueCallback;

    /**
     * Answers the pending callback with null and drops it. WebView expects each chooser callback
     * to be answered once, and clearing the field prevents a second answer.
     */
    private void closeFileChooser() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        } else if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    /**
     * Handles the file chooser and geolocation prompts, and below API 23 also detects error pages
     * by their titles.
     */
    private class AppWebViewChromeClient extends WebChromeClient {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The MIME type comes from the intent WebView would use itself; goToPhotos inspects it
            // for image or video.
            final String typemime = fileChooserParams.createIntent().getType();
            if (filePathCallback != null) {
                mValueCallback = filePathCallback;
            }
            // Without camera permission the request is settled empty at once and the permissions
            // are requested, so the user must tap the page's file input again after granting them.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                goToPhotos(typemime);
            } else {
                closeFileChooser();
                String[] PERMISSION_PICTURE = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                };
                ActivityCompat.requestPermissions((Activity) context, PERMISSION_PICTURE, 65500);
            }
            // Returning true tells WebView this client owns the callback and will answer it.
            return true;
        }

        /**
         * Maps the MIME text to 1 for image, 2 for video and 0 otherwise; for example image/png
         * gives 1 and application/pdf gives 0.
         */
        private void goToPhotos(final String typemime) {
            int type = 0;
            if (typemime.contains("image")) {
                type = 1;
            } else if (typemime.contains("video")) {
                type = 2;
            }
            final int finaltype = type;
            showDialogPhoto(finaltype);
        }

        /**
         * Older single-URI variant: it stores the callback and goes straight to the photo dialog,
         * without the camera-permission check that onShowFileChooser makes.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            goToPhotos(acceptType);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // The dialog is not cancellable, so one of its two buttons answers the callback every
            // time; both pass false for retain, so WebView keeps no decision and asks again next
            // time.
            new AlertDialog.Builder(context)
                    .setMessage(origin + " 请求获取位置信息")
                    .setCancelable(false)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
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
            // Title-based detection runs only below API 23, where the request-aware
            // onReceivedError overload does not exist. A title containing 403, 404, 500, Error or
            // either of the two browser error phrases counts as a failed load.
            if (Build.VERSION.SDK_INT < 23) {
                if (title.contains("403") || title.contains("404") || title.contains("500")
                        || title.contains("Error") || title.contains("找不到网页")
                        || title.contains("网页无法打开")) {
                    view.loadUrl("about:blank");// 避免出现默认的错误界面

                    // Switches to the no-network panel, which holds the reload button.
                    ll_loading.setVisibility(View.GONE);
                    if (mWebView != null) {
                        mWebView.setVisibility(View.GONE);
                    }
                    ll_no_net.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Reads the whole file into one array sized by available() and encodes it with Base64.DEFAULT,
     * which inserts line breaks. Returns null for a null or empty path and an empty string when
     * opening or reading throws; the stream is closed on every path.
     */
    public static String imageToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        byte[] data = null;
        InputStream in = null;
        String encoder = null;
        try {
            in = new FileInputStream(filePath);
            data = new byte[in.available()];
            in.read(data);
            encoder = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e1) {
                }
            }
            // finally still runs after this return, but the stream was already closed and nulled
            // above, so it does nothing more.
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                    in = null;
                }
            } catch (IOException e) {
            }
        }
        return encoder;
    }


    /**
     * 上传图片
     */
    private void uploadImgFromSysPhotos(List<Uri> mSelects) {
        // Only the first selected URI is passed on, even to the array callback; for example, three
        // gallery picks yield a one-element array.
        if (mUploadMessage != null) {
            if (mSelects != null) {
                mUploadMessage.onReceiveValue(mSelects.get(0));
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            // Clearing the field keeps closeFileChooser from answering the same callback a second
            // time.
            mUploadMessage = null;
        } else if (mValueCallback != null) {
            if (mSelects != null) {
                Uri[] uris = new Uri[1];
                uris[0] = mSelects.get(0);
                mValueCallback.onReceiveValue(uris);
            } else {
                mValueCallback.onReceiveValue(null);
            }
            mValueCallback = null;
        }
    }


    /**
     * Binds every view from the container, applies the nav and immersive options, wires the close,
     * refresh and reload buttons, and configures the WebView. The constructor calls it once,
     * before any load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (null != mWebView) {
            mWebView.destroy();
        }
        mWebView = brarovikGameAdView.findViewById(R.id.brarovik_webview);
        tv_reload = brarovikGameAdView.findViewById(R.id.tv_reload);
        ll_no_net = brarovikGameAdView.findViewById(R.id.ll_no_net);
        ll_no_open = brarovikGameAdView.findViewById(R.id.ll_no_open);
        ll_adView = brarovikGameAdView.findViewById(R.id.ll_adView);
        ll_existNav = brarovikGameAdView.findViewById(R.id.ll_existNav);
        ll_loading = brarovikGameAdView.findViewById(R.id.ll_loading);
        // The nav bar is shown or hidden purely from the slot's existNav flag.
        if (adGameSlot.getExistNav()) {
            ll_existNav.setVisibility(View.VISIBLE);
        } else {
            ll_existNav.setVisibility(View.GONE);
        }

        // In immersive mode the window turns transparent behind the status bar, and the top spacer
        // takes the bar's pixel height so content starts below it; the dp value is kept for the
        // page URL.
        if (adGameSlot.getImmersive()) {
            statuBarHeight = (int) DensityUtils.px2dp(context, BrarovikStatusBarUtils.getStatusBarHeight(context));
            BrarovikStatusBarUtils.setTransparentWindow((Activity) context, true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, BrarovikStatusBarUtils.getStatusBarHeight(context));
            brarovikGameAdView.findViewById(R.id.view_top).setVisibility(View.VISIBLE);
            brarovikGameAdView.findViewById(R.id.view_top).setLayoutParams(layoutParams);
        }
        brarovikGameAdView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the scenes switch on, closing goes through the exit dialog activity;
                // otherwise the activity just finishes.
                if (BrarovikMobSDK.instance().getScenesSwitch() == 1) {
                    Intent intent = new Intent(context, ExitGameDialogActivity.class);
                    intent.putExtra("from", "box");
                    context.startActivity(intent);

                } else {
                    ((Activity) context).finish();
                }

            }
        });

        brarovikGameAdView.findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        // Exposes gameFunc to page scripts under the bridge name the page calls; isBoxPage decides
        // which pages get answers.
        mWebView.addJavascriptInterface(new WebViewInJavaScriptLocalObj(), "brarovikGame");
        mWebView.setWebChromeClient(new AppWebViewChromeClient());
        mWebView.setWebViewClient(new AppWebViewClient());
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);//是否允许执行Javascript脚本,默认为false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许JS弹窗s
        settings.setAllowFileAccess(true);// 设置允许访问本地文件WebView使用file协议加载网页js。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);//Set whether the WebView should support zooming using its on-screen zoom controls and gestures.
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);//是否开启定位
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources; the setting
            // exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setDatabaseEnabled(true);
        // Geolocation decisions are stored under the app-private database directory.
        final String dir = this.context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);
        // Retry button: it resets isFirstLoad so the retry is treated like a first load and gets
        // the timeout. Without a known box URL it fetches the game config first, as loadWebView
        // does; with one it reloads the current page.
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wellUrl = SDKUtil.getInstance().getGameBoxUrl();
                isFirstLoad = false;
                if (TextUtils.isEmpty(wellUrl)) {
                    UpdataUtil.instance().httpRequestGameConfig(new BrarovikInterface.onGameInfoListener() {
                        @Override
                        public void success() {
                            if (null != mWebView) {
                                String wellUrl = SDKUtil.getInstance().getGameBoxUrl();
                                if (TextUtils.isEmpty(wellUrl)) {
                                    mWebView.setVisibility(View.GONE);
                                    ll_loading.setVisibility(View.GONE);
                                    ll_no_net.setVisibility(View.VISIBLE);
                                } else {
                                    // Same URL shape as loadWebView: the box URL plus app_id,
                                    // device_id and statuBarHeight. For example, with a bar height
                                    // of 24 dp the URL ends in &statuBarHeight=24.
                                    String url = wellUrl + "?app_id=" + BrarovikMobSDK.instance().getAppId();
                                    url += "&device_id=" + CarOnlyIdUtils.getOnlyID(context);
                                    url += "&statuBarHeight=" + statuBarHeight;
                                    mWebView.loadUrl(url);
                                    ll_loading.setVisibility(View.VISIBLE);
                                    mWebView.setVisibility(View.GONE);
                                    ll_no_net.setVisibility(View.GONE);
                                    if (!isFirstLoad) {
                                        if (laterHandler != null) {
                                            laterHandler.removeCallbacks(laterRunnable);
                                            // Restarts the 20 s timeout. gameBoxReady cancels it;
                                            // otherwise laterRunnable shows the no-network panel.
                                            laterHandler.postDelayed(laterRunnable, 20000);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void failed() {
                            if (null != mWebView) {
                                mWebView.setVisibility(View.GONE);
                                ll_loading.setVisibility(View.GONE);
                                ll_no_net.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    if (null != mWebView) {
                        // reload repeats whatever page is current, which may be a sub-page loaded
                        // by reLoadWebView rather than the box start page.
                        mWebView.reload();
                        ll_loading.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);
                        ll_no_net.setVisibility(View.GONE);
                        if (!isFirstLoad) {
                            if (laterHandler != null) {
                                laterHandler.removeCallbacks(laterRunnable);
                                laterHandler.postDelayed(laterRunnable, 20000);
                            }
                        }
                    }
                }
            }
        });
        SDKUtil.getInstance().setGame_id("-2");
    }

    /**
     * Tracks the current page URL for isBoxPage and switches the panels when a page finishes or a
     * main-frame request fails.
     */
    private class AppWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Updated at every navigation start, including sub-pages and other sites, so isBoxPage
            // checks the page being loaded rather than the box URL.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The first finish after a load leaves the loader visible, because the page reveals
            // itself through gameBoxReady. Each later finish, for instance after the refresh
            // dialog's reload, shows the WebView at once.
            if (!isFirstLoad) {
                isFirstLoad = true;
            } else {
                if (view != null) {
                    if (ll_loading != null) {
                        ll_loading.setVisibility(View.GONE);
                    }
                    if (mWebView != null) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    if (ll_no_net != null) {
                        ll_no_net.setVisibility(View.GONE);
                    }
                }
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL is swallowed only when WebView reports no hit-test result; otherwise
            // the default returns false and WebView loads the URL in place.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (!TextUtils.isEmpty(url)) {
                if (hitTestResult == null) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // From API 23 the request-aware overload below is the one that updates the panels, so
            // this older one returns early there.
            if (Build.VERSION.SDK_INT >= 23) {
                return;
            }
            ll_loading.setVisibility(View.GONE);
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
            ll_no_net.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load rather than proceeding with it.
            handler.cancel();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Only a main-frame failure shows the no-network panel; failing images or scripts
                // leave the page up.
                if (request.isForMainFrame()) {
                    ll_loading.setVisibility(View.GONE);
                    if (mWebView != null) {
                        mWebView.setVisibility(View.GONE);
                    }
                    ll_no_net.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    //当前页面地址;桥只回应与游戏中心地址同源的页面,页面尚未开始时即游戏中心本身
    private volatile String pageUrl;

    /**
     * Compares the scheme and the authority (host plus any port and user info) of the current page
     * with those of the box URL. String.valueOf turns an unset box URL into the text null rather
     * than passing null to Uri.parse. An explicitly written default port changes the authority
     * text, so such a page counts as another origin.
     */
    private boolean isBoxPage() {
        String boxUrl = String.valueOf(SDKUtil.getInstance().getGameBoxUrl());
        Uri page = Uri.parse(pageUrl == null ? boxUrl : pageUrl), box = Uri.parse(boxUrl);
        return TextUtils.equals(page.getScheme(), box.getScheme()) && TextUtils.equals(page.getAuthority(), box.getAuthority());
    }

    /**
     * Bridge methods run on WebView's background bridge thread, not the UI thread, so every view
     * change they cause is posted with runOnUiThread.
     */
    private class WebViewInJavaScriptLocalObj {
        @JavascriptInterface
        public String gameFunc(String jsonO) {
            String funcName = null, data = "";
            JSONObject jsonObject = null;
            String resultStr = "";
            try {
                jsonObject = new JSONObject(jsonO);
                funcName = jsonObject.getString("funcName");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The origin check comes after parsing but before any function runs.
            if (funcName == null || !isBoxPage()) return null;
            switch (funcName) {
                // The page reports it has rendered: the timeout is cancelled, and the WebView
                // fades in over 1 s while the loader fades out.
                case "gameBoxReady":
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                if (laterHandler != null) {
                                    laterHandler.removeCallbacks(laterRunnable);
                                }
                                AlphaAnimation animation = new AlphaAnimation(
                                        0.0f, 1.0f);
                                animation.setDuration(1000);
                                mWebView.startAnimation(animation);
                                mWebView.setVisibility(View.VISIBLE);
                                if (ll_loading != null) {
                                    AlphaAnimation animation1 = new AlphaAnimation(
                                            1.0f, 0.0f);
                                    animation1.setDuration(1000);
                                    ll_loading.startAnimation(animation1);
                                    ll_loading.setVisibility(View.GONE);
                                    ll_no_net.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    break;
                case "startRewardVideo":
                    try {
                        // With no data the ad key becomes plain 6, and any failure callback is
                        // called with no argument, because toJsArgument maps empty text to
                        // nothing.
                        data = jsonObject.getString("data");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startRewardVideo(data);
                    break;
                case "startFullVideo":
                    try {
                        data = jsonObject.getString("data");
                    } catch (Exception e) {

                    }
                    startFullVideo(data);
                    break;
                case "startBannerView":
                    startBannerView();
                    break;
                case "startInsertView":
                    startInsertView();
                    break;
                // Removes the banner from its container and releases it, if one was created.
                case "closeBannerView":
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_adView.removeAllViews();
                            if (brarovikBannerView != null) {
                                brarovikBannerView.destroy();
                            }
                        }
                    });
                    break;
                case "getImage":

                    break;
                // data is a JSON string of its own, for example {"playId":"p1"}; the id goes to
                // the SDKUtil singleton, and parse errors are ignored.
                case "getPlayId":
                    try {
                        String returnFunctionName = jsonObject.getString("data");
                        JSONObject obj = new JSONObject(returnFunctionName);
                        String playid = obj.getString("playId");
                        SDKUtil.getInstance().setPlayer_id(playid);
                    } catch (Exception e) {

                    }
                    break;
                // Delegates login to the GameBoxDatas handed to the constructor; it is skipped
                // when none was given.
                case "startLogin":
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (gameBoxDatas != null) {
                                gameBoxDatas.startLogin();
                            }

                        }
                    });
                    break;
                case "startSecondPage":
                    try {
                        String query = jsonObject.getString("query");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // NdkUtils.getJniToken yields a string whose first 10 characters become the
                // timestamp and the rest the token; for example, 42 characters give a 10-character
                // timestamp and a 32-character token. At 10 characters or fewer both stay empty.
                case "startToken":
                    JSONObject jsonObjecttoken = null;
                    try {
                        String token = "";
                        String timestamp = "";
                        String tokenStr = NdkUtils.getJniToken(resultStr);
                        if (!TextUtils.isEmpty(tokenStr) && tokenStr.length() > 10) {
                            timestamp = tokenStr.substring(0, 10);
                            token = tokenStr.substring(10);
                        }
                        jsonObjecttoken = new JSONObject();
                        jsonObjecttoken.put("token", token);
                        jsonObjecttoken.put("timestamp", timestamp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return jsonObjecttoken.toString();
                // Finishes the hosting activity when the page asks to navigate back out of the
                // box.
                case "startNavBack":
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) context).finish();
                        }
                    });
                    break;
                // The game URL and id are parsed into fields, then read on the UI thread to start
                // the game activity with loadUrl and gameId extras.
                case "startGame":
                    try {
                        String returnFunctionName = jsonObject.getString("data");
                        JSONObject jsonObjectgame = new JSONObject(returnFunctionName);
                        url = jsonObjectgame.getString("url");
                        gameId = jsonObjectgame.getString("game_id");
                    } catch (Exception e) {
                        url = "";
                        e.printStackTrace();
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, BrarovikCameActivity.class);
                            intent.putExtra("loadUrl", url);
                            intent.putExtra("gameId", gameId);
                            context.startActivity(intent);
                        }
                    });
                    break;
            }
            return null;
        }
    }

    /**
     * Shared between the bridge thread, which writes them in startGame, and the UI runnable that
     * reads them.
     */
    private String url = "";
    private String gameId = "";

    /**
     * query is appended as-is to the box URL, so it must carry its own separator, for example
     * ?tab=2. Unlike loadWebView, no app_id, device_id or statuBarHeight is added and no timeout
     * is armed; without a box URL the no-network panel appears instead.
     */
    private void reLoadWebView(String query) {
        String boxUrl = SDKUtil.getInstance().getGameBoxUrl();
        String urlWell = TextUtils.isEmpty(boxUrl) ? "" : boxUrl + query;
        if (TextUtils.isEmpty(urlWell)) {
            mWebView.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.VISIBLE);
        } else {
            mWebView.loadUrl(urlWell);
            ll_loading.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.GONE);
        }
    }

    /**
     * Turns data into a JavaScript call argument: null becomes the literal null, blank text
     * becomes nothing so the call has no argument, valid JSON is re-serialized, JSON strings are
     * re-quoted, and text that fails to parse is quoted as a string.
     */
    private static String toJsArgument(String data) {
        if (data == null) return "null";
        if (data.trim().isEmpty()) return "";
        String json;
        try {
            Object value = new JSONTokener(data).nextValue();
            if (value instanceof String) {
                json = JSONObject.quote((String) value);
            } else {
                json = String.valueOf(value);
            }
        } catch (JSONException e) {
            json = JSONObject.quote(data);
        }
        return json.replace("%", "\\u0025");
    }

    /**
     * Uses place-id key 5. With none configured nothing happens and the page gets no callback;
     * otherwise a new banner replaces whatever the container held.
     */
    private void startBannerView() {
        final String placeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("5");
        if (TextUtils.isEmpty(placeId)) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brarovikBannerView = new BrarovikBannerView((Activity) context, placeId);
                brarovikBannerView.setListener(new BrarovikBannerAdListener() {
                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClick() {

                    }

                    @Override
                    public void onADReceiv() {

                    }

                    @Override
                    public void onADFailed(String msg) {
                        String text = "广告获取失败了 ::::: " + msg;
                    }

                    @Override
                    public void onAdClose() {

                    }
                });

                ll_adView.removeAllViews();
                ll_adView.addView(brarovikBannerView);
                //加载广告
                brarovikBannerView.loadAd();
            }
        });
    }

    /**
     * The place-id key is 2 followed by video_type, where 0, 1, a missing field or unparsable data
     * all give plain 2, and for example 3 gives 23.
     */
    private void startFullVideo(final String data) {
        String type = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            type = jsonObject.getString("video_type");
            if ("0".equals(type)) {
                type = "";
            } else if ("1".equals(type)) {
                type = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String placeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("2" + type);
        // Without a place id the page gets no callback at all, unlike startRewardVideo.
        if (TextUtils.isEmpty(placeId)) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog covers the wait until the ad shows, is cached or fails.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                brarovikFullVideoView = new BrarovikFullVideoView((Activity) context, placeId, 1);
                brarovikFullVideoView.setListener(new BrarovikVideoFullAdListener() {
                    @Override
                    public void onAdShow() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // A full video reports success on any close, with no completion check. The
                        // page's own data comes back with the lowercased token and the timestamp
                        // added, using the same 10-character split as startToken.
                        try {
                            String timestamp = "";
                            String token = "";
                            String tokenStr = NdkUtils.getJniToken("");
                            if (!TextUtils.isEmpty(data)) {
                                if (!TextUtils.isEmpty(tokenStr) && tokenStr.length() > 10) {
                                    timestamp = tokenStr.substring(0, 10);
                                    token = tokenStr.substring(10);
                                }
                                JSONObject jsonObject = new JSONObject(data);
                                jsonObject.put("token", token.toLowerCase());
                                jsonObject.put("timestamp", timestamp);
                                mWebView.loadUrl("javascript:successFullVideo(" + toJsArgument(jsonObject.toString()) + ")");

                            } else {
                                // With empty data the page receives only empty token and timestamp
                                // values.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", "".toLowerCase());
                                jsonObject.put("timestamp", "");
                                mWebView.loadUrl("javascript:successFullVideo(" + jsonObject.toString() + ")");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onError(String msg) {
                        String text = "广告加载失败了 ::::: " + msg;
                        // Failure echoes the page's original data so the page can tell which
                        // request failed.
                        mWebView.loadUrl("javascript:failedFullVideo(" + toJsArgument(data) + ")");
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        // The ad is shown as soon as it is cached, and the waiting dialog is
                        // closed.
                        brarovikFullVideoView.showAd(context);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
                brarovikFullVideoView.loadAd();
            }
        });
    }

    /**
     * Uses place-id key 4; as with the banner, the page gets no callback either way.
     */
    private void startInsertView() {
        final String placeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("4");
        if (TextUtils.isEmpty(placeId)) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brarovikInsertView = new BrarovikInsertView((Activity) context, placeId);
                brarovikInsertView.setListener(new BrarovikInsertitailAdListener() {
                    @Override
                    public void onADOpen() {

                    }

                    @Override
                    public void onADFailed(String msg) {
                        String text = "广告获取失败了 ::::: " + msg;
                    }

                    @Override
                    public void onADClick() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onADReceiv() {

                    }

                    @Override
                    public void onADExposure() {

                    }
                });
                brarovikInsertView.loadAd();
            }
        });
    }

    /**
     * Set by playCompletion and reset before each reward load; onAdClose reports success only when
     * it is true.
     */
    boolean isRewardCompletion = false;

    /**
     * Follows the same key rule as startFullVideo with prefix 6, so video_type 3 gives 63. Unlike
     * the other ad starters, it reports a missing place id back to the page through
     * failedRewardVideo.
     */
    private void startRewardVideo(final String data) {
        String type = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            type = jsonObject.getString("video_type");
            if ("0".equals(type)) {
                type = "";
            } else if ("1".equals(type)) {
                type = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String placeId = (String) SDKUtil.getInstance().getAdPlaceGame().get("6" + type);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placeId)) {
                    mWebView.loadUrl("javascript:failedRewardVideo(" + toJsArgument(data) + ")");
                } else {
                    loadingDialog = new LoadingDialog(context);
                    loadingDialog.show();
                    isRewardCompletion = false;
                    // The slot settings are fixed for every reward request; only the place id
                    // varies.
                    AdVideoSlot adSlot = new AdVideoSlot.Builder()
                            .setCodeId(placeId)
                            .setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            .setExpressViewAcceptedSize(500, 500)
                            .setRewardName("金币")
                            .setRewardAmount(3)
                            .setUserID("user123")
                            .setMediaExtra("media_extra")
                            .setOrientation(1)
                            .build();
                    brarovikVideoView = new BrarovikVideoView((Activity) context, adSlot);
                    brarovikVideoView.setListener(new BrarovikVideoAdListener() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // Closing before playCompletion fired reports failure with the
                            // original data, so a video closed early earns nothing.
                            if (isRewardCompletion) {
                                try {
                                    String timestamp = "";
                                    String token = "";
                                    String tokenStr = NdkUtils.getJniToken("");
                                    if (!TextUtils.isEmpty(data)) {
                                        if (!TextUtils.isEmpty(tokenStr) && tokenStr.length() > 10) {
                                            timestamp = tokenStr.substring(0, 10);
                                            token = tokenStr.substring(10);
                                        }
                                        // Success echoes the page's own data with token and
                                        // timestamp keys added; for example, {"id":7} comes back
                                        // carrying id, token and timestamp.
                                        JSONObject jsonObject = new JSONObject(data);
                                        jsonObject.put("token", token.toLowerCase());
                                        jsonObject.put("timestamp", timestamp);
                                        mWebView.loadUrl("javascript:successRewardVideo(" + toJsArgument(jsonObject.toString()) + ")");
                                    } else {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("token", "".toLowerCase());
                                        jsonObject.put("timestamp", "");
                                        mWebView.loadUrl("javascript:successRewardVideo(" + jsonObject.toString() + ")");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mWebView.loadUrl("javascript:failedRewardVideo(" + toJsArgument(data) + ")");
                            }
                        }

                        @Override
                        public void onVideoDownloadSuccess() {
                            // A finished download both dismisses the dialog and shows the ad.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            brarovikVideoView.showAd();
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // A download failure reports back through the same failedRewardVideo
                            // call as a load failure.
                            mWebView.loadUrl("javascript:failedRewardVideo(" + toJsArgument(data) + ")");
                        }

                        @Override
                        public void playCompletion() {
                            isRewardCompletion = true;
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            String text = "广告加载失败了 ::::: " + msg;
                            mWebView.loadUrl("javascript:failedRewardVideo(" + toJsArgument(data) + ")");
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, AdVideoSlot adVideoSlot) {

                        }
                    });
                    //加载广告
                    brarovikVideoView.loadAd();
                }
            }
        });
    }


    /**
     * Lets the host activity consume a back press. It returns true after stepping back in the
     * WebView history, and false when there is no history or the WebView is gone.
     */
    public boolean backWebview() {
        if (null != mWebView) {
            boolean canGoback = mWebView.canGoBack();
            if (canGoback) {
                mWebView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Unregisters the singleton callbacks first so nothing reaches this instance afterwards, then
     * cancels the timeout and tears down the WebView.
     */
    public void destroy() {
        SDKUtil.getInstance().setGameBoxRefresh(null);
        SDKUtil.getInstance().setGameBoxIntent(null);
        SDKUtil.getInstance().onActivityResultListener = null;
        SDKUtil.getInstance().onActivityClose = null;
        SDKUtil.getInstance().onExitBox = null;
        if (laterHandler != null) {
            laterHandler.removeCallbacks(laterRunnable);
        }
        if (null != mWebView) {
            // Loads an empty document and stops loading so the game page is unloaded before the
            // view is detached from its parent and destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.stopLoading();
            ViewGroup view = (ViewGroup) mWebView.getParent();
            if (view != null) {
                view.removeView(mWebView);
            }
            mWebView.clearHistory();
            mWebView.destroy();
            // Nulling the field makes later callbacks that check mWebView skip their work.
            mWebView = null;
        }
        if (null != brarovikVideoView) {
            brarovikVideoView.destroy();
        }
        if (null != brarovikNativeExpressView) {
            brarovikNativeExpressView.destroy();
        }
    }

    /**
     * Entry point for the first load. With the scenes switch off it shows only the not-open panel.
     * Otherwise it loads the box URL with app_id, device_id and statuBarHeight, first asking the
     * server for the game config when no URL is cached, and shows the no-network panel if that
     * request fails or still yields none.
     */
    public void loadWebView() {
        if (BrarovikMobSDK.instance().getScenesSwitch() != 1) {
            ll_no_open.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            ll_loading.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.GONE);
            return;
        }
        String wellUrl = SDKUtil.getInstance().getGameBoxUrl();

        if (TextUtils.isEmpty(wellUrl)) {
            UpdataUtil.instance().httpRequestGameConfig(new BrarovikInterface.onGameInfoListener() {
                @Override
                public void success() {
                    // The config request answers later, so the WebView may have been destroyed in
                    // the meantime; this check covers that case.
                    if (null != mWebView) {
                        String wellUrl = SDKUtil.getInstance().getGameBoxUrl();
                        if (TextUtils.isEmpty(wellUrl)) {
                            mWebView.setVisibility(View.GONE);
                            ll_loading.setVisibility(View.GONE);
                            ll_no_net.setVisibility(View.VISIBLE);
                        } else {
                            String url = wellUrl + "?app_id=" + BrarovikMobSDK.instance().getAppId();
                            url += "&device_id=" + CarOnlyIdUtils.getOnlyID(context);
                            url += "&statuBarHeight=" + statuBarHeight;
                            mWebView.loadUrl(url);
                            ll_loading.setVisibility(View.VISIBLE);
                            mWebView.setVisibility(View.GONE);
                            ll_no_net.setVisibility(View.GONE);
                            if (!isFirstLoad) {
                                if (laterHandler != null) {
                                    laterHandler.removeCallbacks(laterRunnable);
                                    laterHandler.postDelayed(laterRunnable, 20000);
                                }
                            }
                        }
                    }
                }

                @Override
                public void failed() {
                    if (null != mWebView) {
                        mWebView.setVisibility(View.GONE);
                        ll_loading.setVisibility(View.GONE);
                        ll_no_net.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            String url = wellUrl + "?app_id=" + BrarovikMobSDK.instance().getAppId();
            url += "&device_id=" + CarOnlyIdUtils.getOnlyID(context);
            url += "&statuBarHeight=" + statuBarHeight;
            mWebView.loadUrl(url);
            ll_loading.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.GONE);
            // The 20-second timeout is armed only while isFirstLoad is false, that is, before any
            // page has finished loading since the last reset.
            if (!isFirstLoad) {
                if (laterHandler != null) {
                    laterHandler.removeCallbacks(laterRunnable);
                    laterHandler.postDelayed(laterRunnable, 20000);
                }
            }
        }

    }

    /**
     * Registered on the singleton so other screens can ask the page to refresh its data through
     * its gameBoxRefreshData function; exceptions are swallowed.
     */
    private GameBoxRefresh gameBoxRefresh = new GameBoxRefresh() {
        @Override
        public void startRefresh() {
            if (null != mWebView) {
                try {
                    mWebView.loadUrl("javascript:gameBoxRefreshData()");
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Lets other screens load a box sub-page through reLoadWebView.
     */
    private GameBoxIntent gameBoxIntent = new GameBoxIntent() {
        @Override
        public void startIntent(String query) {
            reLoadWebView(query);
        }
    };

    /**
     * Bound to the looper of the thread that constructs this object, which is where laterRunnable
     * runs.
     */
    Handler laterHandler = new Handler();
    /**
     * Load timeout: unless gameBoxReady removes it, it fires 20 s after a load, fades in the
     * no-network panel, fades out the loader and stops loading.
     */
    Runnable laterRunnable = new Runnable() {
        @Override
        public void run() {
            if (ll_no_net != null) {
                AlphaAnimation animation = new AlphaAnimation(
                        0.0f, 1.0f);
                animation.setDuration(1000);
                ll_no_net.startAnimation(animation);
                ll_no_net.setVisibility(View.VISIBLE);
                if (ll_loading != null) {
                    AlphaAnimation animation1 = new AlphaAnimation(
                            1.0f, 0.0f);
                    animation1.setDuration(1000);
                    ll_loading.startAnimation(animation1);
                    ll_loading.setVisibility(View.GONE);
                }
            }
            if (mWebView != null) {
                mWebView.stopLoading();//停止加载当前页面
            }
        }
    };

    /**
     * Any item click in the refresh dialog reloads the current page, whatever type it passes. Once
     * a page has finished loading before, isFirstLoad is true, so onPageFinished shows the view
     * directly.
     */
    public void showPop() {
        RefDialog refDialog = new RefDialog(context);
        refDialog.setBrarovikItemInter(new BrarovikItemInter() {
            @Override
            public void clickChild(String type) {
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        });
        refDialog.show();
    }
}
