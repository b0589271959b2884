/*
 * Checks the first rows of the luck and money detail lists against the local server. A new user's
 * luck list shows its empty view. After an invite code is filled in, it shows a +20 line. A
 * purchase paid from the balance shows a -59.0 line.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;

import org.junit.Test;

public class AccountDetailActivityTest extends BScreenTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void luckLinesOrNone() {
        loginB("13900000000");
        LuckyDetailActivity none = start(LuckyDetailActivity.class);
        // The list's answer arrives on other threads, so the test waits for the empty view instead
        // of reading it at once.
        waitFor(() -> none.nodata.getVisibility() == View.VISIBLE);

        FillInviteCodeActivity fill = start(FillInviteCodeActivity.class);
        type(fill, R.id.code, "ABC123");
        menu(fill, R.id.submit);
        // The screen finishing marks the code as accepted, so the luck list is built only after
        // that.
        waitFor(fill::isFinishing);
        View row = row(start(LuckyDetailActivity.class).recyclerview, 0);
        assertEquals("+20", text(row, R.id.amount));
        assertEquals("填写邀请码", text(row, R.id.title));
    }

    @Test
    public void moneyLines() {
        loginB(PHONE);
        addAddress("张三");
        payWithBalance(preOrder(2, 1));
        View row = row(start(AccountDetailActivity.class).recyclerview, 0);
        assertEquals("-59.0", text(row, R.id.amount));
        assertEquals("购买商品", text(row, R.id.title));
    }
}
