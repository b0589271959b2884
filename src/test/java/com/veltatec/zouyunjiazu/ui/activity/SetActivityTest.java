/*
 * Covers the settings screen and the screens it opens: changing the user name, the about screen
 * and its three text pages, sending feedback, and logging out. Each test starts the next screen
 * from the intent the previous one started. Results are passed back by hand where the settings
 * screen must react to them.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen and what it opens. */
public class SetActivityTest extends ServerTestBase {

    @Test
    public void changeUserName() {
        login("13800000000");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.rel_user_name);
        Intent open = nextStarted();
        EditActivity edit = start(EditActivity.class, open);
        type(edit, R.id.ed_user_name, "");
        // The toast is checked at once, so an empty name is refused on the device with no server
        // call.
        click(edit, R.id.tv_title_right);
        assertEquals("请填写新的昵称~", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ed_user_name, "新名字");
        click(edit, R.id.tv_title_right);
        waitFor(edit::isFinishing);
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("新名字", server.user("13800000000").getString("userName"));
        // Robolectric does not route the edit screen's result to the settings screen on its own,
        // so its result code and intent are delivered by hand before the name label is checked.
        shadowOf(set).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("新名字", ((TextView) set.findViewById(R.id.tv_userName)).getText().toString());
    }

    @Test
    public void aboutUsShowsVersionAndTexts() {
        // Works without logging in; the app's version name is expected to read 1.0.
        SetActivity set = start(SetActivity.class);
        click(set, R.id.rel_about);
        AboutUsActivity about = start(AboutUsActivity.class, nextStarted());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_bbh)).getText().toString());
        // rows and titles match by index. Each row opens the same text screen with its own title
        // and a body longer than 100 characters.
        int[] rows = {R.id.rel_protocy, R.id.rel_company, R.id.rel_help};
        String[] titles = {"隐私政策", "公司介绍", "使用帮助"};
        for (int i = 0; i < rows.length; i++) {
            click(about, rows[i]);
            Activity text = start(AboutPublicActivity.class, nextStarted());
            assertEquals(titles[i], ((TextView) text.findViewById(R.id.title_text)).getText().toString());
            assertTrue(((TextView) text.findViewById(R.id.tv_text)).getText().length() > 100);
        }
    }

    @Test
    public void feedBack() {
        login("13800000000");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.rel_feedBack);
        FeedBackActivity feedBack = start(FeedBackActivity.class, nextStarted());
        // Submitting with nothing typed is refused before any request is made.
        click(feedBack, R.id.tv_title_right);
        assertEquals("请填写您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        type(feedBack, R.id.edit_content, "计步不准");
        click(feedBack, R.id.tv_title_right);
        waitFor(feedBack::isFinishing);
        assertEquals("感谢您的反馈~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsSessionAndOpensLogin() {
        login("13800000000");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.tv_loginOut);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancelling only closes the prompt; the stored token is kept.
        click(prompt.findViewById(R.id.userCancel));
        assertFalse(prompt.isShowing());
        assertFalse("".equals(SPUtils.get(set, "token", "")));
        click(set, R.id.tv_loginOut);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.userConfirm));
        // Confirming clears the stored token and phone, starts the login screen and finishes the
        // settings screen.
        assertEquals("", SPUtils.get(set, "token", ""));
        assertEquals("", SPUtils.get(set, "userPhone", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }
}
