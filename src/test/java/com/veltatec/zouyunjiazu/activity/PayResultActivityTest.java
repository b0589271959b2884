/*
 * Checks that the btn_login button finishes both the payment success screen and the payment error
 * screen.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertTrue;

import com.veltatec.zouyunjiazu.R;

import org.junit.Test;

public class PayResultActivityTest extends BScreenTestBase {

    @Test
    public void successButtonCloses() {
        PaySuccessActivity done = start(PaySuccessActivity.class);
        click(done, R.id.btn_login);
        assertTrue(done.isFinishing());
    }

    @Test
    public void errorButtonCloses() {
        PayErrorActivity error = start(PayErrorActivity.class);
        click(error, R.id.btn_login);
        assertTrue(error.isFinishing());
    }
}
