/*
 * Plain JUnit tests, without Robolectric, of three helpers behind the vehicle and identify
 * screens: the VIN length check, the e-mail check and the HMAC-MD5 authorisation answer.
 */
package com.solledor.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solledor.android.app.utils.ErrorValidator;
import com.solledor.android.app.utils.UtilsMain;
import com.solledor.android.app.utils.VinValidator;

import org.junit.Test;

/** The rules that the vehicle data and identify screens rest on. */
public class IdentifyRulesTest {

    @Test
    public void vinBarcodeNeedsFourteenOrSeventeenCharacters() {
        VinValidator validator = new VinValidator();
        // Inputs of 14 and 17 characters pass, while 16 and 18 characters fail, and null returns
        // false rather than throwing.
        assertTrue(validator.validate("WDB12345678901"));
        assertTrue(validator.validate("WDB1234567890123X"));
        assertFalse(validator.validate("WDB1234567890123"));
        assertFalse(validator.validate("WDB1234567890123XY"));
        assertFalse(validator.validate(null));
    }

    @Test
    public void mailAddressesFollowTheRule() {
        assertTrue(ErrorValidator.mailValidate("owner@example.com"));
        assertTrue(ErrorValidator.mailValidate("first.last@mail.example.org"));
        assertFalse(ErrorValidator.mailValidate("owner.example.com"));
        assertFalse(ErrorValidator.mailValidate("a@"));
        assertFalse(ErrorValidator.mailValidate("a b@c.d"));
        // Refused: a double dot, a space, 65 characters before the @, and a 130-character label in
        // the domain.
        assertFalse(ErrorValidator.mailValidate("a..b@c.d"));
        assertFalse(ErrorValidator.mailValidate(repeat('a', 65) + "@example.com"));
        assertFalse(ErrorValidator.mailValidate("a@" + repeat('b', 130) + ".com"));
    }

    @Test
    public void theAuthorisationAnswerIsHmacMd5OfTheSerialKeyedByTheChallenge() {
        // RFC 2202, test case 2
        assertEquals("750c783e6ab0b503eaa86e310a5db738",
                UtilsMain.stringToHMACMD5("what do ya want for nothing?", "Jefe"));
    }

    private static String repeat(char c, int count) {
        // Builds a string of count copies of c, such as 65 'a's for the local-part length check.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(c);
        }
        return text.toString();
    }
}
