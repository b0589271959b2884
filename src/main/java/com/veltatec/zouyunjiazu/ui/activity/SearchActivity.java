/*
 * A search screen with a light status bar that, as written, only sets up its title bar. The title
 * reads "搜索", and the back icon finishes the activity. The other setup hooks are left empty.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;
import com.veltatec.zouyunjiazu.utils.TitleBuilder;

public class SearchActivity extends BaseActivity {

    @Override
    public void initView() {
        // The title bar is built in initView rather than in setTitleBarColor, which stays empty.
        // Its back icon simply finishes the activity.
        new TitleBuilder(this)
                .setTitleText("搜索")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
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
        return R.layout.activity_search;
    }
}
