/*
 * Covers joining a running team from the mine screen's VIP entry. A member is refused by the
 * benefits screen and sent to tab 1 of the main screen. A non-member fills in the join form, which
 * checks the club, team, ID number and agreement in turn before it shows payment choices. The club
 * and team are chosen on their own screens and handed back through pick. After a failed Alipay
 * payment, isJoinPay is set but isMember stays "0"; a last test only opens and closes the
 * management bonus screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class JoinTeamTest extends MineEntry {

    @Test
    public void benefitsScreenRefusesAMemberAndLeadsToTheShop() throws Exception {
        // The member flag is set on the server's user before logging in, so the session picks it
        // up.
        server.user("13800000000").put("isMember", 1);
        mine("13800000000");
        WatchVipActivity vip = start(WatchVipActivity.class, open(R.id.iv_vip));
        click(vip, R.id.iv_goJoin2);
        assertEquals("您已经是跑团成员啦~", ShadowToast.getTextOfLatestToast());
        // A refused tap starts no screen.
        assertEquals(null, nextStarted());
        click(vip, R.id.iv_goJoin3);
        assertTrue(vip.isFinishing());
        // The intent of the finishing screen is delivered to the main screen, which switches to
        // tab 1.
        deliver(main, nextStarted());
        assertEquals(1, main.getTabLayout().getCurrentTab());
    }

    /** Starts what the join screen asked for, lets the tap on it answer, and hands the answer back. */
    private Activity pick(JoinTeamInfoActivity join, Class<? extends Activity> type, int recyclerId, int position, int itemId) {
        // The picker is started with the exact intent the join screen sent, so its result can be
        // matched to that request.
        Intent asked = nextStarted();
        Activity picker = start(type, asked);
        click(row(picker, recyclerId, position).findViewById(itemId));
        shadowOf(join).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void joinInfoIsCheckedSavedAndPaymentLeavesMembershipUnset() {
        mine("13800000000");
        WatchVipActivity vip = start(WatchVipActivity.class, open(R.id.iv_vip));
        click(vip, R.id.iv_goJoin1);
        JoinTeamInfoActivity join = start(JoinTeamInfoActivity.class, nextStarted());
        click(join, R.id.tv_pay);
        assertEquals("请选择俱乐部~", ShadowToast.getTextOfLatestToast());
        click(join, R.id.rel_team);
        // The team picker is refused until a club has been set.
        assertEquals("请先选择俱乐部~", ShadowToast.getTextOfLatestToast());
        click(join, R.id.rel_club);
        pick(join, ClubSelectActivity.class, R.id.recycler_view, 0, R.id.ll_item);
        assertEquals("北城跑步俱乐部", text(join, R.id.tv_club));
        click(join, R.id.rel_team);
        pick(join, TeamSelectActivity.class, R.id.recycler_team, 1, R.id.ll_team);
        assertEquals("夜跑二团", text(join, R.id.tv_team));
        // After a team is picked, the referrer field shows the team name too.
        assertEquals("夜跑二团", text(join, R.id.tv_referrers));
        type(join, R.id.edit_name, "张三");
        // The first ID number is refused; the second, which differs only in its final character,
        // is accepted.
        type(join, R.id.edit_card, "110105194912310021");
        click(join, R.id.tv_pay);
        assertEquals("请输入正确的身份证号~", ShadowToast.getTextOfLatestToast());
        type(join, R.id.edit_card, "11010519491231002X");

        // Ticking and closing the protocol screen sends a result back, yet commit still asks for
        // the agreement until the box on the join screen itself is ticked.
        click(join, R.id.tv_xieyi);
        Intent asked = nextStarted();
        JoinTeamProtocolActivity protocol = start(JoinTeamProtocolActivity.class, asked);
        click(protocol, R.id.iv_xieyi);
        click(protocol, R.id.tv_close);
        shadowOf(join).receiveResult(asked, shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        click(join, R.id.tv_pay);
        assertEquals("请阅读会员服务协议~", ShadowToast.getTextOfLatestToast());
        click(join, R.id.iv_xieyi);

        click(join, R.id.tv_pay);
        // The pay-way dialog comes up after a server round trip, so the test waits for its confirm
        // button.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog payWay = ShadowDialog.getLatestDialog();
        click(payWay.findViewById(R.id.tv_confirm));
        // Confirming the first pay way stores isJoinPay in preferences.
        waitFor(() -> (boolean) SPUtils.get(join, "isJoinPay", false));
        click(join, R.id.tv_pay);
        // The second pay tap must open a new dialog, different from the first, that holds the
        // Alipay choice.
        waitFor(() -> ShadowDialog.getLatestDialog() != payWay && ShadowDialog.getLatestDialog().findViewById(R.id.ali_select) != null);
        int shown = ShadowToast.shownToastCount();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ali_select));
        settle();
        // Choosing Alipay starts no payment until the choice is confirmed.
        assertEquals(shown, ShadowToast.shownToastCount());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The Alipay payment fails here; the join screen stays open and membership stays "0".
        waitFor(() -> "支付失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(join.isFinishing());
        assertEquals("0", SPUtils.get(join, "isMember", ""));
    }

    @Test
    public void managementBonusScreenShows() {
        GljActivity glj = start(GljActivity.class);
        assertEquals("管理奖", text(glj, R.id.title_text));
        click(glj, R.id.title_left);
        assertTrue(glj.isFinishing());
    }
}
