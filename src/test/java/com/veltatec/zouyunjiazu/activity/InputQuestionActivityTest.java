/*
 * Checks the question screen: text that is only blanks is refused with a toast and the screen
 * stays open, while real text is submitted and closes it.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltatec.zouyunjiazu.R;

import org.junit.Test;

public class InputQuestionActivityTest extends BScreenTestBase {

    @Test
    public void sendsQuestionAndRefusesEmpty() {
        loginB(PHONE);
        InputQuestionActivity question = start(InputQuestionActivity.class);
        // Three spaces count as empty, so the text is checked after trimming.
        type(question, R.id.question, "   ");
        menu(question, R.id.action_compose);
        toast("请填写问题描述！");
        assertFalse(question.isFinishing());
        type(question, R.id.question, "步数不同步");
        menu(question, R.id.action_compose);
        toast("提交成功！");
        assertTrue(question.isFinishing());
    }
}
