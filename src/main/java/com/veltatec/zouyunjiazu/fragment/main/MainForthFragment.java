/*
 * Shows the fourth main tab as a fixed layout with a transparent status bar and navigation bar set
 * through ImmersionBar. newInstance builds the fragment with its arguments, and onCreateView sets
 * fragment_forth. Each lifecycle override calls super and then passes the same event to
 * mSimpleImmersionProxy, which uses immersionBarEnabled and initImmersionBar.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

public class MainForthFragment extends BaseItemFragment implements SimpleImmersionOwner {
    /**
     * Stores type under both "titleFlag" and "NAME", plus idFlag as an int, in a new instance's
     * arguments, the same keys MainFirstFragment.newInstance uses.
     */
    public static MainForthFragment newInstance(String type,int idFlag ) {
        MainForthFragment secondFragment = new MainForthFragment();
        Bundle args = new Bundle();
        args.putString("titleFlag", type);
        args.putString("NAME", type);
        args.putInt("idFlag", idFlag);
        secondFragment.setArguments(args);
        return secondFragment;
    }



    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_forth);

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Created in the field initializer with this fragment as owner, so it exists before any
     * lifecycle call is passed to it.
     */
    public SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        // Both bars become transparent, but nothing takes effect until init() runs.
        ImmersionBar with = ImmersionBar.with(this);
        with.transparentStatusBar();
        with.transparentNavigationBar();
        with.init();
    }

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
}
