/*
 * Checks the phone and OTP rules of Validator's companion object under Robolectric with a plain
 * Application. Each rule is tried with values at the edges of its accepted length and just outside
 * them.
 */
package com.dorvito.apollo.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorTest {
    /**
     * Java reaches the Kotlin companion's functions through its Companion instance. One reference
     * serves every assertion.
     */
    private final Validator.Companion validator = Validator.Companion;

    @Test
    public void phoneNeedsAPhonePatternOfEightToSixteenCharacters() {
        assertTrue(validator.isPhoneValid("98765432"));
        // A leading plus and spaces are accepted. This 15-character value passes.
        assertTrue(validator.isPhoneValid("+91 98765 43210"));
        // Seven characters fall one short, and the 17-digit value below is one past the sixteen
        // the test name gives.
        assertFalse(validator.isPhoneValid("9876543"));
        assertFalse(validator.isPhoneValid("98765432109876543"));
        assertFalse(validator.isPhoneValid("phone-number"));
        assertFalse(validator.isPhoneValid(""));
    }

    @Test
    public void otpNeedsFourToSixCharacters() {
        assertTrue(validator.isOtpValid("1234"));
        assertTrue(validator.isOtpValid("123456"));
        // Three and seven characters sit one outside each end of the four-to-six range.
        assertFalse(validator.isOtpValid("123"));
        assertFalse(validator.isOtpValid("1234567"));
    }
}
