package com.veltatec.zouyunjiazu.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Builds its real view only when first shown to the user: until then an empty frame stands in,
 * and onCreateViewLazy (which calls setContentView) and initData run at that moment.
 */
public abstract class LazyFragment extends BaseFragment {
    public FrameLayout lazyLayout;
    public Bundle savedInstanceState;
    public boolean isInit = false;

    public abstract void initData();

    /**
     * Hook that builds the view with setContentView.
     */
    public void onCreateViewLazy(Bundle savedInstanceState) {
    }

    public void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        lazyLayout = new FrameLayout(getActivity());
        super.setContentView(lazyLayout);
        if (getUserVisibleHint()) {
            init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && lazyLayout != null) {
            init();
        }
    }

    public void init() {
        if (!isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            initData();
        }
    }

    /**
     * The view goes into the frame that already stands in the fragment's place.
     */
    @Override
    public void setContentView(View view) {
        lazyLayout.removeAllViews();
        lazyLayout.addView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLayout = null;
        isInit = false;
    }
}
