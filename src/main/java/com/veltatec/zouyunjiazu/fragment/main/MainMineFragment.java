/*
 * Shows the user's profile tab. On every resume it reads the current user from the application
 * object and redraws the header. If someone is signed in, it also sends two asynchronous posts:
 * one refreshes the user record and one fetches order counts for the badge views. The user field
 * is the shared state that most click handlers check: while it is null, those taps open the login
 * screen instead of their target. getUser stores the fresh record in shared preferences, the
 * application object and the field, then calls refreshUser to redraw. The status and navigation
 * bars are made transparent through an immersion proxy that receives the lifecycle callbacks.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.AboutActivity;
import com.veltatec.zouyunjiazu.activity.AccountDetailActivity;
import com.veltatec.zouyunjiazu.activity.AllOrderActivity;
import com.veltatec.zouyunjiazu.activity.BodyDataActivity;
import com.veltatec.zouyunjiazu.activity.LoginActivity;
import com.veltatec.zouyunjiazu.activity.LuckyDetailActivity;
import com.veltatec.zouyunjiazu.activity.MainActivity;
import com.veltatec.zouyunjiazu.activity.MyCollectedActivity;
import com.veltatec.zouyunjiazu.activity.MyInviteActivity;
import com.veltatec.zouyunjiazu.activity.SetingActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.OrderNumBean;
import com.veltatec.zouyunjiazu.bean.RequestBean;
import com.veltatec.zouyunjiazu.bean.RequestBody;
import com.veltatec.zouyunjiazu.bean.ResultBean;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;
import com.veltatec.zouyunjiazu.http.OkHttpClientManager;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;
import com.veltatec.zouyunjiazu.util.Urls;

import okhttp3.Request;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.google.gson.Gson;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

public class MainMineFragment extends BaseItemFragment implements SimpleImmersionOwner {
	
	public RelativeLayout personal,layout_work_num,layout_coin_num;//个人信息布局
	public LinearLayout agentlayout;
	public TextView name,levelname,worknum,coinnum,image_mark_one,image_mark_two,image_mark_three,image_mark_four,more,loginbtn;
	public ImageView setting,level;
	public RelativeLayout layout_menu_one,layout_menu_two,layout_menu_three,layout_menu_four;
	public TextView viewOrder;

	public RelativeLayout layout_function_one,layout_function_two,layout_function_three,layout_function_four;

	public User user;

	/**
	 * Level icons, indexed by user.getUserLevel() in refreshUser in parallel with levelNames. Both
	 * arrays hold seven entries, so only levels 0 to 6 can be shown; level 2, for example, picks
	 * the third icon and the third name.
	 */
	public int[] levels=new int[]{
		R.mipmap.member_ordinary,R.mipmap.member_business,
		R.mipmap.member_prefecture,R.mipmap.member_province,
		R.mipmap.member_hq,R.mipmap.member_link,
		R.mipmap.member_creation,
	};
	/**
	 * Display names for the same level index as the icon array; entry i must stay paired with icon
	 * i.
	 */
	public String[] levelNames=new String[]{
			"普通用户","区域代理","市级代理","省级代理","总代理","合伙人","联合创始人",
	};
	/**
	 * Forwards this fragment's lifecycle events to the ImmersionBar library so it can apply the
	 * bar style set in initImmersionBar.
	 */
	public SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

	public MainMineFragment() {
		// Required empty public constructor
	}

	/**
	 * The same string goes under both "titleFlag" and "NAME", and the int goes under "idFlag", in
	 * the arguments bundle.
	 */
	public static MainMineFragment newInstance(String param1, int param2) {
		MainMineFragment fragment = new MainMineFragment();
		Bundle args = new Bundle();
		args.putString("titleFlag", param1);
		args.putString("NAME", param1);
		args.putInt("idFlag", param2);
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * setContentView has to run before any findViewById lookup below. The click handlers read user
	 * when tapped, not when registered, so they follow whatever onResume or getUser last stored.
	 */
	@Override
	public void onCreateView(@Nullable Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setContentView(R.layout.fragment_mine_main);
		personal=(RelativeLayout)findViewById(R.id.personal);
		layout_work_num=(RelativeLayout)findViewById(R.id.layout_work_num);
		layout_coin_num=(RelativeLayout)findViewById(R.id.layout_coin_num);
		agentlayout=(LinearLayout) findViewById(R.id.agentlayout);
		loginbtn=(TextView)findViewById(R.id.loginbtn);
		name=(TextView)findViewById(R.id.name);
		levelname=(TextView)findViewById(R.id.levelname);
		worknum=(TextView)findViewById(R.id.worknum);
		coinnum=(TextView)findViewById(R.id.coinnum);
		level=(ImageView)findViewById(R.id.level);
		more=(TextView)findViewById(R.id.more);
		image_mark_one=(TextView) findViewById(R.id.image_mark_one);
		image_mark_two=(TextView) findViewById(R.id.image_mark_two);
		image_mark_three=(TextView) findViewById(R.id.image_mark_three);
		image_mark_four=(TextView) findViewById(R.id.image_mark_four);

		// This opens login without checking user; refreshUser shows the button only while user is
		// null.
		loginbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						LoginActivity.class);
				startActivity(intent);
			}
		});
		setting=(ImageView)findViewById(R.id.setting);
		setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SetingActivity.class);
				startActivity(intent);
			}
		});
		// Luck value row: when signed in it opens the luck detail screen, otherwise it goes to
		// login.
		layout_work_num.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, LuckyDetailActivity.class);
					startActivity(intent);
				}
			}
		});
		layout_coin_num.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, AccountDetailActivity.class);
					startActivity(intent);
				}
			}
		});
		// All four order menu rows, and viewOrder further down, open the same order list screen;
		// no extra is passed to tell them apart.
		layout_menu_one=(RelativeLayout)findViewById(R.id.layout_menu_one);
		layout_menu_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, AllOrderActivity.class);
					startActivity(intent);
				}
			}
		});
		layout_menu_two=(RelativeLayout)findViewById(R.id.layout_menu_two);
		layout_menu_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, AllOrderActivity.class);
					startActivity(intent);
				}
			}
		});
		layout_menu_three=(RelativeLayout)findViewById(R.id.layout_menu_three);
		layout_menu_three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, AllOrderActivity.class);
					startActivity(intent);
				}
			}
		});
		layout_menu_four=(RelativeLayout)findViewById(R.id.layout_menu_four);
		layout_menu_four.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, AllOrderActivity.class);
					startActivity(intent);
				}
			}
		});
		layout_function_one=(RelativeLayout)findViewById(R.id.layout_function_one);
		layout_function_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, MyCollectedActivity.class);
					startActivity(intent);
				}
			}
		});
		layout_function_two=(RelativeLayout)findViewById(R.id.layout_function_two);
		layout_function_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, MyInviteActivity.class);
					startActivity(intent);
				}
			}
		});
		layout_function_three=(RelativeLayout)findViewById(R.id.layout_function_three);
		layout_function_three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context,BodyDataActivity.class);
					startActivity(intent);
				}
			}
		});
		// Unlike the other function rows, the about screen opens whether or not anyone is signed
		// in.
		layout_function_four=(RelativeLayout)findViewById(R.id.layout_function_four);
		layout_function_four.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent intent = new Intent(context,AboutActivity.class);
					startActivity(intent);
			}
		});
		viewOrder=(TextView)findViewById(R.id.viewOrder);
		viewOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user==null) {
					checkLogin();
				}else {
					Intent intent = new Intent(context, AllOrderActivity.class);
					startActivity(intent);
				}
			}
		});
		// Delegates to MainActivity's static instance, so that field must already be set when this
		// is tapped.
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.instance.setFunctionForFragment2();
			}
		});
	}
	
	
	/**
	 * Only opens the login screen. Any new sign-in is picked up when this fragment resumes and
	 * onResume rereads currentUser.
	 */
	private void checkLogin(){
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
	}
	
		/**
		 * Requires a non-null user, because the token is read straight from it; onResume calls
		 * this only after that check. onError is empty, so a failed request leaves the badges as
		 * they were.
		 */
		private void getOrderNum() {
			RequestBody requestBody = new RequestBody();
			requestBody.setToken(user.getToken());
			RequestBean requestBean = new RequestBean();
			requestBean.setRequestBody(requestBody);
			OkHttpClientManager.postAsyn(Urls.GET_USER_ORDER_NUM, new OkHttpClientManager.ResultCallback<ResultBean<OrderNumBean>>() {
	
				@Override
				public void onError(Request call, Exception e) {
	
				}
	
				@Override
				public void onResponse(ResultBean<OrderNumBean> bean) {
					// The response can arrive after the fragment is detached; getActivity() is
					// then null and nothing is touched.
					if (getActivity() == null) {
						return;
					}
					// Any status code other than "000000" is treated as a failure, and the
					// server's message is toasted.
					if (!bean.getStatus().getStatusCode().equals("000000")) {
						Toast.makeText(getActivity(), bean.getStatus().getStatusMessage(),
								Toast.LENGTH_SHORT).show();
					} else {
						OrderNumBean orderNum = bean.getData();
						// The fourth badge is hidden on every successful response; only three
						// counts are mapped to badges.
						image_mark_four.setVisibility(View.INVISIBLE);
						if (orderNum != null) {
							// A count of 3 shows the badge with the text "3"; a count of 0 or less
							// hides it. The same rule applies to the next two counts.
							if (orderNum.getAllNotPayOrderCount() > 0) {
								image_mark_one.setVisibility(View.VISIBLE);
								image_mark_one.setText(orderNum.getAllNotPayOrderCount() + "");
							} else {
								image_mark_one.setVisibility(View.INVISIBLE);
							}
							if (orderNum.getNotDeliverCount() > 0) {
								image_mark_two.setVisibility(View.VISIBLE);
								image_mark_two.setText(orderNum.getNotDeliverCount() + "");
							} else {
								image_mark_two.setVisibility(View.INVISIBLE);
							}
							if (orderNum.getDeliverOrderCount() > 0) {
								image_mark_three.setVisibility(View.VISIBLE);
								image_mark_three.setText(orderNum.getDeliverOrderCount() + "");
							} else {
								image_mark_three.setVisibility(View.INVISIBLE);
							}
						}
					}
				}
			}, new Gson().toJson(requestBean));
		}
			/**
			 * The token is captured in a final local before the request, because the callback
			 * replaces user with the fetched record.
			 */
			private void getUser(){
				RequestBody requestBody = new RequestBody();
				final String token = user.getToken();
				requestBody.setToken(token);
				RequestBean requestBean = new RequestBean();
				requestBean.setRequestBody(requestBody);
				OkHttpClientManager.postAsyn(Urls.GET_USER, new OkHttpClientManager.ResultCallback<ResultBean<User>>() {
					
					@Override
					public void onError(Request call, Exception e) {
	
					}
	
					@Override
					public void onResponse(ResultBean<User> bean) {
						if (getActivity() == null) {
							return;
						}
						if(!bean.getStatus().getStatusCode().equals("000000")) {
							Toast.makeText(getActivity(), bean.getStatus().getStatusMessage(), Toast.LENGTH_SHORT).show();
						}else {
							if(bean.getData()!=null) {
								// The fetched record takes the token used for this request and the
								// sign-in flag and time from the previous user object, so those
								// locally held values survive the refresh.
								bean.getData().setToken(token);
								bean.getData().setSign(user.isSign());//设置有没有签到
								bean.getData().setSignTime(user.getSignTime());//设置上次签到时间
								String userStr=new Gson().toJson(bean.getData());
								// The JSON goes to shared preferences under "user", and the same
								// object becomes the application's currentUser and this fragment's
								// user before the redraw.
								SharedPreferencesUtils.setParam(getActivity(), "user", userStr);
								MyApplication.getInstance().currentUser=bean.getData();
								user=bean.getData();
								refreshUser();
							}
						}
					}
				}, new Gson().toJson(requestBean));
			}
	
		/**
		 * Switches the header between the logged-out layout (only the login button) and the
		 * logged-in layout (level, name, settings, agent area).
		 */
		private void refreshUser(){
			if(user==null){
				loginbtn.setVisibility(View.VISIBLE);
				level.setVisibility(View.GONE);
				name.setVisibility(View.GONE);
				setting.setVisibility(View.GONE);
				agentlayout.setVisibility(View.GONE);
			}else{
				loginbtn.setVisibility(View.GONE);
				level.setVisibility(View.VISIBLE);
				name.setVisibility(View.VISIBLE);
				setting.setVisibility(View.VISIBLE);
				agentlayout.setVisibility(View.VISIBLE);
				// The user level indexes both arrays here, so it must be within 0 to 6.
				levelname.setText(levelNames[user.getUserLevel()]);
				name.setText(user.getUserName());
				Glide.with(getActivity())
						.load(levels[user.getUserLevel()])
						.into(level);
					
				worknum.setText(user.getUserLuckValue()+"");
				// The money value is cast to float and the two standby amounts are added to it.
				// For example, 12.5 + 3 + 0.25 = 15.75, which "%.1f" formats as "15.8". The
				// String.valueOf and Double.valueOf round trip turns the float into a double by
				// way of its decimal text.
				float coin = (float) user.getUserMoney()+user.getStandby3()+user.getStandby4();
				coinnum.setText(String.format("%.1f", Double.valueOf(String.valueOf(coin)))+"");

			}
		}

	/**
	 * The cached user is drawn at once by refreshUser; getUser redraws later when its response
	 * arrives. The order-count request runs in parallel with it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("---------------onResume-------"+"MainForthFragment"+"------------");
		 user= MyApplication.getInstance().currentUser;
		if(user!=null){
			getUser();
			getOrderNum();
		}
		refreshUser();
	}

	/**
	 * This override and the ones that follow call super first, then pass the same event to the
	 * immersion proxy.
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
	 * Makes both the status bar and the navigation bar transparent, so the header draws behind
	 * them.
	 */
	@Override
	public void initImmersionBar() {
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.transparentStatusBar();
		mImmersionBar.transparentNavigationBar();
		mImmersionBar.init();
	}
}
