/*
 * A screen that only inflates activity_run_group with a light status bar and binds a RecyclerView.
 * All of its setup hooks are empty, so the list gets no adapter or data here.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;

public class RunGroupActivity extends BaseActivity {

    /**
     * Bound by the generated binding, but nothing in this class configures or fills it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListen() {
    }

    @Override
    public void setTitleBarColor() {
    }

    @Override
    protected boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_run_group;
    }
}
