/*
 * Checks renaming: an empty name is refused, and a new name is saved on the server, on the current
 * user and in the kept preferences.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;

import org.junit.Test;

public class ModifyUsernameActivityTest extends BScreenTestBase {

    @Test
    public void renamesOnServerAndLocally() {
        loginB(PHONE);
        ModifyUsernameActivity modify = start(ModifyUsernameActivity.class);
        assertEquals("测试用户", modify.username.getText().toString());
        // The clear button empties the field, so the first save hits the empty-name check.
        click(modify, R.id.clear_btn);
        menu(modify, R.id.action_compose);
        toast("请填写用户名！");
        type(modify, R.id.username, "新名字");
        menu(modify, R.id.action_compose);
        toast("修改成功！");
        assertEquals("新名字", server.user(PHONE).getString("userName"));
        assertEquals("新名字", MyApplication.getInstance().currentUser.getUserName());
        assertTrue(((String) SharedPreferencesUtils.getParam(modify, "user", "")).contains("新名字"));
    }
}
