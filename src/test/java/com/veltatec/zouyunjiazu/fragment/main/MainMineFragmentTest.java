/*
 * Robolectric tests for the Mine tab of MainActivity. Logged out, the login button shows and every
 * listed row leads to the login screen, except About and "more". Logged in after server-side setup
 * of an address, three pre-orders and one paid order, the tab shows the server's current name,
 * level, counts and order badges. Each row then opens its own screen.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.AboutActivity;
import com.veltatec.zouyunjiazu.activity.AccountDetailActivity;
import com.veltatec.zouyunjiazu.activity.AllOrderActivity;
import com.veltatec.zouyunjiazu.activity.BTestBase;
import com.veltatec.zouyunjiazu.activity.BodyDataActivity;
import com.veltatec.zouyunjiazu.activity.LoginActivity;
import com.veltatec.zouyunjiazu.activity.LuckyDetailActivity;
import com.veltatec.zouyunjiazu.activity.MainActivity;
import com.veltatec.zouyunjiazu.activity.MyCollectedActivity;
import com.veltatec.zouyunjiazu.activity.MyInviteActivity;
import com.veltatec.zouyunjiazu.activity.SetingActivity;

import org.junit.Test;

public class MainMineFragmentTest extends BTestBase {

    /**
     * Parallel to SCREENS: clicking ROWS[i] while logged in opens SCREENS[i]. Both hold ten
     * entries and must keep the same order.
     */
    private static final int[] ROWS = {R.id.layout_work_num, R.id.layout_coin_num, R.id.layout_menu_one, R.id.layout_menu_two,
            R.id.layout_menu_three, R.id.layout_menu_four, R.id.viewOrder, R.id.layout_function_one, R.id.layout_function_two,
            R.id.layout_function_three};
    /**
     * The five order rows, layout_menu_one to layout_menu_four and viewOrder, all open
     * AllOrderActivity.
     */
    private static final Class<?>[] SCREENS = {LuckyDetailActivity.class, AccountDetailActivity.class, AllOrderActivity.class,
            AllOrderActivity.class, AllOrderActivity.class, AllOrderActivity.class, AllOrderActivity.class, MyCollectedActivity.class,
            MyInviteActivity.class, BodyDataActivity.class};

    /**
     * Switches to the Mine tab through mine_rl and returns the fragment's root view.
     */
    private static View mine() {
        MainActivity main = startMain();
        click(main, R.id.mine_rl);
        return main.mineFragment.getView();
    }

    private static String opened() {
        return nextStarted().getComponent().getClassName();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutRowsAskForLogin() {
        View page = mine();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loginbtn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.name).getVisibility());
        click(page.findViewById(R.id.loginbtn));
        assertEquals(LoginActivity.class.getName(), opened());
        for (int row : ROWS) {
            click(page.findViewById(row));
            assertEquals(LoginActivity.class.getName(), opened());
        }
        // About is outside ROWS because it opens without a login.
        click(page.findViewById(R.id.layout_function_four));
        assertEquals(AboutActivity.class.getName(), opened());
        click(page.findViewById(R.id.more));
        // The "more" link switches MainActivity to its third fragment.
        assertTrue(MainActivity.instance.mainThirdFragment.isVisible());
    }

    @Test
    public void loggedInShowsTheUserBadgesAndRows() throws Exception {
        String token = loginB("13800000000").getToken();
        // The address is posted straight to the server, because pre-orders need its aid.
        post("ADD_USER_ADDRESS", token, ",\"userName\":\"张三\",\"userPhone\":\"13800000001\",\"provinceAddress\":\"广东省\",\"cityAddress\":\"深圳市\",\"areaAddress\":\"南山区\",\"detailedAddress\":\"科技路1号\"");
        int aid = post("GET_USER_ADDRESS", token, "").getJSONArray("data").getJSONObject(0).getIntValue("aid");
        for (int i = 0; i < 3; i++) post("CREATE_PRE_ORDER", token, ",\"goodsId\":1,\"goodsNum\":1,\"aid\":" + aid);
        // Pays only the first pre-order, using its tradeNo, so three orders split into one paid
        // and two not.
        post("CREATE_ORDER", token, ",\"buyGoodsMoney\":1,\"otrandNo\":\"" + server.orders("13800000000").get(0).getString("tradeNo") + "\"");
        // The name is changed only on the server, so the page must show freshly fetched data
        // rather than the login copy.
        server.user("13800000000").put("userName", "改过的名字");
        View page = mine();
        waitFor(() -> "改过的名字".equals(text(page, R.id.name)));
        assertEquals("区域代理", text(page, R.id.levelname));
        assertEquals("200", text(page, R.id.worknum));
        assertEquals("810.1", text(page, R.id.coinnum)); // 500 - 39.9 paid, + 50 + 300
        // Badges are filled after the order counts load, so the test waits for the first one to
        // appear.
        waitFor(() -> page.findViewById(R.id.image_mark_one).getVisibility() == View.VISIBLE);
        // The 2 and 1 match the two unpaid pre-orders and the one paid order. With none in the
        // third state, that badge stays invisible.
        assertEquals("2", text(page, R.id.image_mark_one));
        assertEquals("1", text(page, R.id.image_mark_two));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.image_mark_three).getVisibility());
        for (int i = 0; i < ROWS.length; i++) {
            click(page.findViewById(ROWS[i]));
            assertEquals(SCREENS[i].getName(), opened());
        }
        click(page.findViewById(R.id.setting));
        assertEquals(SetingActivity.class.getName(), opened());
    }
}
