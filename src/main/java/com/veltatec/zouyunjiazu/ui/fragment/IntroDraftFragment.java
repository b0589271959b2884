/*
 * Lazily loaded fragment that inflates the draft layout and does no setup on its root view.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.LazyLoadBaseFragment;

/**
 * Description: 草稿页
 */
public class IntroDraftFragment extends LazyLoadBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draft;
    }
    @Override
    protected void initView(View fragmentRootView) {
    }

}
