package com.veltatec.zouyunjiazu.activity.base;

import android.app.ActionBar;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.veltatec.zouyunjiazu.R;

/**
 * Base of the screens. onCreate runs initParms(extras), sets the bindLayout() view (none when it
 * is 0), then initView(that view), initEvent() and doBusiness(this). Clicks on views given this as
 * listener reach widgetClick.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Set in initParms: true makes the status bar translucent.
     */
    public boolean isSetStatusBar = false;
    /**
     * Set in initParms: false keeps the screen in portrait.
     */
    public boolean isAllowScreenRoate = false;
    public View mContextView;

    public abstract void initParms(Bundle parms);

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void initEvent();

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are optional: screens started without any read an empty bundle.
        Bundle extras = getIntent().getExtras();
        initParms(extras != null ? extras : new Bundle());
        if (isSetStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (bindLayout() != 0) {
            mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
            setContentView(mContextView);
        }
        if (!isAllowScreenRoate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView(mContextView);
        initEvent();
        doBusiness(this);
    }

    public View $(int id) {
        return findViewById(id);
    }

    /**
     * Makes the layout's toolbar the action bar, with an up arrow that closes the screen.
     */
    public void initToolBarCanBack() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }
}
