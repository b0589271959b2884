/*
 * Shows one product fetched by id and lets the user favourite it, share it, pick a delivery
 * address and open a quantity-and-remark popup that creates a pre-order. initParms reads the
 * product id and a flag that stops the quantity from rising. initView finds the views that
 * initEvent wires, and doBusiness starts the product request whose response fills goods and the
 * page. The fields user, address, goods, numInt and remarkStr are shared state: click handlers
 * check user and address, the popup edits numInt and remarkStr, and getCreatePerOrder sends them
 * all. A successful pre-order hands the address, goods and returned order to OrderInputActivity.
 */
package com.veltatec.zouyunjiazu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.stx.xhb.androidx.XBanner;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.base.BaseActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.OrderBean;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.Urls;
import com.veltatec.zouyunjiazu.util.WXShareManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import okhttp3.Request;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.bumptech.glide.request.RequestOptions;

public class GoodsInfoActivity extends BaseActivity {
    /**
     * GOODSID and ISCHANEE are the extra keys read in initParms, for the product id and for the
     * flag that blocks raising the quantity.
     */
    public static String GOODSID = "gid";
    public static String ISCHANEE = "isChange";
    public RelativeLayout layout;
    public RelativeLayout specifications;
    public LinearLayout tabmenu1;
    public LinearLayout tabmenu2;
    public View tab1;
    public View tab2;
    public TextView pay;
    /**
     * popupWindow is the order popup, built once and reused. popupWindow2 is the share popup,
     * rebuilt on every share tap.
     */
    public PopupWindow popupWindow;
    public PopupWindow popupWindow2;
    /**
     * Window attributes are kept so the page can be dimmed to alpha 0.3 while a popup shows and
     * restored to 1 afterwards.
     */
    public WindowManager.LayoutParams params;
    public RelativeLayout turnToaddress;
    public XBanner mContentBanner;
    public int gid = 0;
    public boolean isChange = false;
    /**
     * Banner image URLs collected from the product's five picture fields in refreshGoods.
     */
    public List<String> images = new ArrayList<>();
    public View pop;
    public TextView name, price, postage,sellnum,luckynum;
    public ImageView showImage,collection,sharebtn;
    public Goods goods;
    public User user;
    public TextView addressStr;
    public Address address;
    /**
     * Records whether the order popup is up, so popup doesn't show it twice and dismiss only acts
     * when it is showing.
     */
    public boolean mIsShowing = false;
    /**
     * Pre-order quantity, starting at 1. The popup's minus and add buttons change it, and it is
     * re-parsed from the number text.
     */
    public int numInt = 1;
    public String remarkStr = "";

    @Override
    public void doBusiness(Context mContext) {
        getProduct();
    }

    @Override
    public void initEvent() {
        // Each tab header shows its own content view and hides the other, so after a tap exactly
        // one of tab1 and tab2 is visible.
        tabmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
            }
        });
        tabmenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
            }
        });
        // Pay requires login first and then a chosen address before it opens the order popup. The
        // specifications row opens the same popup; its submit makes the same checks.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null){
                    checkLogin();
                }else {
                    if (address == null){
                        Toast.makeText(GoodsInfoActivity.this,"请选择收货地址！",Toast.LENGTH_SHORT).show();
                    }else {
                        popup(v);
                    }
                }
            }

        });
        specifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup(v);
            }
        });
        // Request code 1 ties this launch to onActivityResult, which reads the chosen address
        // back.
        turnToaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user==null){
                    checkLogin();
                }else {
                    Intent intent = new Intent(GoodsInfoActivity.this, MyAddressActivity.class);
                    intent.putExtra(MyAddressActivity.FROMGOODSINFO, true);
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Needs both a login and a loaded product, because doCollection sends the token and flips
        // goods' favourite flag.
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null){
                    checkLogin();
                }else if (goods != null) {
                    doCollection();
                }
            }
        });

        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share links carry the product id, so share does nothing until the product
                // has loaded.
                if (goods != null) {
                    initPopup(v);
                }
            }
        });

    }

    /**
     * Only opens the login screen. onResume re-reads the current user on return, so later taps see
     * the new login.
     */
    private void checkLogin() {
        if (user == null) {
            startActivity(new Intent(GoodsInfoActivity.this, LoginActivity.class));
        }

    }
    /**
     * Posts the token and product id. On success the local favourite flag is flipped between 1 and
     * 0 instead of being fetched again, and the icon is redrawn from it. A failure status leaves
     * both the flag and the icon unchanged.
     */
    private void doCollection() {
        RequestBody body = new RequestBody();
        body.setToken(user.getToken());
        body.setGid(gid);
        RequestBean<RequestBody> requestBean = new RequestBean<>();
        requestBean.setRequestBody(body);

        OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<ResultBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "收藏失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean response) {
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (goods.getIsColl() == 1) {
                        goods.setIsColl(0);
                    } else {
                        goods.setIsColl(1);
                    }
                    isCollected(goods.getIsColl());
                }
            }
        };

        OkHttpClientManager.postAsyn(Urls.ADD_GOODS_COLLECTED, callback, new Gson().toJson(requestBean));
    }
    /**
     * Re-reads the current user, then sends the product id, the chosen address's aid, the quantity
     * and the remark. address is dereferenced here, so callers reach this only after checking that
     * an address is set.
     */
    private void getCreatePerOrder() {
        RequestBody body = new RequestBody();
        user = MyApplication.getInstance().currentUser;
        body.setToken(user.getToken());
        body.setGoodsId(gid);
        body.setAid(address.getAid());
        body.setGoodsNum(numInt);
        body.setGoodsRemarks(remarkStr);
        RequestBean<RequestBody> requestBean = new RequestBean<>();
        requestBean.setRequestBody(body);

        OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<ResultBean<OrderBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "下单失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<OrderBean> response) {
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A success status without data starts nothing, and the user stays on this
                    // screen.
                    if (response.getData() != null){
                        Intent intent = new Intent(GoodsInfoActivity.this, OrderInputActivity.class);
                        intent.putExtra(OrderInputActivity.ADDRESS, address);
                        intent.putExtra(OrderInputActivity.GOODS, goods);
                        intent.putExtra(OrderInputActivity.ORDER,(Serializable)response.getData());
                        startActivity(intent);
                    }
                }
            }
        };

        OkHttpClientManager.postAsyn(Urls.CREATE_PRE_ORDER, callback, new Gson().toJson(requestBean));
    }
    /**
     * Called from doBusiness. When nobody is logged in, the literal text "null" is sent as the
     * token so the request still goes out. On success goods is stored and the page is filled from
     * it.
     */
    private void getProduct() {
        RequestBody body = new RequestBody();
        user = MyApplication.getInstance().currentUser;
        if (user != null){
            body.setToken(user.getToken());
        }else {
            body.setToken("null");
        }
        body.setGoodsId(gid);
        RequestBean<RequestBody> requestBean = new RequestBean<>();
        requestBean.setRequestBody(body);

        OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<ResultBean<Goods>>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ResultBean<Goods> response) {
                if (!response.getStatus().getStatusCode().equals("000000")) {
                    Toast.makeText(getApplicationContext(), response.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    goods = response.getData();
                    refreshGoods();
                }
            }
        };

        OkHttpClientManager.postAsyn(Urls.GET_PRODUCT_INFO, callback, new Gson().toJson(requestBean));
    }
    /**
     * Shows the filled favourite icon when the flag is 1 and the outlined one for any other value.
     */
    private void isCollected(int isColl) {
        if (isColl == 1){
            Glide.with(this).load(R.mipmap.ic_favorite).into(collection);
        }else {
            Glide.with(this).load(R.mipmap.ic_favorite_border).into(collection);
        }

    }

    /**
     * Missing extras fall back to the Bundle defaults, which are 0 for the id and false for the
     * flag.
     */
    @Override
    public void initParms(Bundle parms) {
        gid = parms.getInt(GOODSID);
        isChange = parms.getBoolean(ISCHANEE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void initView(View view) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.default_title_color);
        immersionBar.init();
        // Stored for the dimming done by popup, dismiss, dismiss2 and the share popup.
        params = getWindow().getAttributes();
        initToolBarCanBack();
        getSupportActionBar().setTitle("商品详情");
        layout = (RelativeLayout) findViewById(R.id.layout);
        specifications = (RelativeLayout) findViewById(R.id.specifications);
        turnToaddress = (RelativeLayout) findViewById(R.id.turn_to_address);
        tabmenu1 = (LinearLayout) findViewById(R.id.tabmenu1);
        tabmenu2 = (LinearLayout) findViewById(R.id.tabmenu2);
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        pay = (TextView) findViewById(R.id.pay);
        name = (TextView) findViewById(R.id.name);
        price = (TextView) findViewById(R.id.price);
        postage = (TextView) findViewById(R.id.postage);
        showImage = (ImageView) findViewById(R.id.show_image);
        addressStr = (TextView) findViewById(R.id.address);
        collection = (ImageView) findViewById(R.id.collection);
        sharebtn = (ImageView) findViewById(R.id.share_btn);
        luckynum = (TextView) findViewById(R.id.lucky_num);
        sellnum = (TextView) findViewById(R.id.sell_num);
        mContentBanner = (XBanner) this.findViewById(R.id.banner);
        // The loader puts each banner model into its ImageView with Glide. It center-crops, skips
        // animation, caches the decoded resource on disk and falls back to the pl placeholder on
        // error.
        mContentBanner.a(new XBanner.c() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.pl) .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
                Glide.with(GoodsInfoActivity.this).load(model).apply(options).into((ImageView)view);
            }
        });

        mContentBanner.setOnItemClickListener(new XBanner.b() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The address changes only for request code 1 with result code 1 and non-null data. Any
        // other result keeps the previous address and its text.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            address = (Address) data.getSerializableExtra("address");
            refreshAddress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing user here lets a login finished in LoginActivity take effect as soon as this
        // screen is back in front.
        user = MyApplication.getInstance().currentUser;
    }

    /**
     * Builds the order popup once. It is focusable and resizes for the soft keyboard so the remark
     * field can be typed in. Its dismiss listener clears mIsShowing and undims the window, which
     * also covers closes that don't go through dismiss.
     */
    private void initPopup() {
        pop = View.inflate(this, R.layout.pop_product_input, null);
        pop.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_transparent_bg_shape_pop));
        popupWindow = new PopupWindow(pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                params.alpha = 1;
                getWindow().setAttributes(params);
            }
        });
        mIsShowing = false;
        ImageView ivCancel = (ImageView) pop.findViewById(R.id.iv_cancel);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfoActivity.this.dismiss(v);
            }
        });
        TextView submitBtn = (TextView) pop.findViewById(R.id.submit_btn);
        // The popup closes before the checks run. A missing login therefore opens the login
        // screen, and a missing address shows a toast, with the popup already gone.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfoActivity.this.dismiss(v);
                if (user == null){
                    checkLogin();
                }else if (address == null){
                    Toast.makeText(GoodsInfoActivity.this,"请选择收货地址！",Toast.LENGTH_SHORT).show();
                }else {
                    getCreatePerOrder();
                }
            }
        });
    }

    /**
     * Creates a new share popup on each call, attaches its button handlers and shows it at the
     * bottom over a dimmed page. Both share targets need a login, because the link carries the
     * user's invitation code and the product id.
     */
    private void initPopup(View view) {
        View pop = View.inflate(this, R.layout.pop_share, null);

        popupWindow2 = new PopupWindow(pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow2.setTouchable(true);
        popupWindow2.setOutsideTouchable(false);
        popupWindow2.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        popupWindow2.setAnimationStyle(R.style.Animation);

        pop.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfoActivity.this.dismiss2(v);
            }
        });
        pop.findViewById(R.id.share_to_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null){
                    checkLogin();
                }else {
                    // The friend share passes false as the first flag and a fixed slogan as the
                    // description.
                    String inviteUrl = "http://www.shop.example/shareVideo/share.html?code="+
                            user.getUserMyInvitationCode()+"&gid="+goods.getGoodsId();
                    Bitmap bmpIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                    WXShareManager.getInstance(GoodsInfoActivity.this)
                            .shareUrlToWX(false, inviteUrl, bmpIcon, "走运家族", "走运小助手，红包天天有");
                }
            }
        });

        pop.findViewById(R.id.share_to_timeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null){
                    checkLogin();
                }else {
                    // Builds the same link as the friend share, but passes true as the first flag
                    // and the product name as the description.
                    String inviteUrl = "http://www.shop.example/shareVideo/share.html?code="+
                            user.getUserMyInvitationCode()+"&gid="+goods.getGoodsId();
                    Bitmap bmpIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                    WXShareManager.getInstance(GoodsInfoActivity.this)
                            .shareUrlToWX(true, inviteUrl, bmpIcon, "走运家族", goods.getGoodsName());
                }
            }
        });

        // Dims the page before showing the share popup; dismiss2 restores full alpha.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        popupWindow2.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Acts whenever a share popup has been created, dismissing it and restoring full alpha.
     */
    public void dismiss2(View v) {
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
            params.alpha = 1;
            getWindow().setAttributes(params);
        }
    }
    /**
     * Does nothing unless the order popup exists and is marked showing. This keeps a repeated call
     * from dismissing again and touching the window.
     */
    public void dismiss(View v) {
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
            params.alpha = 1;
            getWindow().setAttributes(params);
        }
    }

    /**
     * Creates the order popup on first use and shows it at the bottom only if it isn't already up.
     * It refreshes the popup's contents on every call once the product has loaded. Because
     * initPopup sets pop, the guard skips the refresh only while goods is still null.
     */
    public void popup(View view) {
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            params.alpha = 0.30f;
            getWindow().setAttributes(params);
            popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
        }
        if (pop != null && goods != null) {
            refreshPopGoods(pop);
        }
    }

    private void refreshAddress() {
        if (address != null) {
            // Joins the province, city, area and detailed parts with no separator between them.
            addressStr.setText(address.getProvinceAddress() + address.getCityAddress() + address.getAreaAddress() + address.getDetailedAddress());
        }
    }

    /**
     * Fills the page from goods when the product request succeeds.
     */
    private void refreshGoods() {
        name.setText(goods.getGoodsName());
        // The sales figure is random rather than taken from goods. Math.random() in [0,1) times
        // 1000 truncates to 0–999, and adding 1000 gives 1000–1999. For example, 0.4567 becomes
        // 456 and the page shows 1456.
        int sell = (int) (Math.random() * 1000);
        int sellNum = (int) (sell + 1000);
        sellnum.setText("销量:" + sellNum);
        luckynum.setText("走运值:" + goods.getGoodsLuckValue());
        price.setText("￥" + goods.getGoodsMoney());
        // The postage row appears only when standby2 equals 12 and then shows that value; any
        // other value hides it.
        if (goods.getStandby2() == 12){
            postage.setText("邮费:" + goods.getStandby2());
            postage.setVisibility(View.VISIBLE);
        }else {
            postage.setVisibility(View.GONE);
        }

        isCollected(goods.getIsColl());

        // Any exception while loading the images or filling the banner is printed instead of
        // escaping the response callback. The text fields set above stay filled.
        try {
            Glide.with(this).load(goods.getGoodsPictureDescribe()).into(showImage);

            // Null and empty URLs are skipped, so between zero and five images are added in field
            // order.
            if (goods.getGoodsPictureUrl1() != null && !("").equals(goods.getGoodsPictureUrl1())){
                images.add(goods.getGoodsPictureUrl1());
            }
            if (goods.getGoodsPictureUrl2() != null && !("").equals(goods.getGoodsPictureUrl2())){
                images.add(goods.getGoodsPictureUrl2());
            }
            if (goods.getGoodsPictureUrl3() != null && !("").equals(goods.getGoodsPictureUrl3())){
                images.add(goods.getGoodsPictureUrl3());
            }
            if (goods.getGoodsPictureUrl4() != null && !("").equals(goods.getGoodsPictureUrl4())){
                images.add(goods.getGoodsPictureUrl4());
            }
            if (goods.getGoodsPictureUrl5() != null && !("").equals(goods.getGoodsPictureUrl5())){
                images.add(goods.getGoodsPictureUrl5());
            }
            mContentBanner.b(images, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the popup's picture, title, price and stock to goods, then attaches the quantity and
     * remark listeners. It runs each time popup is called after the product has loaded.
     */
    private void refreshPopGoods(View view) {
        ImageView pic = (ImageView) view.findViewById(R.id.goods_pic);
        TextView name = (TextView) view.findViewById(R.id.title);
        TextView price = (TextView) view.findViewById(R.id.money);
        TextView stock = (TextView) view.findViewById(R.id.stock);
        EditText remark = (EditText) view.findViewById(R.id.remark);
        TextView minus = (TextView) view.findViewById(R.id.minus);
        TextView numText = (TextView) view.findViewById(R.id.num);
        TextView add = (TextView) view.findViewById(R.id.add);
        name.setText(goods.getGoodsName());
        price.setText("单价 ￥" + goods.getGoodsMoney());
        stock.setText("库存："+goods.getGoodsStock());
        if (goods.getStandby2() == 12){
            postage.setText("邮费:" + goods.getStandby2());
            postage.setVisibility(View.VISIBLE);
        }else {
            postage.setVisibility(View.GONE);
        }

        Glide.with(this).load(goods.getGoodsPictureDescribe()).into(pic);

        // The quantity never drops below 1; at 1 the tap only rewrites the same text.
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numInt > 1) {
                    numInt -= 1;
                }
                numText.setText("" + numInt);
            }
        });
        // With isChange set the quantity can't rise, so numInt stays where it is, for example at
        // 1, however often add is tapped.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numInt > 0 && !isChange) {
                    numInt += 1;
                }
                numText.setText("" + numInt);
            }
        });
        remark.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // remarkStr holds the latest remark text, and getCreatePerOrder sends it as the
                // goods remark.
                remarkStr = s.toString();
            }
        });
        numText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText from the minus and add buttons fires this watcher. It parses the text
                // back into numInt, so the shown number and the quantity that gets sent stay
                // equal.
                numInt = Integer.parseInt(s.toString());
            }
        });
    }
}
