/*
 * Copies navigation arguments into public fields during onCreate, after BaseFragment has cached
 * its contexts, and resets page to 0. Without an arguments bundle, every field keeps its Java
 * default of null or 0.
 */
package com.veltatec.zouyunjiazu.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veltatec.zouyunjiazu.adapter.TabFragmentPagerAdapter;
import com.veltatec.zouyunjiazu.view.slidinglayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 支持跳转传值的普通Fragment基类
 */

public class BaseItemFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys shared with callers that build the arguments bundle; ARG_PSITION_FLAG fills
     * position.
     */
    public static final String ARG_TITLE_FLAG = "titleFlag";
    public static final String ARG_ID_FLAG = "idFlag";
    public static final String ARG_CONTENT = "content";
    public static final String ARG_OBJECT = "object";
    public static final String ARG_PSITION_FLAG = "positionFlag";
    public String titleFlag;
    public int idFlag;
    public String content;
    public Object object;
    public int position;



    /**
     * Tab fields for subclasses. BaseTabFragment declares fields with the same names, which hide
     * these rather than replacing them.
     */
    public List<Fragment> fragments;
    public ViewPager mViewPager;
    public SlidingTabLayout mPageIndicator;
    public TabFragmentPagerAdapter tabPagerAdapter;
    public ArrayList<String> contentTitles;
    public ArrayList<Integer> ids;



    public String getTitleFlag() {
        return titleFlag;
    }

    public int getIdFlag() {
        return idFlag;
    }

    public String getContent() {
        return content;
    }

    public Object getObject() {
        return object;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            titleFlag = getArguments().getString(ARG_TITLE_FLAG);
            idFlag = getArguments().getInt(ARG_ID_FLAG);
            content = getArguments().getString(ARG_CONTENT);
            // Bundle.getString returns null when the stored value is not a String, so only string
            // objects arrive here.
            object = getArguments().getString(ARG_OBJECT);
            // A missing key gives 0, the same as an explicit first position.
            position = getArguments().getInt(ARG_PSITION_FLAG);
        }
        page = 0;
    }

    @Override
    public void onClick(View v) {
    }
}
