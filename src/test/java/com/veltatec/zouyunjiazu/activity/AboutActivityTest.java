/*
 * Checks that the about screen's help and privacy taps open CompanyActivity with TYPE 1 and 2. It
 * also checks the text each TYPE value shows there.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltatec.zouyunjiazu.R;

import org.junit.Test;

public class AboutActivityTest extends BScreenTestBase {

    /**
     * Builds the text screen with the given TYPE and returns what its text view shows.
     */
    private static String company(int type) {
        CompanyActivity company = start(CompanyActivity.class, intent(CompanyActivity.class).putExtra(CompanyActivity.TYPE, type));
        return company.text.getText().toString();
    }

    @Test
    public void aboutOpensHelpAndPrivacyTexts() {
        AboutActivity about = start(AboutActivity.class);
        assertTrue(about.version.getText().toString().startsWith("版本 "));
        click(about, R.id.help);
        // next() reads a default of 0, so an intent missing the extra fails here.
        assertEquals(1, next().getIntExtra(CompanyActivity.TYPE, 0));
        click(about, R.id.privacy);
        assertEquals(2, next().getIntExtra(CompanyActivity.TYPE, 0));
    }

    @Test
    public void companyTextsAndBankCardScreenOpen() {
        assertTrue(company(1).contains("违规订单处理原则"));
        assertTrue(company(2).contains("隐私政策"));
        assertTrue(company(3).startsWith("走运值是由"));
        // Passes as long as the bank card screen starts without throwing.
        start(EditBankCardActivity.class);
    }
}
