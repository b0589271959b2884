/*
 * Shows a social screen with a status-bar spacer and two tappable areas, ll_add and ll_search.
 * onViewCreated sizes the spacer to the status bar height. Taps pass through the fast-click guard,
 * but neither case runs any action.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseFragment;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;

/**
 * 社会界面
 */

public class SocialFragment extends BaseFragment {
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

    @OnClick({R.id.ll_add, R.id.ll_search})
    public void onViewClicked(View view) {
        // Returns early on rapid repeat taps, as reported by ScreenUtil.isFastClick.
        if (ScreenUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_add:
                break;

            case R.id.ll_search:
                break;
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
        // Supplies the layout to BaseFragment, inflated with no parent.
        return inflater.inflate(R.layout.fragment_social, null);
    }

    private void emptyAction() {
    }
}
