/*
 * Fragment that supplies only the fragment_bit_sup layout to LazyLoadBaseFragment, and its
 * initView leaves the view untouched.
 */
package com.veltatec.zouyunjiazu.ui.fragment.classroom;

import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.LazyLoadBaseFragment;

public class BitAndSupFragment extends LazyLoadBaseFragment {
    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bit_sup;
    }
}
