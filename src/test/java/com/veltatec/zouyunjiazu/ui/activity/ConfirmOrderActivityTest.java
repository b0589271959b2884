/*
 * Follows a buy-now order from the detail screen's quantity dialog, through the order confirmation
 * screen, on to payment. Quantity buttons inside the good's row change the total, and the delivery
 * mode decides which missing address blocks the commit. The pickup club is picked on the club
 * screen and handed back as an activity result, and the typed remark is passed on. Finally the pay
 * screen's intent is checked for the goods list, the club and the remark.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.row;
import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.entity.ClubEntity;
import com.veltatec.zouyunjiazu.entity.ConfirmGoodEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ConfirmOrderActivityTest extends ServerTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void buyNowQuantityDeliveryAndRemarkGoToPay() {
        login("13800000000");
        GoodDetailActivity detail = GoodDetailActivityTest.open(1);
        click(detail, R.id.tv_buy_now);
        Dialog buy = ShadowDialog.getLatestDialog();
        // One tap on plus in the buy dialog makes the quantity two, so the total opens at 2 × 39.9
        // = 79.8.
        click(buy.findViewById(R.id.ll_add));
        click(buy.findViewById(R.id.rel_confirm));
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, nextStarted());
        assertEquals("¥ 79.8", text(confirm, R.id.tv_total_money));
        View good = row(confirm, R.id.recycler_confirm, 0);
        // Minus inside the good's row brings the quantity back to one and the total to 39.9.
        click(good.findViewById(R.id.tv_jian));
        assertEquals("¥ 39.9", text(confirm, R.id.tv_total_money));
        // At one, minus goes no lower and only shows a toast.
        click(good.findViewById(R.id.tv_jian));
        assertEquals("亲，数量不能再减了！", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.tv_add);
        assertEquals("79.8", text(confirm, R.id.tv_total_money));

        click(confirm, R.id.tv_commit);
        // In the starting delivery mode, commit asks for a club address.
        assertEquals("请选择俱乐部地址~", ShadowToast.getTextOfLatestToast());
        // The ll_yj mode makes commit ask for a receiver address instead, and the empty address
        // row opens the address list.
        click(confirm, R.id.ll_yj);
        click(confirm, R.id.tv_commit);
        assertEquals("请选择收货人地址~", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.tv_noData);
        assertEquals(AddressListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Back in the ll_zq mode, the same empty row opens the club picker for a result.
        click(confirm, R.id.ll_zq);
        click(confirm, R.id.tv_noData);
        Intent pick = nextStarted();
        ClubSelectActivity clubs = start(ClubSelectActivity.class, pick);
        click(row(clubs, R.id.recycler_view, 0).findViewById(R.id.ll_item));
        // Robolectric does not pass results between activities on its own, so the picker's result
        // is handed to the confirm screen with its original request intent.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(clubs).getResultIntent());
        assertEquals("北城跑步俱乐部", text(confirm, R.id.tv_noData));
        type(confirm, R.id.edit_content, "周末取");
        click(confirm, R.id.tv_commit);
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The quantity passed to payment is one.
        assertEquals(1, ((List<ConfirmGoodEntity>) pay.getSerializableExtra("goods")).get(0).getGoodCount());
        assertEquals(1, ((ClubEntity) pay.getSerializableExtra("club")).getClubId());
        assertEquals("周末取", pay.getStringExtra("remark"));
    }
}
