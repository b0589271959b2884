/*
 * Drives the main home tab: a header banner with a share popup, a sideways goods list, a step
 * count with derived distance and calories, and buttons for daily sign-in and step exchange.
 * onCreateView finds the views and sets the listeners. onResume reloads the goods, takes the
 * logged-in user from MyApplication and redraws the user panel through refreshUser. The fields
 * user and canSin are the shared state: sign() and step() replace user with the server's reply,
 * save it under the "user" preference key and call refreshUser, which recomputes canSin for the
 * sign button. Step counts arrive from outside through onTypeClick.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.GoodsInfoActivity;
import com.veltatec.zouyunjiazu.activity.LoginActivity;
import com.veltatec.zouyunjiazu.activity.MainActivity;
import com.veltatec.zouyunjiazu.adapter.MainFirstBottomAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.GoodsList;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.update.UpdateManage;
import com.veltatec.zouyunjiazu.util.OnRecycleViewItemClickListener;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;
import com.veltatec.zouyunjiazu.util.ToFragmentListener;
import com.veltatec.zouyunjiazu.util.Urls;
import com.veltatec.zouyunjiazu.util.WXShareManager;
import com.veltatec.zouyunjiazu.view.water.WaterFlake;
import com.veltatec.zouyunjiazu.view.water.model.WaterModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import okhttp3.Request;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.google.gson.Gson;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

public class MainFirstFragment extends BaseItemFragment implements ToFragmentListener, SimpleImmersionOwner {
    /**
     * Drawable resource ids handed to the banner; each one reaches the loadBanner callback as its
     * model, and Glide loads it from there.
     */
    public List<Integer> images = new ArrayList<>();
    public XBanner mContentBanner;
    public RecyclerView recyclerview;
    public List<WaterModel> mModelList;
    /**
     * Share popup, created on the first initPopup call and reused after that; dismiss() checks it
     * for null because no popup exists before then.
     */
    public PopupWindow popupWindow;
    /**
     * Window attributes captured in onCreateView; initPopup sets alpha to 0.3 to dim the activity
     * and dismiss resets it to 1.0, each time writing this same object back to the window.
     */
    public WindowManager.LayoutParams params;

    public ScrollView layout;
    public int screenmWidth, screenmHeight;

    public TextView worluckknum;
    /**
     * Shows the latest step count; onTypeClick writes it and step() parses it back with
     * Integer.parseInt as the amount to exchange.
     */
    public TextView worknum;

    public TextView text3;
    public TextView text4;
    public ImageView image3;

    public ImageView btnColl;
    public WaterFlake mWaterFlake;

    public LinearLayoutManager linearLayoutManager;
    public MainFirstBottomAdapter adapter;

    /**
     * Goods from the last non-empty product response; the adapter holds the same list, so a click
     * position indexes it directly.
     */
    public List<Goods> goodsList;

    public ImageView signbtn;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_main);

        //通过getWindow().getAttributes()获取窗口属性，在更改透明度时再作为参数进行赋值
        params = getActivity().getWindow().getAttributes();

        //获取屏幕宽高
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Display.getWidth and getHeight give the default display's size in pixels.
        Display display = wm.getDefaultDisplay();
        screenmWidth = display.getWidth();
        screenmHeight = display.getHeight();

        // initPopup shows the popup at the bottom of this scroll view, so it must be found before
        // any popup can open.
        layout = (ScrollView) findViewById(R.id.scrollView1);


        worluckknum = findViewById(R.id.worluck_num);
        worknum = findViewById(R.id.work_num);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);


        image3 = findViewById(R.id.image3);

        btnColl = findViewById(R.id.ic_btn_coin);
        // A posted Runnable runs later on the main thread, after onCreateView has returned, so the
        // size logged here is read after that point rather than now.
        btnColl.post(new Runnable() {
            @Override
            public void run() {
                System.out.println(btnColl.getWidth() + "-------------------btnColl.getWidth()-----------");
                System.out.println(btnColl.getHeight() + "-------------------btnColl.getHeight()-----------");

            }
        });
        btnColl.getLocationInWindow(btnCollPoint);
        mWaterFlake = findViewById(R.id.waterFlake);
        mWaterFlake.setOnWaterItemListener(new WaterFlake.OnWaterItemListener() {
            @Override
            public void onItemClick(WaterModel waterModel) {
                Toast.makeText(getActivity(), "点击了", Toast.LENGTH_SHORT).show();

            }
        });


        // Measures the coin button with UNSPECIFIED specs, so it reports the size it wants with no
        // limit from the parent, before initData runs.
        btnColl.post(new Runnable() {
            @Override
            public void run() {
                int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                btnColl.measure(width, height);

                initData();
            }
        });

        // The goods list scrolls sideways; the adapter is attached empty and filled later by
        // getProduct.
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new MainFirstBottomAdapter(context);
        recyclerview = findViewById(R.id.recycleview);

        recyclerview.setLayoutManager(linearLayoutManager);

        recyclerview.setAdapter(adapter);

        //广告图轮播列表（首页顶部轮播图）
        mContentBanner = (XBanner) findViewById(R.id.banner);
        // Two banner images, given as drawable resource ids.
        images.add(R.mipmap.logo_screen_app);
        images.add(R.mipmap.logo_screen_app_2);

        mContentBanner.a(R.layout.item_xbanner_show_image, images, null);
        mContentBanner.a(new XBanner.c() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model is a drawable resource id; Glide shows banner_error if loading
                // fails, keeps the decoded resource in its disk cache and skips the fade
                // animation.
                RequestOptions requestOptions = new RequestOptions().error(R.drawable.banner_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
                Glide.with(context).load(model).apply(requestOptions).into((ImageView) view);
            }
        });
        // A tap on a banner item and a tap on image3 open the same share popup.
        mContentBanner.setOnItemClickListener(new XBanner.b() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                initPopup(view);

            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopup(view);
            }
        });

        // Opens GoodsInfoActivity for the tapped item, passing ISCHANEE as true and the goods id
        // found in goodsList at the same position.
        adapter.setOnItemClick(new OnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, GoodsInfoActivity.class);
                intent.putExtra(GoodsInfoActivity.ISCHANEE, true);
                intent.putExtra(GoodsInfoActivity.GOODSID, goodsList.get(position).getGoodsId());
                startActivity(intent);
            }
        });


        //点击签到
        signbtn = findViewById(R.id.qiandao2);
        signbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in needs a logged-in user; with none, the login screen opens instead.
                // canSin, set by refreshUser, chooses between calling sign() and a toast saying
                // today's sign-in is done.
                if (user == null) {
                    //未登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    //已登录
                    if (canSin) {
                        sign();//请求接口：签到
                    } else {
                        Toast.makeText(getActivity(), "今日已签到~", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The coin button uses the same login check, then exchanges the shown step count through
        // step().
        btnColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    step();
                }
            }
        });
    }

    //兑换
    private void step() {
        RequestBody requestBody = new RequestBody();
        requestBody.setToken(user.getToken());
        // The amount is whatever worknum shows; text that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        requestBody.setStep(Integer.parseInt(worknum.getText().toString()));
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(requestBody);
        OkHttpClientManager.ResultCallback<ResultBean<User>> resultCallback = new OkHttpClientManager.ResultCallback<ResultBean<User>>() {
            @Override
            public void onError(Request call, Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(ResultBean<User> response) {
                // The reply can arrive after the fragment is detached; returning early keeps Toast
                // and SharedPreferences from getting a null activity.
                if (getActivity() == null) {
                    return;
                }
                // Any status code other than "000000" counts as failure and shows the server's own
                // status message; nothing is saved in that case.
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getActivity(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "兑换成功！", Toast.LENGTH_SHORT).show();
                    if (response.getData() != null) {
                        // The returned User gets its token, sign flag and sign time copied from
                        // the current user before saving, so an exchange leaves the sign-in state
                        // unchanged and refreshUser draws the same sign button.
                        response.getData().setToken(user.getToken());
                        response.getData().setSign(user.isSign());
                        response.getData().setSignTime(user.getSignTime());
                        String data = new Gson().toJson(response.getData());
                        //保存用户到本地文件
                        SharedPreferencesUtils.setParam(getActivity(), "user", data);
                        //更新当前登陆人
                        MyApplication.getInstance().currentUser = response.getData();
                        user = response.getData();
                        refreshUser();
                    }
                }
            }
        };

        // The RequestBean wrapper is turned into JSON by Gson and posted asynchronously to
        // Urls.STEP; the callback above handles the result.
        OkHttpClientManager.postAsyn(Urls.STEP, resultCallback, new Gson().toJson(bean));

    }


    //请求接口：签到
    private void sign() {
        RequestBody requestBody = new RequestBody();
        requestBody.setToken(user.getToken());
        RequestBean<RequestBody> bean = new RequestBean<>();
        bean.setRequestBody(requestBody);
        OkHttpClientManager.ResultCallback<ResultBean<User>> resultCallback = new OkHttpClientManager.ResultCallback<ResultBean<User>>() {
            @Override
            public void onError(Request call, Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(ResultBean<User> response) {
                if (getActivity() == null) {
                    return;
                }
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getActivity(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "签到成功！", Toast.LENGTH_SHORT).show();
                    if (response.getData() != null) {
                        response.getData().setToken(user.getToken());
                        // Unlike step(), a successful sign-in sets the sign flag and stamps
                        // signTime with the current time. refreshUser then finds a sign-in today
                        // with the flag set and turns canSin off. Example: after signing in at
                        // 09:00, a tap at 15:00 the same day shows the already-signed toast.
                        response.getData().setSign(true);
                        response.getData().setSignTime(new Date().getTime());
                        String data = new Gson().toJson(response.getData());
                        //保存用户到本地文件
                        SharedPreferencesUtils.setParam(getActivity(), "user", data);
                        //更新当前登陆人
                        MyApplication.getInstance().currentUser = response.getData();
                        user = response.getData();
                        refreshUser();
                    }
                }
            }
        };

        OkHttpClientManager.postAsyn(Urls.SIGN, resultCallback, new Gson().toJson(bean));

    }

    /**
     * Stores type under both "titleFlag" and "NAME", plus idFlag as an int, in the arguments
     * bundle of a new instance.
     */
    public static MainFirstFragment newInstance(String type, int idFlag) {
        MainFirstFragment secondFragment = new MainFirstFragment();
        Bundle args = new Bundle();
        args.putString("titleFlag", type);
        args.putString("NAME", type);
        args.putInt("idFlag", idFlag);
        secondFragment.setArguments(args);
        return secondFragment;
    }

    /**
     * Closes the share popup and restores full window opacity; before any popup exists it does
     * nothing.
     */
    public void dismiss(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            //当popupWindow消失时，将屏幕透明度重置
            params.alpha = 1.0f;
            getActivity().getWindow().setAttributes(params);
        }
    }

    /**
     * Inflates the share layout, builds the popup only while popupWindow is null, sets up the
     * cancel button and the two share buttons, dims the window and shows the popup at the bottom
     * of the scroll view.
     */
    private void initPopup(View v) {
        View view = View.inflate(getActivity(), R.layout.main_popup_share, null);
        // The popup is built only once; later calls reuse the window built around the view
        // inflated on the first call.
        if (popupWindow == null) {
            //宽度填满，高度自适应
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //设置触摸效果
            popupWindow.setTouchable(true);
            //控制popupWindow弹出时，窗体的其他位置能否响应点击事件
            popupWindow.setOutsideTouchable(false);
            //设置背景色，当仅仅需要使用动画时，使用一个透明背景即可(None)
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            //设置popupWindow的进出动画
            popupWindow.setAnimationStyle(R.style.pop);
        }
        //关闭
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(v);
            }
        });
        TextView tvPyq = view.findViewById(R.id.popshare_pyq_tv);
        TextView tvWx = view.findViewById(R.id.popshare_wx_tv);
        // Both share buttons open the login screen when no user is set. Otherwise they share a
        // register link that carries the user's invitation code, with the launcher icon as
        // thumbnail. They differ only in the first argument to shareUrlToWX: true here, false for
        // tvWx.
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    WXShareManager.getInstance(getActivity()).shareUrlToWX(true, "http://www.sharelink.example/shareVideo/register.html?code=" + user.getUserMyInvitationCode(), thumbBmp, "注册即送58元", "走运小助手，红包天天有");
                }
            }
        });
        //好友
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    WXShareManager.getInstance(getActivity()).shareUrlToWX(false, "http://www.sharelink.example/shareVideo/register.html?code=" + user.getUserMyInvitationCode(), thumbBmp, "注册即送58元", "走运小助手，红包天天有");
                }
            }
        });

        //popupWindow在弹窗的时候背景半透明
        params.alpha = 0.3f;
        // The window is dimmed to 30% opacity before the popup appears; dismiss() sets it back to
        // full opacity.
        getActivity().getWindow().setAttributes(params);
        // showAtLocation places the popup against the window that holds layout, at the bottom with
        // no offset.
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }

    public int [] btnCollPoint = {0,0};
    public int btnCollPoint_width = 0;
    public int btnCollPoint_height = 0;

    public int [] waterPoint = {0,0};
    public int water_width = 0;
    public int water_height = 0;

    /**
     * Receives a step count as text and shows it along with the derived distance and calories. The
     * worknum check skips the update until onCreateView has found the views. steps must parse as a
     * long, or Long.parseLong throws NumberFormatException.
     */
    @Override
    public void onTypeClick(final String steps) {
        if (worknum != null) {
            worknum.setText(steps);
            text3.setText(getDistanceByStep(Long.parseLong(steps)) + "公里");
            text4.setText("约" + getCalorieByStep(Long.parseLong(steps)) + "卡");
        }

    }

    //已走路程（千米）
    public static String getDistanceByStep(long steps) {
        // Takes 0.6 m per step. Example: 10000 steps give 10000 × 0.6 / 1000 = 6.0 km, formatted
        // as "6.00". String.format uses the default locale, so the decimal separator follows it.
        float distance = (float) (steps * 0.6f) / 1000;
        return String.format("%.2f", distance);
    }

    //消耗卡路里（千卡）
    public static String getCalorieByStep(long steps) {
        // Multiplies the distance in metres by 60 and by 1.036, then divides by 1000. Example:
        // 10000 steps give 6000 × 60 × 1.036 / 1000 = 372.96, formatted with one decimal as
        // "373.0".
        float calorie = (float) (steps * 0.6f * 60f * 1.036f) / 1000;
        return String.format("%.1f", calorie);
    }

    /**
     * Posts an empty JSON body. The adapter and goodsList only receive the list when it is
     * non-null and non-empty, so they stay in step.
     */
    private void getProduct()
    {
        OkHttpClientManager.ResultCallback<ResultBean<GoodsList>> resultCallback = new OkHttpClientManager.ResultCallback<ResultBean<GoodsList>>() {
            @Override
            public void onError(Request call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ResultBean response) {
                // A status other than "000000" toasts the server message. On success the data is
                // cast to GoodsList. Unlike sign() and step(), this callback does not check
                // getActivity() and toasts through getApplicationContext().
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<Goods> list = ((GoodsList) response.getData()).getDataList();
                    if (list != null&&list.size()>0) {
                        goodsList = list;
                        adapter.setGoods(goodsList);
                    }
                }
            }
        };

        OkHttpClientManager.postAsyn(Urls.GET_PRODUCT_EXCHANGE, resultCallback,"{}");
    }


    /**
     * Redraws the luck value and the sign button from user, which callers only pass in non-null,
     * and sets canSin.
     */
    private void refreshUser() {
        //刷新:luck
        worluckknum.setText(user.getUserLuckValue() + "");

        // signTime is a timestamp in milliseconds; 0 means the user has never signed in.
        long signTime = user.getSignTime();
        Date currentTime = new Date();
        boolean sign = user.isSign();
        if (signTime == 0) {
            //没有签到过：可以签到
            canSin = true;
            //还没签到过
            Glide.with(getActivity()).load(R.mipmap.main_icon_qiandao_h).into(signbtn);
        } else {
            // Compares the calendar year, month and day of the last sign-in with those of now in
            // the default time zone, so the button resets at local midnight. Example: a sign-in at
            // 23:50 and a check at 00:10 fall on different days, so the button is enabled again.
            Date curDate = new Date(signTime);//上次签到时间（毫秒数）
            Calendar newDate = new GregorianCalendar();
            Calendar oldDate = new GregorianCalendar();
            newDate.setTime(currentTime);
            oldDate.setTime(curDate);
            //开始比较
            if (newDate.get(Calendar.YEAR) == oldDate.get(Calendar.YEAR) && newDate.get(Calendar.MONTH) == oldDate.get(Calendar.MONTH) && newDate.get(Calendar.DAY_OF_MONTH) == oldDate.get(Calendar.DAY_OF_MONTH)) {
                System.out.print("年月日相同，这两天是同一天");
                // On the same day the user's sign flag decides: set means already signed and shows
                // the signed icon, clear means the user may sign.
                if (sign) {
                    //系统今天签到过了：无需签到
                    //显示已签到按钮
                    canSin = false;
                    Glide.with(getActivity()).load(R.mipmap.main_icon_yiqiandao).into(signbtn);
                } else {
                    //系统今天没有签到过：需要签到
                    //显示签到按钮
                    canSin = true;
                    Glide.with(getActivity()).load(R.mipmap.main_icon_qiandao_h).into(signbtn);
                }
            } else {
                System.out.print("不是同一天");
                //每天零点之后，无论当天有没有签到，都进入此段
                //显示签到按钮
                canSin = true;
                Glide.with(getActivity()).load(R.mipmap.main_icon_qiandao_h).into(signbtn);

            }
        }
    }


    /**
     * The logged-in user, or null. onResume reads it from MyApplication, and sign() and step()
     * replace it with their replies. The click handlers check it before they use its token.
     */
    public User user;


    @Override
    public void onResume() {
        super.onResume();
        System.out.println("---------------onResume-------MainFirstFragment------------");
        // Each resume calls UpdateManage.isUpdate with a new Handler and true, built on
        // MainActivity.instance. After the banner call, getProduct runs, so the goods are fetched
        // again on every resume.
        new UpdateManage(MainActivity.instance).isUpdate(new Handler(), true);

        mContentBanner.g();
        getProduct();

        // The user is read again on every resume, so a change to MyApplication.currentUser made
        // elsewhere shows when the fragment comes back.
        user = MyApplication.getInstance().currentUser;
        //如果用户已登陆，刷新界面
        if (user != null) {
            refreshUser();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        mContentBanner.h();

    }

    private void initData() {
    }

    /**
     * Returning true lets mSimpleImmersionProxy call initImmersionBar for this fragment.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Built in the field initializer with this fragment as owner; the overrides below pass
     * visibility and lifecycle events to it after calling super.
     */
    public SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        // Makes both the status bar and the navigation bar transparent; init() applies the
        // settings.
        ImmersionBar with = ImmersionBar.with(this);
        with.transparentStatusBar();
        with.transparentNavigationBar();
        with.init();

    }

    /**
     * The proxy receives the visibility flag after super has recorded it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    /**
     * Whether a sign-in is allowed now; it stays false until refreshUser runs for a logged-in
     * user.
     */
    public boolean canSin = false;
}
