/*
 * Base fragment that delays data loading until the fragment is both visible and has its view, then
 * calls lazyLoad at most once per instance. Visibility arrives through setUserVisibleHint and view
 * creation through onCreateView. Whichever of the two completes the pair triggers the load, and
 * firstLoad stops any repeat. Once the view exists, each visibility change also calls
 * onUserVisible or onUserInvisible.
 */
package com.veltatec.zouyunjiazu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LazyLoadBaseFragment extends Fragment{

    public static final String TAG="Fragment";//fragment名称
    Unbinder unbinder = null;//视图绑定器
    private boolean viewCreated;//fragment视图已经被创建
    private View rootView = null; //缓存根布局视图，防止重复创建

    private boolean isVisibleToUser;//判断fragment 是否已经对用户可见
    private boolean firstLoad = true;//fragment是否是第一次被加载进来

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // rootView survives onDestroyView, so a recreated view reuses the same layout, bound again
        // since onDestroyView unbound it. initView still runs on every call.
        if (rootView == null) {//未创建，创建
            rootView=inflater.inflate(this.getLayoutId(),container,false);
        }
        unbinder= ButterKnife.bind(this,rootView);
        viewCreated=true;
        initView(rootView);
        //可视情况下第一次展示这数据
        if (isVisibleToUser&&firstLoad){
            lazyLoad();
            firstLoad=false;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder!=null){
            try {
                unbinder.unbind();
            }catch (Exception ignore){
                ignore.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        //视图没有被创建完成，不进行数据加载
        if (this.isVisibleToUser && viewCreated && firstLoad) {
            lazyLoad();
            firstLoad = false;
        }

        // These callbacks run on every hint change after the view is created, including the first
        // visible one, which comes right after lazyLoad.
        if (isVisibleToUser&&viewCreated){//fragment 可视情况
            onUserVisible();
        }
        if (!isVisibleToUser&&viewCreated){//fragment 不可视情况
            onUserInvisible();
        }
    }

    /**
     * 获得布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView(View rootView);

    /**
     * 第一次显示才调用这个方法
     */
    protected void lazyLoad(){

    }

    /**
     * fragment 可视情况下
     */
    protected void onUserVisible(){

    }

    /**
     * fragment 不可视情况下
     */
    protected void onUserInvisible(){

    }
}
