/*
 * Lists the user's coupons from the server in a RecyclerView and offers a manage mode in which
 * each row shows a selection mark. The select-all and delete controls sit in a bottom bar that the
 * host passes in through the constructor. Each time the page becomes visible, onUserVisible resets
 * the manage state, re-registers the click handlers and reloads the list. The adapter, the click
 * handlers and the network callback all edit the coupons list, so each edit is followed by
 * notifyDataSetChanged. Selection counts on the delete button are recomputed from the row flags.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.CouponAdapter;
import com.veltatec.zouyunjiazu.base.LazyLoadBaseFragment;
import com.veltatec.zouyunjiazu.entity.CouponEntity;
import com.veltatec.zouyunjiazu.entity.RequestBodyEntity;
import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;
import com.veltatec.zouyunjiazu.listeners.CouponActionListener;
import com.veltatec.zouyunjiazu.network.ApiClient;
import com.veltatec.zouyunjiazu.network.BaseCallback;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

@SuppressLint("ValidFragment")
public class CouponFragment extends LazyLoadBaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.ll_noData)
    RelativeLayout llNoData;

    /**
     * The list is cleared and refilled in place and is never reassigned.
     */
    List<CouponEntity> coupons = new ArrayList<>();
    CouponAdapter adapter;
    private int couponType;
    private RelativeLayout bottomBar;
    private TextView manageButton;
    private ImageView selectAllButton;
    private TextView deleteButton;
    /**
     * manageMode flips with each tap on the manage button. allSelected flips with each tap on
     * select-all and is reset only in onUserVisible.
     */
    private boolean manageMode = false;
    private boolean allSelected = false;
    /**
     * Set to couponType + 1 for types 0 to 2; any other couponType leaves the previous value.
     */
    private int pageType = 1;


    /**
     * The bottom bar and its three controls are stored here rather than looked up in this
     * fragment's layout. couponType selects the pageType value that onUserVisible sets.
     */
    public CouponFragment(int couponType, RelativeLayout bottomBar, ImageView selectAllButton, TextView deleteButton, TextView manageButton) {
        this.couponType = couponType;
        this.bottomBar = bottomBar;
        this.manageButton = manageButton;
        this.selectAllButton = selectAllButton;
        this.deleteButton = deleteButton;
    }

    /**
     * Posts the stored token as a JSON body and fills the list asynchronously from the response.
     */
    private void loadCoupons() {
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        // Appending an empty string turns whatever SPUtils returns into a String, so a missing
        // token is sent as the empty default.
        String token = SPUtils.get(App.getContext(), "token", "") + "";

        RequestBodyEntity.RequestBody requestBody = new RequestBodyEntity.RequestBody();
        requestBody.setToken(token);
        requestBodyEntity.setRequestBody(requestBody);

        String body = JSON.toJSONString(requestBodyEntity);
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        ApiClient.getInstance().getAllDiscount(requestBody1).enqueue(new BaseCallback<SportsCallBackEntity>(getActivity()) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
                try {
                    llLoad.setVisibility(View.GONE);
                    SportsCallBackEntity sportsCallBackEntity = response.body();
                    Object responseBody = sportsCallBackEntity.getResponseBody();
                    // The body is converted to a fastjson JSONObject so fields can be read by key.
                    // A null body or a missing status object throws and lands in the catch below.
                    JSONObject responseBody1 = (JSONObject) JSON.toJSON(responseBody);

                    String responCode = responseBody1.getJSONObject("status").getString("statusCode");
                    // The list changes only when statusCode equals "000000". With any other code,
                    // the coupons and the no-data view stay as they were, and only the loading
                    // view is hidden.
                    if ("000000".equals(responCode)) {
                        JSONArray data = responseBody1.getJSONArray("data");
                        if (data.size()>0){
                            llNoData.setVisibility(View.GONE);
                            coupons.clear();
                            // Each entry becomes a coupon whose date range reads makeDate 至
                            // overdueDate and whose amount comes from couponRole. Selection and
                            // the selection mark both start off, so a reload drops any selection
                            // made on the rows.
                            for (int i = 0; i < data.size(); i++) {
                                CouponEntity couponEntity = new CouponEntity();
                                couponEntity.setName(data.getJSONObject(i).getString("title"));
                                couponEntity.setDate(DateUtils.getLongToString(data.getJSONObject(i).getLong("makeDate"))+
                                        "至"+DateUtils.getLongToString(data.getJSONObject(i).getLong("overdueDate")));
                                couponEntity.setDetail("满足一定金额可以使用");
                                couponEntity.setMoney(""+data.getJSONObject(i).getInteger("couponRole"));
                                couponEntity.setType("1");
                                couponEntity.setSelect(false);
                                couponEntity.setVisible(false);
                                coupons.add(couponEntity);
                            }
                        }else {
                            // An empty array still clears the list, so stale coupons from an
                            // earlier load are not drawn next to the no-data view.
                            coupons.clear();
                            llNoData.setVisibility(View.VISIBLE);
                        }


                        adapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    llLoad.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            protected void onError(Throwable t) {
                llLoad.setVisibility(View.GONE);

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateAllSelect() {
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setVisible(true);
            if (allSelected) {
                coupons.get(i).setSelect(true);
            } else {
                coupons.get(i).setSelect(false);

            }
        }
        adapter.notifyDataSetChanged();
        if (allSelected) {
            deleteButton.setBackgroundResource(R.drawable.coupon_bottom_select);
            deleteButton.setText("删除（" + coupons.size() + "）");
        } else {
            deleteButton.setBackgroundResource(R.drawable.coupon_bottom_unselect);
            deleteButton.setText("删除（0）");
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateSelectCount() {
        int selectCount = 0;
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).isSelect()) {
                selectCount++;
            }
        }
        if (selectCount == 0) {
            deleteButton.setBackgroundResource(R.drawable.coupon_bottom_unselect);
            deleteButton.setText("删除（0）");
        } else {
            deleteButton.setBackgroundResource(R.drawable.coupon_bottom_select);
            deleteButton.setText("删除（" + selectCount + "）");
        }
        // With an empty list, 0 equals the size, so the select-all icon takes its selected image.
        if (selectCount == coupons.size()) {
            selectAllButton.setImageResource(R.drawable.coupon_select);
        } else {
            selectAllButton.setImageResource(R.drawable.coupon_unselect);
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this on every visibility change
     * leaves one handler per button.
     */
    private void bindClickListeners() {
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manage mode cannot be entered while the list is empty; a toast is shown instead.
                if (coupons.size() == 0) {
                    ToastUtils.showToast(getActivity(), "亲,暂时还没优惠券,可以抽奖获得哦~");
                } else {
                    // Either direction clears every row's selection and resets the delete label to
                    // zero. Entering shows the marks and the bottom bar; leaving hides them and
                    // resets the select-all icon.
                    manageMode = !manageMode;
                    deleteButton.setBackgroundResource(R.drawable.coupon_bottom_unselect);
                    deleteButton.setText("删除（0）");
                    if (manageMode) {
                        for (int i = 0; i < coupons.size(); i++) {
                            coupons.get(i).setVisible(true);
                            coupons.get(i).setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                        manageButton.setText("取消");
                        bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < coupons.size(); i++) {
                            coupons.get(i).setVisible(false);
                            coupons.get(i).setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                        selectAllButton.setImageResource(R.drawable.coupon_unselect);
                        manageButton.setText("管理");
                        bottomBar.setVisibility(View.GONE);
                    }

                }
            }
        });
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is set here, and updateAllSelect then pushes the new flag to every row
                // and to the delete label.
                allSelected = !allSelected;
                if (allSelected) {
                    selectAllButton.setImageResource(R.drawable.coupon_select);
                } else {
                    selectAllButton.setImageResource(R.drawable.coupon_unselect);
                }
                updateAllSelect();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler only shows a toast and removes nothing.
                ToastUtils.showToast(getActivity(),"优惠券,暂且不能删除~");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        switch (couponType) {
            case 0:
                manageMode = false;
                allSelected = false;
                manageButton.setText("管理");
                deleteButton.setBackgroundResource(R.drawable.coupon_bottom_unselect);
                deleteButton.setText("删除（0）");
                selectAllButton.setImageResource(R.drawable.coupon_unselect);
                bottomBar.setVisibility(View.GONE);
                pageType = 1;
                break;

            case 1:
                manageMode = false;
                allSelected = false;
                manageButton.setText("管理");
                deleteButton.setBackgroundResource(R.drawable.coupon_bottom_unselect);
                deleteButton.setText("删除（0）");
                selectAllButton.setImageResource(R.drawable.coupon_unselect);
                bottomBar.setVisibility(View.GONE);
                pageType = 2;
                break;

            case 2:
                manageMode = false;
                allSelected = false;
                manageButton.setText("管理");
                deleteButton.setBackgroundResource(R.drawable.coupon_bottom_unselect);
                deleteButton.setText("删除（0）");
                selectAllButton.setImageResource(R.drawable.coupon_unselect);
                bottomBar.setVisibility(View.GONE);
                pageType = 3;
                break;

        }
        // Every visible call reloads, so the list is fetched again each time the page is shown.
        bindClickListeners();
        loadCoupons();
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        if (adapter == null) {
            adapter = new CouponAdapter(getActivity(), coupons, new CouponActionListener() {
                @Override
                public void select(int position) {
                    // Flips one row's selection, redraws, then recounts so the delete label and
                    // select-all icon follow the tap.
                    coupons.get(position).setSelect(!coupons.get(position).isSelect());
                    adapter.notifyDataSetChanged();
                    updateSelectCount();
                }

                @Override
                public void toUser(int position) {
                    // Using a coupon only shows a toast.
                    ToastUtils.showToast(getActivity(),"优惠券尚在开发中,还不能使用~");
                }
            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(true);
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // The instanceof test is also false for a null animator, in which case nothing is
            // changed.
            if (itemAnimator instanceof SimpleItemAnimator) {
                // 取消更新动画
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        }

    }

    @Override
    protected void lazyLoad() {
        // The first lazy load goes through onUserVisible, so it does the same reset and load as
        // later visibility changes.
        super.lazyLoad();
        onUserVisible();
    }
}
