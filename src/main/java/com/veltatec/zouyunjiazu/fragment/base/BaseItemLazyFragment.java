/*
 * Reads the same navigation arguments as BaseItemFragment, except position, but does so in
 * onCreateViewLazy after LazyFragment's own handling. The fields therefore stay null or 0 until
 * that hook has run.
 */
package com.veltatec.zouyunjiazu.fragment.base;

import android.os.Bundle;
import android.view.View;

/**
 * @Description: 支持跳转传值的LazyFragment基类
 */
public class BaseItemLazyFragment extends LazyFragment implements View.OnClickListener {

    public static final String ARG_TITLE_FLAG = "titleFlag";
    public static final String ARG_ID_FLAG = "idFlag";
    public static final String ARG_CONTENT = "content";
    public static final String ARG_OBJECT = "object";

    public String titleFlag;
    public int idFlag;
    public String content;
    public Object object;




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

    @Override
    public void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        if (getArguments() != null) {
            titleFlag = getArguments().getString(ARG_TITLE_FLAG);
            idFlag = getArguments().getInt(ARG_ID_FLAG);
            content = getArguments().getString(ARG_CONTENT);
            // As in BaseItemFragment, any value that is not a String leaves object null.
            object = getArguments().getString(ARG_OBJECT);
        }
        // Resets paging each time this hook runs.
        page = 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setDefaultFragmentTitle(String title) {
    }


}
