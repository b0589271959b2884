/*
 * Drives the third main tab: a header with the logged-in user's balance, name and level badge, a
 * horizontal row of new-user goods, a vertical task list, an image banner and a bottom share
 * popup. onCreateView wires views, adapters and click handlers once. onResume then re-reads the
 * current user from MyApplication and posts two async requests whose callbacks fill the goods and
 * task adapters. The user field is set only in onResume and is read by every guarded click
 * handler; when it is null, those handlers open LoginActivity instead of acting. A rewarded video
 * ad's playCompletion callback reports the finished view to the server with the user's token.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.veltatec.zouyunjiazu.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;
import com.veltatec.zouyunjiazu.activity.ApplyWithdrawalActivity;
import com.veltatec.zouyunjiazu.activity.CompanyActivity;
import com.veltatec.zouyunjiazu.activity.FillInviteCodeActivity;
import com.veltatec.zouyunjiazu.activity.GoodsInfoActivity;
import com.veltatec.zouyunjiazu.activity.LoginActivity;
import com.veltatec.zouyunjiazu.activity.MainActivity;
import com.veltatec.zouyunjiazu.activity.VideoShowActivity;
import com.veltatec.zouyunjiazu.adapter.ThirdInviteAdapter;
import com.veltatec.zouyunjiazu.adapter.ThirdTaskAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.GoodsList;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.Task;
import com.veltatec.zouyunjiazu.bean.TaskList;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.OnOperateClickListener;
import com.veltatec.zouyunjiazu.util.OnRecycleViewItemClickListener;
import com.veltatec.zouyunjiazu.util.Urls;
import com.veltatec.zouyunjiazu.util.WXShareManager;
import com.renlefen.adsdk.tpadmobsdk.ad.video.BrarovikVideoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdcdnVideoListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import okhttp3.Request;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.google.gson.Gson;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

/**
 * Implements SimpleImmersionOwner so the proxy field can call back initImmersionBar and
 * immersionBarEnabled. The lifecycle overrides at the end forward each event to that proxy after
 * calling super.
 */
public class MainThirdFragment extends BaseItemFragment implements SimpleImmersionOwner {
    public static final String TAG = "zouyunjiazu_Log";
    public RecyclerView recyclerview,recyclerview1;
    public LinearLayoutManager linearLayoutManager,linearLayoutManager1;
    public ThirdInviteAdapter adapter;
    public ThirdTaskAdapter adapter1;
    /**
     * Replaced by every successful task response, even a null or empty one, though only non-empty
     * lists are handed to adapter1.
     */
    public List< Task > taskList;
    /**
     * Drawable resource ids for the banner pages, appended in onCreateView.
     */
    public List<Integer> images = new ArrayList<>();
    public TextView widthdrawal,balance,name,text;
    public ImageView level;
    public User user;
    /**
     * Assigned only from a non-empty goods response, so it always matches the rows the goods click
     * handler indexes by position.
     */
    public List< Goods > goodsList;
    /**
     * Indexed directly by user.getUserLevel() in refresh, so levels 0 to 6 map to these seven
     * badges; levelNames holds the matching titles at the same index.
     */
    public int [] levels = new int[]{R.mipmap.level0, R.mipmap.level1, R.mipmap.level2, R.mipmap.level3, R.mipmap.level4, R.mipmap.level5, R.mipmap.level6};
    public String [] levelNames = new String[]{"普通用户","区域代理","市级代理","省级代理","总代理","合伙人","联合创始人"};
    public NestedScrollView layout;
    public PopupWindow popupWindow;
    public WindowManager.LayoutParams params;
    public XBanner mContentBanner;
    public BrarovikVideoView brarovikVideoView ;
    /**
     * Created with this fragment as owner, so the proxy can query immersionBarEnabled and call
     * initImmersionBar.
     */
    public SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy( this );

    /**
     * The title is stored under both "titleFlag" and "NAME", and the id under "idFlag"; nothing in
     * this class reads them back.
     */
    public static MainThirdFragment newInstance(String title, int id) {

        MainThirdFragment mainShareFragment = new MainThirdFragment();

        Bundle bundle = new Bundle();
        bundle.putString("titleFlag", title);
        bundle.putString("NAME", title);
        bundle.putInt("idFlag", id);
        mainShareFragment.setArguments(bundle);
        return mainShareFragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_main_third);
        linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so the goods scroll sideways, while linearLayoutManager1 keeps the default
        // vertical layout for tasks.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter  = new ThirdInviteAdapter( context );
        // Opens the detail page of the tapped goods with ISCHANEE false; positions line up because
        // goodsList is the list last passed to adapter.setGoods.
        adapter.setOnItemClick( new OnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, GoodsInfoActivity.class);
                intent.putExtra(GoodsInfoActivity.ISCHANEE, false);
                intent.putExtra(GoodsInfoActivity.GOODSID, goodsList.get(position).getGoodsId());
                startActivity(intent);
            }
        } );
        layout = (NestedScrollView) findViewById(R.id.layout);
        recyclerview  = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        linearLayoutManager1 = new LinearLayoutManager(context);
        adapter1  = new ThirdTaskAdapter(context );
        // Task rows are routed by position, not by task content: 0 opens FillInviteCodeActivity, 1
        // VideoShowActivity, 2 calls setFunctionForFragment on the static MainActivity.instance,
        // and 4 opens the share popup. The status argument is ignored.
        adapter1.setOperateListener(new OnOperateClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                // Checked before any routing, so no row acts for a logged-out user; the field is
                // only refreshed in onResume.
                if (user == null ){
                    checkLogin();
                    return;
                }
              if(position == 0){
                    Intent intent = new Intent(context, FillInviteCodeActivity.class);
                    // Started through context rather than the fragment, with NEW_TASK set so the
                    // launch also works when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else if(position == 1){
                  Intent intent = new Intent(context, VideoShowActivity.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent);
              }else if(position == 2){
                  MainActivity.instance.setFunctionForFragment();
              }else if(position == 3){

              }else if(position == 4){
                  initPopup( layout );
              }

              }
        });
        widthdrawal = (TextView) findViewById(R.id.widthdrawal);
        balance = (TextView) findViewById(R.id.balance);
        name = (TextView) findViewById(R.id.name);
        level = (ImageView) findViewById(R.id.level);
        text = (TextView) findViewById(R.id.text);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompanyActivity.class);
                intent.putExtra( CompanyActivity.TYPE, 3 );
                startActivity( intent );
            }
        });
        widthdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal needs a logged-in user; otherwise the login screen opens instead.
                if (user == null ){
                   checkLogin();
                }else {
                    Intent intent = new Intent(getActivity(), ApplyWithdrawalActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerview1  = (RecyclerView) findViewById(R.id.recyclerview1);
        recyclerview1.setLayoutManager(linearLayoutManager1);
        recyclerview1.setAdapter(adapter1);

        mContentBanner = (XBanner) findViewById(R.id.banner);

        images.add(R.mipmap.logo_screen_app);
        images.add(R.mipmap.logo_screen_app_2);
        mContentBanner.a(R.layout.item_xbanner_show_image, images, null);
        mContentBanner.a(new XBanner.c() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner page loads its resource id through Glide. Images are center-cropped,
                // show banner_error on failure, use full disk caching and skip transition
                // animations.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.banner_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        ;
                Glide.with(context).load(model)
                        .apply(options)
                        .into((ImageView)view);
            }
        });
        mContentBanner.setOnItemClickListener(new XBanner.b() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Every banner tap opens the same share popup, shown at the bottom of layout no
                // matter which page was tapped.
                initPopup(view);

            }
        });
        // Keeps the window's attribute object so initPopup and dismiss can change its alpha and
        // write it back, dimming and restoring the screen.
        params = getActivity().getWindow().getAttributes();
        // Created once per view with the app's channel code. Its listener only logs, except on
        // download success and play completion.
        brarovikVideoView = new BrarovikVideoView(getActivity(), MyApplication.channelCode);   // 创建视频广告对象
        brarovikVideoView.setListener(new AdcdnVideoListener() {
            public void onAdClick() {
                Log.e(TAG, "广告被点击了 ::::: ");
            }

            public void onAdClose() {
                Log.e(TAG, "广告被关闭了，该回调不一定会有 ::::: ");
            }

            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, "广告加载失败了 ::::: "+s);
            }

            public void onAdShow() {
                Log.e(TAG, "广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
            }

            public void onVideoDownloadFailed() {
                Log.e(TAG, "广告下载失败了 ::::: ");
            }

            public void onVideoDownloadSuccess() {
                Log.e(TAG, "广告下载完成了 ::::: ");
                brarovikVideoView.c();
            }

            // Playing the ad to the end is the only path in this class that calls setVideoView and
            // reports the view to the server.
            public void playCompletion() {
                Log.e(TAG, "广告播放完成 ::::: ");
                setVideoView();
            }
        });
    }


    private void checkLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Goods and tasks are re-fetched on every resume, so returning from another screen shows
        // fresh server data. Because refresh runs only when a user exists, the header keeps its
        // previous text after a logout.
        super.onResume();
        mContentBanner.g();
        System.out.println("---------------onResume-------MainThirdFragment------------");
        getProduct();
        getTask();
        // The one place user is assigned; every guarded handler and setVideoView read this value.
        user = MyApplication.getInstance().currentUser;
        if (user!=null){
            refresh();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        mContentBanner.h();
    }

    /**
     * Restores full window opacity after closing the popup; does nothing if the popup was never
     * created.
     */
    public void dismiss(View view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            params.alpha = 1.0f;
            getActivity().getWindow().setAttributes(params);
        }
    }
    /**
     * The PopupWindow is built once and reused, while a fresh popup_share view is inflated and
     * given listeners on each call. Both share buttons require login and send the same invite link
     * built from the user's own invitation code. They differ only in the first shareUrlToWX
     * argument, which is true for the timeline button.
     */
    private void initPopup(View view) {
        View popupView = View.inflate(getActivity(), R.layout.popup_share, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.setAnimationStyle(R.style.pop);
        }

        popupView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(v);
            }
        });
        popupView.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user==null){
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                }else{
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                    WXShareManager.getInstance(getActivity())
                            .shareUrlToWX(false, "http://www.invite.example/shareVideo/register.html?code=" + user.getUserMyInvitationCode(), bmp, "注册即送58元", "走运小助手，红包天天有");
                }
            }
        });
        popupView.findViewById(R.id.timelinr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user==null){
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                }else{
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                    WXShareManager.getInstance(getActivity())
                            .shareUrlToWX(true, "http://www.invite.example/shareVideo/register.html?code=" + user.getUserMyInvitationCode(), bmp, "注册即送58元", "走运小助手，红包天天有");
                }
            }
        });
        // Dims the activity to 30% opacity behind the popup; dismiss sets it back to 1.0.
        params.alpha = 0.3f;
        getActivity().getWindow().setAttributes(params);
        // 在底部显示
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

    }

    private void refresh(){
        // The total is the sum of three user fields, with the first cast to float. Routing it
        // through String.valueOf gives Double.valueOf the float's short decimal form rather than
        // its widened binary value. For example, 12.34 + 0.5 + 0 gives 12.84, which is formatted
        // to one decimal as "12.8".
        float balance1 = (float) user.getUserMoney()+user.getStandby3()+user.getStandby4();
        balance.setText(""+String.format("%.1f", Double.valueOf(String.valueOf(balance1))));
        name.setText(""+user.getUserName());

        // getUserLevel must be between 0 and 6 to index levels.
        Glide.with( getActivity() )
                .load(levels[user.getUserLevel()])
                .into(level);

    }

    /**
     * Posts an empty JSON body. On status "000000", a non-empty list replaces goodsList and the
     * adapter data; an empty list leaves both unchanged. Any other status toasts the server's
     * message, and a network error is only printed.
     */
    private void getProduct(){
        OkHttpClientManager.postAsyn( Urls.GET_PRODUCT_NEWPEOPLE,
                new OkHttpClientManager.ResultCallback<ResultBean<GoodsList>>() {

                    @Override
                    public void onError(Request call, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ResultBean bean) {
                        if (bean.getStatus().getStatusCode().equals("000000")){
                            // goodsList is assigned after the empty check, so it matches the
                            // adapter rows the item click handler reads by position.
                            List< Goods > list = ( (GoodsList) bean.getData() ).getDataList();
                            if(list==null||list.size()<=0){
                                return;
                            }
                            goodsList = list;
                            adapter.setGoods(goodsList);
                        } else{
                            Toast.makeText(getApplicationContext(), bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                },"{}"
        );
    }

    /**
     * Mirrors getProduct for the task list, with the same "000000" success code, empty-list early
     * return and toast on other statuses.
     */
    private void getTask(){
        OkHttpClientManager.postAsyn( Urls.GET_TASK,
                new OkHttpClientManager.ResultCallback<ResultBean<TaskList>>() {

                    @Override
                    public void onError(Request call, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ResultBean bean) {
                        if (bean.getStatus().getStatusCode().equals("000000")){
                            taskList = ((TaskList) bean.getData()).getDataList();
                            if(taskList==null||taskList.size()<=0){
                                return;
                            }
                            adapter1.setTasks(taskList);
                        } else{
                            Toast.makeText(getApplicationContext(), bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                },"{}"
        );
    }

    /**
     * Sends the current user's token with videoStatus 1 to VIDEO_VIEW, so it relies on a logged-in
     * user because getToken is read directly. The returned User is not used on success. A failure
     * message is shown only while getActivity is non-null, since the response can arrive after the
     * fragment has detached.
     */
    private void setVideoView(){
        RequestBean bean = new RequestBean< RequestBody >( );
        RequestBody requestBody = new RequestBody( );
        requestBody.setToken( user.getToken() );
        requestBody.setVideoStatus( 1 );
        bean.setRequestBody( requestBody );
        OkHttpClientManager.postAsyn( Urls.VIDEO_VIEW,
                new OkHttpClientManager.ResultCallback< ResultBean<User> >()
                {


                    @Override
                    public void onResponse( ResultBean< User > result ) {
                        if (result.getStatus().getStatusCode().equals("000000")){

                        }else{
                            if (getActivity() != null) {
                                Toast.makeText( getActivity(), result.getStatus().getStatusMessage(), Toast.LENGTH_SHORT ).show();
                            }

                        }


                    }

                    @Override
                    public void onError(Request call, Exception e ) {

                    }
                },new Gson().toJson(bean) );
    }

    @Override
    public void initImmersionBar() {
        // Requests dark status-bar icons and turns on navigation-bar handling for KitKat.
        ImmersionBar immersionBar = ImmersionBar.with(this );
        immersionBar.init();
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarWithKitkatEnable(true);
    }
    @Override
    public boolean immersionBarEnabled() {
        // Always true, so the proxy applies this fragment's immersion bar settings.
        return true;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each overridden lifecycle callback from here down passes its argument to the proxy after
        // the superclass runs.
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

}
