/*
 * Checks the rules in Validator, VerhoeffAlgorithm and Utils directly, with no screen involved.
 * field wraps a text in an EditText, because several validators read their input from a view.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.utils.Validator;
import in.sysalor.app.krishakbondhu.utils.VerhoeffAlgorithm;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The EditText needs the Robolectric application as its context; it is never attached to a
     * window.
     */
    private EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void verhoeffAcceptsOnlyTheRightCheckDigit() {
        // Changing only the last digit of a valid number makes the check fail.
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("2363"));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("2364"));
        // A 12-digit number passes only with the right check digit, and an 11-digit number is
        // refused.
        assertTrue(Validator.validateAadhar(field("234123412346")));
        assertFalse(Validator.validateAadhar(field("234123412347")));
        assertFalse(Validator.validateAadhar(field("23412341234")));
    }

    @Test
    public void validatorRules() throws Exception {
        // With false a plain ten-digit number is checked and one starting with 5 is refused; with
        // true a number carrying +91 is accepted.
        assertTrue(Validator.validateMobile(field("9876543210"), false));
        assertFalse(Validator.validateMobile(field("5876543210"), false));
        assertTrue(Validator.validateMobile(field("+919876543210"), true));
        assertTrue(Validator.validateEmail(field("agent.one@example.in")));
        assertFalse(Validator.validateEmail(field("agent@")));
        assertTrue(Validator.validateVoter("WB/01/123/456789"));
        assertFalse(Validator.validateVoter("wb1234567"));
        assertTrue(Validator.validateKhatianNumber("1234/5"));
        assertFalse(Validator.validateKhatianNumber("123456"));
        assertTrue(Validator.validateEnglishName("RAMESH DAS"));
        assertFalse(Validator.validateEnglishName("R2"));
        // A long name that fails only at its end is turned down at once.
        assertFalse(CompletableFuture.supplyAsync(() -> Validator.validateEnglishName("RAMESHCHANDRAPRASADBHATTACHARYYADAS1"))
                .get(5, TimeUnit.SECONDS));
        assertTrue(Validator.validateBanglaName("\u09B0\u09AE\u09C7\u09B6 \u09A6\u09BE\u09B8"));
        assertFalse(Validator.validateBanglaName("Ramesh"));
        assertTrue(Validator.validatePan(field("ABCDE1234F")));
        assertFalse(Validator.validatePan(field("ABCD12345F")));
        // Empty text passes even though 3 is the minimum; only non-empty text is held to the
        // bounds.
        assertTrue(Validator.boundLength(field(""), 3, 5));
        assertFalse(Validator.boundLength(field("ab"), 3, 5));
    }

    @Test
    public void versionsAndAcknowledgementNumbersCompare() {
        // "1.2.3" becomes 1.23, with the parts after the first joined behind the point. The delta
        // allows for float rounding.
        assertEquals(1.23f, Utils.versionToFloat("1.2.3"), 0.0001f);
        assertTrue(Utils.versionToFloat("1.0.1") > Utils.versionToFloat("1.0.0"));
        // compareACK is true only when the first number is lower; equal numbers give false.
        assertTrue(Utils.compareACK("0000700009", "0000700010"));
        assertFalse(Utils.compareACK("0000700010", "0000700010"));
    }
}
