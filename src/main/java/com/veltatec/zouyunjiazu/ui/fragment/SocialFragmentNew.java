/*
 * Shows a screen whose only bound view is a status-bar spacer; onViewCreated sizes it to the
 * status bar height so that the layout starts below it.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseFragment;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;

/**
 * 社会界面
 */

public class SocialFragmentNew extends BaseFragment {
    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;

    private boolean firstShow = true;//是否第一次显示本fragment

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears firstShow the first time the fragment is shown after being hidden.
        if (!hidden && firstShow) {
            firstShow = false;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置状态栏占位条的高度
        ViewGroup.LayoutParams params = statusBarPlace.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(params);


    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        // Supplies fragment_social_new to BaseFragment, inflated with no parent.
        return inflater.inflate(R.layout.fragment_social_new, null);
    }

    private void emptyAction() {
    }
}
