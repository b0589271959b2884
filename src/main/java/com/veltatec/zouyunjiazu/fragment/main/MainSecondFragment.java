/*
 * Shows a two-column product grid that is reloaded from the server each time the fragment resumes,
 * plus a second vertical list with its own adapter. getProduct posts the signed-in user's token,
 * or the literal string "null" for a guest. It reads the reply in one of two shapes: a plain goods
 * list for a signed-in user, or a GoodsList wrapper for a guest. A successful, non-empty result
 * replaces goodsList and feeds the grid adapter. Tapping a grid cell looks up that list by
 * position to open the goods detail screen.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.GoodsInfoActivity;
import com.veltatec.zouyunjiazu.adapter.MainSecondProductAdapter;
import com.veltatec.zouyunjiazu.adapter.SeckillAdapter;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.Goods;
import com.veltatec.zouyunjiazu.bean.GoodsList;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.OnRecycleViewItemClickListener;
import com.veltatec.zouyunjiazu.util.Urls;

import java.util.List;

import okhttp3.Request;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.google.gson.Gson;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

public class MainSecondFragment extends BaseItemFragment implements SimpleImmersionOwner {
	public RecyclerView recyclerview,recyclerview1;
	public RelativeLayout seckilllayout;
	public GridLayoutManager gridLayoutManager;
	public LinearLayoutManager linearLayoutManager1;
	public MainSecondProductAdapter adapter;
	public SeckillAdapter adapter1;
	public List<Goods> goodsList;

	public SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);
	public MainSecondFragment() {
		// Required empty public constructor
	}

	public static MainSecondFragment newInstance(String param1, int param2) {
		MainSecondFragment fragment = new MainSecondFragment();
		Bundle args = new Bundle();
		args.putString("titleFlag", param1);
		args.putString("NAME", param1);
		args.putInt("idFlag", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreateView(@Nullable Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setContentView(R.layout.fragment_main_second);
		// Two columns that scroll vertically.
		gridLayoutManager=new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		adapter=new MainSecondProductAdapter(getActivity());
		adapter.setOnItemClick(new OnRecycleViewItemClickListener() {
			@Override
			public void onItemClick(int position) {
				Intent intent=new Intent(getActivity(), GoodsInfoActivity.class);
				intent.putExtra(GoodsInfoActivity.ISCHANEE, false);
				// The position indexes goodsList, which is set together with adapter.setGoods so
				// the two stay aligned; goodsList is null until the first successful load.
				intent.putExtra(GoodsInfoActivity.GOODSID, goodsList.get(position).getGoodsId());
				startActivity(intent);
			}
		});
		recyclerview=(RecyclerView)findViewById(R.id.recyclerview);
		recyclerview.setLayoutManager(gridLayoutManager);
		recyclerview.setAdapter(adapter);
		// The second list uses a plain vertical linear layout.
		linearLayoutManager1=new LinearLayoutManager(getActivity());
		adapter1=new SeckillAdapter(getActivity());
		recyclerview1=(RecyclerView)findViewById(R.id.recyclerview1);
		recyclerview1.setLayoutManager(linearLayoutManager1);
		recyclerview1.setAdapter(adapter1);
		seckilllayout=(RelativeLayout)findViewById(R.id.seckilllayout);
	}

	/**
	 * The request body differs only in its token. The branch is chosen by sign-in state so the
	 * reply can be read in the shape that matches it.
	 */
	private void getProduct(){
		RequestBody requestBody=new RequestBody();
		User user = MyApplication.getInstance().currentUser;
		if(user!=null){
			requestBody.setToken(user.getToken());
		}else{
			// A guest sends the four-character string "null" as the token, not a JSON null.
			requestBody.setToken("null");
		}
		RequestBean requestBean=new RequestBean();
		requestBean.setRequestBody(requestBody);
        // Both branches post to the same URL but declare different result types for parsing.
        if(user!=null){
				OkHttpClientManager.postAsyn(Urls.GET_PRODUCT_ALL, new OkHttpClientManager.ResultCallback<ResultBean<List<Goods>>>(){

					@Override
					public void onError(Request call, Exception e) {
						e.printStackTrace();
					}

					@Override
					public void onResponse(ResultBean bean) {
						if(!bean.getStatus().getStatusCode().equals("000000")) {
							Toast.makeText(getApplicationContext(), bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
						}else {
							// Signed-in replies carry the goods list directly as the data field.
							List<Goods> list = (List<Goods>) bean.getData();
							// A null or empty list leaves the previously shown goods and goodsList
							// unchanged.
							if (list != null && list.size() > 0) {
								goodsList = list;
								adapter.setGoods(goodsList);
							}
						}
					}
				}, new Gson().toJson(requestBean));
		}else{
			OkHttpClientManager.postAsyn(Urls.GET_PRODUCT_ALL, new OkHttpClientManager.ResultCallback<ResultBean<GoodsList>>(){

				@Override
				public void onError(Request call, Exception e) {
					e.printStackTrace();
				}

				@Override
				public void onResponse(ResultBean bean) {
					if(!bean.getStatus().getStatusCode().equals("000000")) {
						Toast.makeText(getApplicationContext(), bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
					}else {
						// Guest replies wrap the goods in GoodsList, so the list is taken from
						// getDataList.
						List<Goods> list = ((GoodsList)bean.getData()).getDataList();
						if (list != null && list.size() > 0) {
							goodsList = list;
							adapter.setGoods(goodsList);
						}
					}
				}
			}, new Gson().toJson(requestBean));
		}
	}
	/**
	 * Products are fetched again on every resume, so a login or logout elsewhere changes which
	 * branch getProduct takes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("---------------onResume-------"+"MainSecondFragment"+"------------");
		getProduct();
	}
	/**
	 * This override and the ones below it call super first, then pass the event to the immersion
	 * proxy.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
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
	@Override
	public void onDestroy() {
		super.onDestroy();
		mSimpleImmersionProxy.onDestroy();
	}
	@Override
	public boolean immersionBarEnabled() {
		return true;
	}
	/**
	 * Dark status bar icons on the colorButtonPressed background; unlike the profile tab, the bars
	 * are not transparent here.
	 */
	@Override
	public void initImmersionBar() {
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarDarkFont(true);
		mImmersionBar.statusBarColor(R.color.colorButtonPressed);
		mImmersionBar.init();
	}
}
