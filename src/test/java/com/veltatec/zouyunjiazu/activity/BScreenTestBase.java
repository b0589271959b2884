package com.veltatec.zouyunjiazu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** B's screens after login: menu taps, list rows, and the address and order steps several start from. */
public abstract class BScreenTestBase extends BTestBase {
    protected static final String PHONE = "13800000000";

    protected static void menu(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row at position once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Fills the edit screen (add or edit mode) and saves it; the region is the picker's first. */
    protected static void saveAddress(EditAdressActivity edit, String receiver) {
        type(edit, R.id.receiver, receiver);
        type(edit, R.id.mphone, "13700000000");
        type(edit, R.id.infoaddress, "1号楼");
        click(edit, R.id.addressLayout);
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_picker);
        for (int level = 0; level < 3; level++) regions.performItemClick(null, 0, 0);
        menu(edit, R.id.editor);
    }

    protected static void addAddress(String receiver) {
        EditAdressActivity edit = start(EditAdressActivity.class);
        saveAddress(edit, receiver);
        waitFor(edit::isFinishing);
    }

    /** On the goods screen: the address row, its first address "used", handed back as a result. */
    protected static void useFirstAddress(GoodsInfoActivity goods) {
        click(goods, R.id.turn_to_address);
        Intent pick = nextStarted();
        MyAddressActivity addresses = start(MyAddressActivity.class, pick);
        click(row(addresses.recyclerview, 0));
        shadowOf(goods).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    /** Orders count of goods gid from its screen, to the first address; the order screen's intent. */
    protected static Intent preOrder(int gid, int count) {
        GoodsInfoActivity goods = start(GoodsInfoActivity.class, intent(GoodsInfoActivity.class).putExtra(GoodsInfoActivity.GOODSID, gid));
        waitFor(() -> goods.goods != null);
        useFirstAddress(goods);
        click(goods, R.id.pay);
        for (int i = 1; i < count; i++) click(goods.pop.findViewById(R.id.add));
        click(goods.pop.findViewById(R.id.submit_btn));
        return next();
    }

    /** Pays an order from its order screen with the balance; the screen opened after it. */
    protected static Intent payWithBalance(Intent order) {
        OrderInputActivity pay = start(OrderInputActivity.class, order);
        pay.yuepay.setChecked(true);
        click(pay, R.id.pay);
        return next();
    }
}
