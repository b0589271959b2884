package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

/** Screens reached as a person reaches them: log in, open the 我的 tab, tap an entry there. */
abstract class MineEntry extends ServerTestBase {

    MainActivity main;

    /** Logs in and opens the mine tab once its user info has loaded. */
    void mine(String phone) {
        login(phone);
        main = start(MainActivity.class);
        main.getTabLayout().setCurrentTab(4);
        waitFor(() -> !"".equals(SPUtils.get(main, "userName", "")));
        settle();
    }

    /** Taps an entry of the mine tab and gives the intent of the screen it starts. */
    Intent open(int id) {
        click(main, id);
        return nextStarted();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row position of a list, laid out so that its views exist. */
    static View row(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a, int recyclerId) {
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }
}
