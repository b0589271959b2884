/*
 * Checks the four-page guide: the join button stays hidden until the last page, where the page
 * indicator is hidden instead, and a tap on it opens the login screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;

public class GuideActivityTest extends ServerTestBase {

    @Test
    public void lastPageJoinOpensLogin() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        View join = guide.findViewById(R.id.iv_join_team);
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(join.isShown());
        // Index 3 is the last of the four pages.
        pager.setCurrentItem(3);
        assertTrue(join.isShown());
        assertFalse(guide.findViewById(R.id.ll_indicator).isShown());
        click(join);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
