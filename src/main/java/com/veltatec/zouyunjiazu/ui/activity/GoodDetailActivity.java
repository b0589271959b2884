/*
 * Shows one product's detail page. initData reads the goods id and sales count from the launching
 * intent, then loadGoodsDetail posts a JSON request; on a success status it fills the name, price,
 * luck-value and sales text, the collect icon, the image banner and a WebView with the description
 * image. The good and collected fields built from that response feed the later click actions, so
 * share, buy and add-to-cart act on what the last detail response held. onViewClicked gates every
 * tap on ScreenUtil.isFastClick and login before dispatching. An EventBus subscription, registered
 * in setListen and dropped in onDestroy, keeps the cart count text current, and address picks
 * return through onActivityResult with request code 3333.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.AppActivityManager;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.web.JsBridge;
import com.veltatec.zouyunjiazu.entity.AddressEntity;
import com.veltatec.zouyunjiazu.entity.BeanXBanner;
import com.veltatec.zouyunjiazu.entity.CatNumEntity;
import com.veltatec.zouyunjiazu.entity.GoodEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.utils.CatNumUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;
import com.veltatec.zouyunjiazu.utils.ToastUtils;
import com.veltatec.zouyunjiazu.utils.UserUtils;
import com.veltatec.zouyunjiazu.widget.DialogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Response;

public class GoodDetailActivity extends BaseActivity {
    @BindView(R.id.ll_title) LinearLayout ll_title;
    @BindView(R.id.xBanner) XBanner mXBanner;
    @BindView(R.id.ll_pot) LinearLayout llPot;
    @BindView(R.id.webView) WebView web;
    @BindView(R.id.tv_goodName) TextView tvGoodName;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_zyz) TextView tv_zyz;
    @BindView(R.id.tv_xiaoliang) TextView tv_xiaoliang;
    @BindView(R.id.tv_address) TextView address;
    @BindView(R.id.iv_collect) ImageView iv_collect;
    @BindView(R.id.tv_catNum) TextView tv_catNum;

    @SuppressLint("StaticFieldLeak")
    public static FragmentActivity instance= null;

    /**
     * Address picked in AddressListActivity; null until a pick returns, and handed to the buy
     * prompt as it stands.
     */
    private AddressEntity selectedAddress = null;
    /**
     * One dot view per banner image, rebuilt by initPots; the page listener highlights the dot
     * whose index equals the selected page.
     */
    private List<View> pots;
    /**
     * Read from the "goodsId" intent extra, 0 when absent, and sent in both the detail and collect
     * requests.
     */
    private int goodsId;
    /**
     * Null until the detail request succeeds; the add-to-cart branch checks for that before using
     * it.
     */
    private GoodEntity good;
    /**
     * Seeded from isColl when a token exists and flipped only after the server confirms a toggle,
     * so it follows the server's last answer.
     */
    private boolean collected = false;
    /**
     * Shown as the sales figure; taken from the "count" intent extra, 1267 when that extra is
     * missing.
     */
    private int salesCount = 1267;
    /**
     * Created at the start of loadGoodsDetail and dismissed in the success, exception and error
     * paths of its callback.
     */
    private Dialog loadingDialog;

    /**
     * 更新购物车数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void Event(CatNumEntity entity){
        // Runs on the main thread for each posted CatNumEntity; concatenating with an empty string
        // turns the count into a String for setText, e.g. 3 shows "3".
        tv_catNum.setText(entity.getCatNum()+"");
    }

    public void finishThis(View view) {
        finish();
    }
    @OnClick({R.id.iv_share, R.id.ll_collect, R.id.ll_cat, R.id.ll_addAddress,R.id.ll_kefu,R.id.tv_addCat,R.id.tv_buy_now})
    public void onViewClicked(View view) {
        // Returns before any action when ScreenUtil.isFastClick reports true, so repeated taps
        // inside its window do nothing.
        if (ScreenUtil.isFastClick()) return;
        // Every action here, even opening the cart or sharing, needs a login; a logged-out tap
        // only opens LoginActivity and the tapped action is not replayed afterwards.
        if(!UserUtils.isLogin()){
            startActivity(new Intent(this,LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                new DialogHelper(R.layout.dialog_share,this).showShare(good);
                break;
            case R.id.ll_collect:
                toggleCollect();
                break;
            case R.id.ll_cat:
                startActivity(new Intent(this, CatActivity.class));
                break;
            case R.id.ll_addAddress:
                // With no address chosen, the stored "aid" preference is blanked before opening
                // the list; otherwise the current address goes in the extras under "address". Both
                // branches use request code 3333, which onActivityResult matches.
                if(selectedAddress==null){
                    SPUtils.put(this,"aid","");
                    startActivityForResult(new Intent(this, AddressListActivity.class),3333);
                }else{
                    //选择地址
                    Intent Intent = new Intent(this, AddressListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", selectedAddress);
                    Intent.putExtras(bundle);
                    startActivityForResult(Intent,3333);
                }
                break;
            case R.id.ll_kefu:
                callService();
                break;
            case R.id.tv_addCat:
                // good stays null until the detail load succeeds, so a tap before then does
                // nothing.
                if(good == null) break;
                // Goods whose standby2 value, stored as freight, equals "12" are refused with a
                // toast and never sent to the cart.
                if("12".equals(good.getFreight())){
                    ToastUtils.showToast(this,"免费兑换商品不能添加购物车~");
                }else{
                    addToCart();
                }
                break;
            case R.id.tv_buy_now:
                new DialogHelper(R.layout.item_buy_good,this).showBuyPrompt(good,selectedAddress);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址返回
        if(resultCode == Activity.RESULT_OK && requestCode == 3333){
            selectedAddress = null;
            //获取地址
            selectedAddress = (AddressEntity)data.getSerializableExtra("address");
            // The label is updated only for a non-null address, joining province, city, area and
            // detail with no separator.
            if (selectedAddress != null)
                address.setText(selectedAddress.getProvince()+selectedAddress.getCity()+selectedAddress.getArea()+selectedAddress.getDetailedAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in setListen; without it the bus would keep this activity as
        // a subscriber after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 matches the CALL_PHONE request in callService; the call is placed only
        // when the single requested permission was granted, otherwise a toast asks the user to
        // enable it in settings.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone("4001234567");
            }else {
                ToastUtils.showToast(GoodDetailActivity.this, "请手动在设置打开拨打电话权限~");
            }
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }


    @Override
    public void initData() {
        instance = this;
        // Registration under "detail" and clearing the stored "aid" happen before any request
        // starts.
        AppActivityManager.putActivity("detail",this);
        SPUtils.put(App.getContext(),"aid","");
        // goodsId must be read before loadGoodsDetail, which sends it; a missing extra gives 0.
        goodsId = getIntent().getIntExtra("goodsId",0);
        salesCount = getIntent().getIntExtra("count",1267);
        loadGoodsDetail();
        // The cart count is requested alongside the detail load, independent of its result.
        CatNumUtils.getCatNum(this);
    }

    @Override
    public void initView() {
        // Each banner page view is cast to SimpleDraweeView and shown from its BeanXBanner URL,
        // which relies on the item layout passed in showBanner.
        mXBanner.loadImage((banner, model, view, position) -> {
            ((SimpleDraweeView)view).setImageURI(Uri.parse(((BeanXBanner)model).getImgUrl()));
        });

        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-colours every dot so only the one at the selected index is highlighted, using
                // the list built by initPots.
                for(int i=0;i<pots.size();i++){
                    if(i == position){
                        pots.get(i).setBackgroundResource(R.drawable.xbanner_pot_select);
                    }else{
                        pots.get(i).setBackgroundResource(R.drawable.xbanner_pot_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setTitleBarColor() {
        // Moves the title bar below the status bar by setting its top margin to the height
        // ScreenUtil reports, with wrap-content size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,ScreenUtil.getStatusBarHeight(this),0,0);
        ll_title.setLayoutParams(layoutParams);
    }

    @Override
    public void setListen() {
        // Undone in onDestroy; Event receives cart counts only between the two calls.
        EventBus.getDefault().register(this);
    }

    private void initPots(List<BeanXBanner> datas){
        // One dot per image, the first selected to match the banner's starting page; e.g. three
        // images give three dots with only index 0 highlighted.
        pots = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        for(int i=0;i<datas.size();i++){
            TextView pot = new TextView(this);
            // All dots share one params object, so each gets the same 8dp right margin.
            params.setMargins(0,0, ScreenUtil.dip2px(this,8f),0);
            if(i==0){
                pot.setBackgroundResource(R.drawable.xbanner_pot_select);
            }else {
                pot.setBackgroundResource(R.drawable.xbanner_pot_normal);
            }
            pot.setLayoutParams(params);
            pots.add(pot);
            llPot.addView(pot);
        }
    }


    //收藏/取消收藏
    private void toggleCollect() {
        // One request serves both directions: it sends only the token and goods id, and the client
        // flips its state only on a success status.
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        // The stored token as a string, "" when none is stored; the login check in onViewClicked
        // runs before this is reached.
        String token = SPUtils.get(App.getContext(), "token", "")+"";
        RequestBodyEntity.RequestBody rb = new RequestBodyEntity.RequestBody();
        rb.setToken(token);
        rb.setGid(goodsId);
        requestBodyEntity.setRequestBody(rb);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));
        ApiClient.getInstance().collect(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // The body is converted to a fastjson JSONObject and status.statusCode
                    // compared with "000000"; any exception is only printed, leaving state and
                    // icon unchanged.
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))){
                        // Flipped only here, so collected changes solely after the server accepts
                        // the toggle.
                        collected = !collected;
                        if(collected){
                            ToastUtils.showToast(GoodDetailActivity.this,"收藏成功~");
                        }else{
                            ToastUtils.showToast(GoodDetailActivity.this,"取消收藏~");
                        }
                        updateCollectIcon();
                    }else{
                        ToastUtils.showToast(GoodDetailActivity.this,jsonObject.getJSONObject("status").getString("statusMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onError(Throwable t) {
                // A transport failure leaves collected unchanged and shows a failure toast.
                ToastUtils.showToast(GoodDetailActivity.this, "收藏失败~");
            }
        });
    }

    //联系客服并请求客服电话权限
    private void callService(){

        // Places the call at once when CALL_PHONE is already granted; otherwise asks for it with
        // code 2, and onRequestPermissionsResult places the call if granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);
        } else {
            callPhone("4001234567");
        }
    }



    /**
     * 获取商品详情
     */
    private void loadGoodsDetail() {
        // Shown before the request so every callback path can dismiss it.
        loadingDialog = new DialogHelper(R.layout.load,this).showLoad("");
        String token = SPUtils.get(App.getContext(), "token", "")+"";
        RequestBodyEntity requestBody = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBodyChild = new RequestBodyEntity.RequestBody();
        // A logged-out user sends the literal string "null" as the token.
        if(token.equals("")){
            requestBodyChild.setToken("null");
        }else{
            requestBodyChild.setToken(token);
        }
        requestBodyChild.setGoodsId(goodsId);
        requestBody.setRequestBody(requestBodyChild);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBody));

        ApiClient.getInstance().getGoodsDetail(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    // Dismissed before parsing, so the dialog closes even for an error status.
                    loadingDialog.dismiss();
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                    if("000000".equals(jsonObject.getJSONObject("status").getString("statusCode"))){
                        JSONObject data = jsonObject.getJSONObject("data");

                        // The price is the Double's default text, e.g. 25 shows as "25.0".
                        String money  = data.getDouble("goodsMoney")+"";
                        tvMoney.setText(money);
                        String name = data.getString("goodsName");
                        tvGoodName.setText(name);
                        // E.g. luck value 30 shows "走运值  30", with two spaces after the label.
                        String zyz = "走运值  "+data.getInteger("goodsLuckValue");
                        tv_zyz.setText(zyz);
                        String xiaoliang = "销量："+salesCount;
                        tv_xiaoliang.setText(xiaoliang);
                        String description = data.getString("goodsPictureDescribe");

                        loadDescription(description);

                        // Built for the share, buy and cart actions: quantity fixed at 1, unit
                        // price from goodsMoney, the first picture as image, and standby2 kept as
                        // freight for the "12" check in onViewClicked.
                        good = new GoodEntity();
                        good.setCount(1);
                        good.setFreight(data.getString("standby2"));
                        good.setGoodCode(data.getString("goodsCode"));
                        good.setUnit(data.getDouble("goodsMoney"));
                        good.setName(name);
                        good.setUrl(data.getString("goodsPictureUrl1"));
                        good.setGoodsId(data.getInteger("goodsId"));


                        //加载收藏
                        if(!token.equals("")){
                            switch (data.getInteger("isColl")){
                                case 0:
                                    //未收藏
                                    collected = false;
                                    break;
                                case 1:
                                    //收藏
                                    collected = true;
                                    break;
                            }
                        }
                        updateCollectIcon();
                        //加载轮播
                        String img1 = data.getString("goodsPictureUrl1");
                        String img2 = data.getString("goodsPictureUrl2");
                        String img3 = data.getString("goodsPictureUrl3");
                        String img4 = data.getString("goodsPictureUrl4");
                        String img5 = data.getString("goodsPictureUrl5");
                        List<String> arr = new ArrayList<>();
                        if(!"".equals(img1)&&img1!=null){
                            arr.add(img1);
                        }
                        if(!"".equals(img2)&&img2!=null){
                            arr.add(img2);
                        }
                        if(!"".equals(img3)&&img3!=null){
                            arr.add(img3);
                        }
                        if(!"".equals(img4)&&img4!=null){
                            arr.add(img4);
                        }
                        if(!"".equals(img5)&&img5!=null){
                            arr.add(img5);
                        }
                        showBanner(arr);
                    }else{
                        // A non-success status only shows the server message with "~" appended;
                        // the page fields stay unfilled.
                        ToastUtils.showToast(GoodDetailActivity.this,jsonObject.getJSONObject("status").getString("statusMessage")+"~");
                    }
                } catch (Exception e) {
                    // A parsing failure is printed and the dialog dismissed again.
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }
            @Override
            protected void onError(Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Maps collected to the selected or normal icon; called after the detail load and after each
     * confirmed toggle.
     */
    private void updateCollectIcon(){
        if(!collected){
            iv_collect.setImageResource(R.drawable.collection_normal);
        }else{
            iv_collect.setImageResource(R.drawable.collection_select);
        }
    }

    /**
     * Starts an ACTION_CALL intent for the number as a tel: URI; callers reach it only once
     * CALL_PHONE is granted.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void showBanner(List<String> arr){
        // Autoplay is on only with two or more images, so a single image stays still.
        boolean boo = arr.size() > 1;
        List<BeanXBanner> banners = new ArrayList<>();
        for(int i=0;i<arr.size();i++){
            BeanXBanner banner = new BeanXBanner();
            banner.setImgUrl(arr.get(i));
            banners.add(banner);
        }
        //初始化Banner圆点
        initPots(banners);
        //绑定数据
        mXBanner.setAutoPlayAble(boo);
        // item_fresco_imag supplies the page views that the loader in initView casts to
        // SimpleDraweeView.
        mXBanner.setBannerData(R.layout.item_fresco_imag,banners);
    }

    private void addToCart(){
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        // Adds exactly one unit of the loaded good, identified by good.getGoodsId() rather than
        // the intent's goodsId.
        requestBody.setToken(SPUtils.get(App.getContext(), "token", "")+"");
        requestBody.setGid(good.getGoodsId());
        requestBody.setGnumber(1);
        requestBodyEntity.setRequestBody(requestBody);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(requestBodyEntity));

        ApiClient.getInstance().addCat(body).enqueue(new BaseCallback<SportsCallBackEntity>(this) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                JSONObject jsonObject = (JSONObject) JSON.toJSON(response.body().getResponseBody());
                if("000000".equals((jsonObject.getJSONObject("status").getString("statusCode")))){
                    ToastUtils.showToast(GoodDetailActivity.this, "购物车添加成功~");
                    // On success the cart count is requested again, as initData does.
                    CatNumUtils.getCatNum(GoodDetailActivity.this);
                }else{
                    ToastUtils.showToast(GoodDetailActivity.this, jsonObject.getJSONObject("status").getString("statusMessage"));
                }
            }

            @Override
            protected void onError(Throwable t) {
                ToastUtils.showToast(GoodDetailActivity.this, "购物车添加失败~");
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadDescription(String description) {
        StringBuilder buf = new StringBuilder();
        // Reads the largeimg.html asset line by line, dropping line breaks, then parses the joined
        // text with jsoup.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("largeimg.html"), StandardCharsets.UTF_8))) {
            String str;
            while ((str = reader.readLine()) != null) {
                buf.append(str);
            }
            Element doc = Jsoup.parse(buf.toString());
            WebSettings settings = web.getSettings();
            // JavaScript is on because the image's onclick calls injectObject.close(), the
            // JsBridge registered below under that name.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            Elements media = doc.select("body");
            web.addJavascriptInterface(new JsBridge(this), "injectObject");
            //点击图片时调用injectObject.close()
            media.html("<div><img width=\"100%\" height=\"auto\" src=\"\" onclick='javascript:injectObject.close();' /></div>");
            //图片地址作为属性值写入，由jsoup转义
            media.select("img").attr("src", String.valueOf(description));
            web.loadDataWithBaseURL("file:///android_asset/", doc.html(), "text/html", "UTF-8", "");
        } catch (IOException e) {

        }
    }

}
