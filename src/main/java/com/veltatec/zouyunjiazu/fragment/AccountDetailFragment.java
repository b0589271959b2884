/*
 * Creates a list fragment. newInstance stores the name under both titleFlag and NAME and the flag
 * under idFlag in its arguments. onCreateView inflates account_detail, attaches a vertical
 * LinearLayoutManager and an AllOrderAdapter to the recycler view, and looks up the no_data view.
 */
package com.veltatec.zouyunjiazu.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.adapter.AllOrderAdapter;
import com.veltatec.zouyunjiazu.fragment.base.BaseItemFragment;

public class AccountDetailFragment extends BaseItemFragment {
    public RecyclerView recyclerview;
    public AllOrderAdapter adapter;
    public LinearLayoutManager linearLayoutManager;

    public LinearLayout nodata;


    public static AccountDetailFragment newInstance(String name, int flag) {
        AccountDetailFragment contentFragment = new AccountDetailFragment();
        Bundle bundle = new Bundle();
        // The same name is stored under two keys, so readers of either key get it.
        bundle.putString("titleFlag", name);
        bundle.putString("NAME", name);
        bundle.putInt("idFlag", flag);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.account_detail);
        // Built with only a context, LinearLayoutManager lays items out vertically.
        linearLayoutManager = new LinearLayoutManager(context);
        adapter = new AllOrderAdapter(context);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        nodata = (LinearLayout) findViewById(R.id.no_data);
    }



}
