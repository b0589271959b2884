/*
 * Pins the phone-number and ID-card checks to sample inputs, each invalid one differing from a
 * valid form in a single respect.
 */
package com.veltatec.zouyunjiazu.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputChecksTest {

    @Test
    public void cellphoneIsElevenDigitsFromThirteenOn() {
        assertTrue(DataCheckUtils.isCellphone("19912345678"));
        // 19 passes and 12 fails, so the second digit must be 3 or above.
        assertFalse(DataCheckUtils.isCellphone("12912345678"));
        assertFalse(DataCheckUtils.isCellphone("1381234567"));
        assertFalse(DataCheckUtils.isCellphone("138123456789"));
        assertFalse(DataCheckUtils.isCellphone("1381234567a"));
        assertFalse(DataCheckUtils.isCellphone(null));
    }

    @Test
    public void idCardNeedsARealPastBirthDateAndItsCheckCode() {
        assertTrue(IDCardValidate.validate_effective("11010519491231002X"));
        assertTrue(IDCardValidate.validate_effective("11010519491231002x"));
        // The same number with a different last character fails, so the check code is verified;
        // 238 and 239 show that X is accepted in either case.
        assertFalse(IDCardValidate.validate_effective("110105194912310021"));
        // February 30 is rejected as a date that does not exist.
        assertFalse(IDCardValidate.validate_effective("110105199902300015"));
        // A birth year of 2099 lies in the future.
        assertFalse(IDCardValidate.validate_effective("110105209901010012"));
        // The 15-digit form fails here.
        assertFalse(IDCardValidate.validate_effective("110105491231002"));
    }
}
