/*
 * Robolectric tests for the address list and edit screens. The first test adds two addresses; the
 * one marked default goes first. It then picks the other for a good and reaches order confirmation
 * with it. The second test shows that an edit replaces its row rather than adding one. Leaving the
 * edit screen asks first: cancel keeps the screen, confirm closes it. Row and text helpers come
 * from PayActivityTest.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.row;
import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressListActivityTest extends ServerTestBase {

    /** Fills the edit screen; the region is picked in the picker dialog by list positions. */
    private static void fill(EditAdressActivity edit, String name, String phone, int province, int city, int area, String detail) {
        type(edit, R.id.ed_name, name);
        type(edit, R.id.ed_phone, phone);
        click(edit, R.id.ll_address);
        // One list in the picker dialog serves every level. Each click moves it to the next level,
        // so the three positions must be applied in order.
        ListView levels = ShadowDialog.getLatestDialog().findViewById(R.id.lv_picker);
        for (int position : new int[]{province, city, area}) {
            // The position also serves as the item id, and no view is needed. For example,
            // positions 0, 0, 1 pick 北京市, 北京市, 西城区.
            levels.performItemClick(null, position, position);
        }
        type(edit, R.id.ed_detail_address, detail);
    }

    /**
     * Reads the full address text of one row in the list.
     */
    private static String address(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_address)).getText().toString();
    }

    @Test
    public void addressesAreAddedDefaultFirstAndPickedForTheGood() {
        login("13800000000");
        // Opens goods 1's detail page, whose address row leads to the list in pick mode.
        GoodDetailActivity detail = GoodDetailActivityTest.open(1);
        click(detail, R.id.ll_addAddress);
        Intent pick = nextStarted();
        AddressListActivity list = start(AddressListActivity.class, pick);
        // An empty list is reported by toast after the asynchronous load.
        waitFor(() -> "您还没有收获地址,请点击添加~".equals(ShadowToast.getTextOfLatestToast()));
        click(list, R.id.ll_addAddress);
        Intent add = nextStarted();
        EditAdressActivity edit = start(EditAdressActivity.class, add);
        fill(edit, "张三", "12345", 0, 0, 1, "长安街1号");
        assertEquals("北京市  北京市  西城区", text(edit, R.id.tv_address));
        click(edit, R.id.tv_title_right);
        // Saving with the 5-digit phone 12345 is refused by toast and the screen stays open.
        assertEquals("请填写正确的手机号~", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ed_phone, "13812345678");
        click(edit, R.id.tv_title_right);
        waitFor(edit::isFinishing);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list joins province, city, area and detail with no spaces, unlike the spaced region
        // label on the edit screen.
        assertEquals("北京市北京市西城区长安街1号", address(rows, 0));

        // Starts a second edit screen from the same add intent, so it is again an add rather than
        // an edit.
        EditAdressActivity second = start(EditAdressActivity.class, add);
        fill(second, "李四", "13912345678", 1, 0, 0, "外滩2号");
        click(second, R.id.iv_set);
        click(second, R.id.tv_title_right);
        // The new default address moves to row 0, ahead of the older one.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && address(rows, 0).endsWith("外滩2号"));

        click(row(rows, 1).findViewById(R.id.ll_select));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The pick result is delivered by hand with the original request intent, so the detail
        // page handles it as its own request.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("北京市北京市西城区长安街1号", text(detail, R.id.tv_address));
        click(detail, R.id.tv_buy_now);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rel_confirm));
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, nextStarted());
        // Confirmation shows the picked address's name and phone, not the default one.
        assertEquals("张三  13812345678", text(confirm, R.id.tv_name_and_phone));
    }

    @Test
    public void anEditIsSeenInTheListAndLeavingAsksFirst() {
        login("13800000000");
        AddressListActivity list = start(AddressListActivity.class);
        click(list, R.id.ll_addAddress);
        EditAdressActivity add = start(EditAdressActivity.class, nextStarted());
        fill(add, "张三", "13812345678", 0, 0, 1, "长安街1号");
        click(add, R.id.tv_title_right);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        click(row(rows, 0).findViewById(R.id.iv_edit));
        EditAdressActivity edit = start(EditAdressActivity.class, nextStarted());
        assertEquals("长安街1号", text(edit, R.id.ed_detail_address));
        click(edit, R.id.title_left);
        Dialog leave = ShadowDialog.getLatestDialog();
        // Cancelling the leave dialog keeps the edit screen open.
        click(leave.findViewById(R.id.tv_cancel));
        assertFalse(edit.isFinishing());
        type(edit, R.id.ed_detail_address, "长安街9号");
        click(edit, R.id.tv_title_right);
        waitFor(() -> address(rows, 0).endsWith("长安街9号"));
        // Saving an edit replaces the row, so the count stays 1.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Reopened with no change made, leaving still asks, and confirming finishes the screen.
        EditAdressActivity again = start(EditAdressActivity.class, edit.getIntent());
        click(again, R.id.title_left);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(again.isFinishing());
    }
}
