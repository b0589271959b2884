package com.veltatec.zouyunjiazu.fragment.main;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;

import unnamed.ImmersionBar;
import unnamed.ImmersionOwner;
import unnamed.SimpleImmersionProxy;

/**
 * Fourth tab. It sets only its layout and forwards immersion lifecycle events, the same way
 * MainFirstFragment does.
 */
public class MainForthFragment extends BaseItemFragment implements ImmersionOwner {
    /**
     * Uses the same argument keys as MainFirstFragment.newInstance; type is stored under both
     * "titleFlag" and "NAME".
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
     * Each lifecycle override below calls super first, then passes the event to this proxy.
     */
    public SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        ImmersionBar with = ImmersionBar.b(this);
        with.G();
        with.B();
        with.t();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.b(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.a(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.a(hidden);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.a(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.a();
    }
}
