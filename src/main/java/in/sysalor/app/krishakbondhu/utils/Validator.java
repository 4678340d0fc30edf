/*
 * Checks user input against fixed formats: regular expressions for mobile numbers, names, email,
 * password, ID and account numbers; a per-character code list for one name field; and a
 * twelve-digit check followed by VerhoeffAlgorithm.validateVerhoeff. Each check compiles its
 * pattern on every call and returns a boolean. Some methods trim the input and some apply
 * CASE_INSENSITIVE, so the same text can pass one check and fail another because of case or
 * surrounding spaces.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

    /**
     * Ten digits, the first being 6, 7, 8 or 9.
     */
    private final static String REGEX_MOBILE =
            "^[6789][0-9]{9}$";

    /**
     * A plus sign, then a one- or two-digit code not starting with 0, then the ten-digit form of
     * REGEX_MOBILE; for example, +91 followed by a ten-digit number starting with 9 matches.
     */
    private final static String REGEX_MOBILE_WITH_COUNTRY_CODE =
            "^\\+[1-9][0-9]?[6789][0-9]{9}$";

    /**
     * The names of ^[A-Z]([A-Z]+[.]?\s?){2,48}[A-Z][.]?$: four letters or more, the first two
     * together, words parted by ".", a space or ". ". Each run of letters here ends at a parting,
     * so a name that doesn't match is turned down at once, not after trying every split.
     */
    private final static String REGEX_NAME_ENGLISH =
            "^(?=(?:[^A-Z]*[A-Z]){4})[A-Z]{2,}(?:(?:[.]\\s?|\\s)[A-Z]+){0,47}(?:(?:[.]\\s?|\\s)[A-Z])?[.]?$";

    /**
     * A local part, @, a domain, then a final dot part of two or more letters; under the
     * CASE_INSENSITIVE flag those letters may be upper case.
     */
    private final static String REGEX_EMAIL =
            "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";

    /**
     * One or more letters, digits, @, #, _ or dots; no length bound is set here.
     */
    private final static String REGEX_PASSWORD =
            "^[a-zA-Z0-9@#_\\.]+$";


    /**
     * validatePan trims the input and applies CASE_INSENSITIVE, so lower-case input in this shape
     * passes too.
     */
    private final static String REGEX_PAN = "^[A-Z]{5}[0-9]{4}[A-Z]$";
    /**
     * Used without a case flag, so letters must be upper case: two letters, then 6 to 15 letters,
     * digits or slashes, then a digit, 9 to 18 characters in all.
     */
    private final static String REGEX_VOTER = "^[A-Z]{2}[A-Z0-9/]{6,15}[0-9]$";
    /**
     * 9 to 20 upper-case letters or digits, since no case flag is used.
     */
    private final static String REGEX_BANK_ACC_NO = "^[A-Z0-9]{9,20}$";
    /**
     * Up to five digits, optionally followed by a slash and one or two more digits, as in 123/4.
     */
    private final static String REGEX_KHATIAN_NO = "^[0-9]{1,5}(/[0-9]{1,2})?$";
    /**
     * Two letters, then either a hyphen and two digits or two digits and a whitespace, then 19 or
     * 20 and nine more digits.
     */
    private final static String REGEX_DRIVING_LICENSE = "^[A-Z]{2}((-[0-9]{2})|([0-9]{2}\\s))(19|20)[0-9]{9}$";
    /**
     * Three or more letters, digits or spaces, checked after trimming, so inner spaces count but
     * outer ones do not.
     */
    private final static String REGEX_VILLAGE_NAME = "^[A-Z0-9 ]{3,}$";


    /**
     * Empty text passes whatever min and max are; otherwise the length must lie in min..max
     * inclusive.
     */
    public static boolean boundLength(EditText editText, int min,
                                      int max) {
        String t = editText.getText().toString();
        if (!TextUtils.isEmpty(t))
            return !(t.length() < min || t.length() > max);
        return true;
    }

    public static boolean validateEnglishName(String name) {
        Pattern pattern = Pattern.compile(REGEX_NAME_ENGLISH, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(name.trim());
        if (!matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean validateVillageName(String name) {
        Pattern pattern = Pattern.compile(REGEX_VILLAGE_NAME, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(name.trim());
        if (!matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Formats each UTF-16 char as four upper-case hex digits and requires it to be in codes_list.
     * The first char outside the list returns false, and an empty name returns true. A character
     * outside the Basic Multilingual Plane is checked as two separate surrogate chars.
     */
    public static boolean validateBanglaName(String name) {
        String codes_list[] = {
                "0020", "0980", "0981", "0982", "0983", "0984", "0985", "0986", "0987", "0988", "0989", "098A", "098B", "098C",
                "098D", "098E", "098F", "0990", "0991", "0992", "0993", "0994", "0995", "0996", "0997", "0998", "0999", "099A",
                "099B", "099C", "099D", "099E", "099F", "09A0", "09A1", "09A2", "09A3", "09A4", "09A5", "09A6", "09A7", "09A8",
                "09A9", "09AA", "09AB", "09AC", "09AD", "09AE", "09AF", "09B0", "09B1", "09B2", "09B3", "09B4", "09B5", "09B6",
                "09B7", "09B8", "09B9", "09BA", "09BB", "09BC", "09BD", "09BE", "09BF", "09C0", "09C1", "09C2", "09C3", "09C4",
                "09C5", "09C6", "09C7", "09C8", "09C9", "09CA", "09CB", "09CC", "09CD", "09CE", "09CF", "09D0", "09D1", "09D2",
                "09D3", "09D4", "09D5", "09D6", "09D7", "09D8", "09D9", "09DA", "09DB", "09DC", "09DD", "09DE", "09DF", "09E0",
                "09E1", "09E2", "09E3", "09E4", "09E5", "09E6", "09E7", "09E8", "09E9", "09EA", "09EB", "09EC", "09ED", "09EE",
                "09EF", "09F0", "09F1", "09F2", "09F3", "09F4", "09F5", "09F6", "09F7", "09F8", "09F9", "09FA", "09FB", "09FC",
                "09FD", "09FE", "09FF"
        };
        // The list is rebuilt on every call and searched linearly for each character.
        final List<String> codes = new ArrayList<String>(Arrays.asList(codes_list));
        for (int i = 0; i < name.length(); i++) {
            String unicode = String.format("%04x", (int) name.charAt(i));
            unicode = unicode.toUpperCase();
            if (!codes.contains(unicode)) {
                return false;
            }
        }
        return true;
    }

    public static boolean validateEmail(EditText editText) {
        Pattern pattern = Pattern.compile(REGEX_EMAIL, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(editText.getText().toString().trim());
        if (!matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The text is not trimmed, so leading or trailing spaces fail.
     */
    public static boolean validateMobile(EditText editText, boolean countryCode) {
        Pattern pattern;
        if (countryCode)
            pattern = Pattern.compile(REGEX_MOBILE_WITH_COUNTRY_CODE, Pattern.CASE_INSENSITIVE);
        else
            pattern = Pattern.compile(REGEX_MOBILE, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(editText.getText().toString());
        if (!matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean validatePassword(EditText editText) {
        Pattern pattern = Pattern.compile(REGEX_PASSWORD, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(editText.getText().toString());
        if (!matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * matches needs the whole text to be exactly twelve ASCII digits before the checksum test
     * runs; VerhoeffAlgorithm is reached only for such input.
     */
    public static boolean validateAadhar(EditText editText) {
        String aadhar = editText.getText().toString();
        boolean valid = Pattern.compile("\\d{12}")
                .matcher(aadhar)
                .matches();
        if (valid)
            return VerhoeffAlgorithm.validateVerhoeff(aadhar);
        else
            return valid;
    }

    public static boolean validatePan(EditText editText) {
        Pattern pattern = Pattern.compile(REGEX_PAN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(editText.getText().toString().trim());
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static boolean validateVoter(String voter) {
        Pattern pattern = Pattern.compile(REGEX_VOTER);
        Matcher matcher = pattern.matcher(voter.trim());
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static boolean validateBankAccountNumber(String acc_no) {
        Pattern pattern = Pattern.compile(REGEX_BANK_ACC_NO);
        Matcher matcher = pattern.matcher(acc_no.trim());
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static boolean validateKhatianNumber(String khatian_no) {
        Pattern pattern = Pattern.compile(REGEX_KHATIAN_NO);
        Matcher matcher = pattern.matcher(khatian_no.trim());
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    public static boolean validateDrivingLicense(String driving_license) {
        Pattern pattern = Pattern.compile(REGEX_DRIVING_LICENSE);
        Matcher matcher = pattern.matcher(driving_license.trim());
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }
}
