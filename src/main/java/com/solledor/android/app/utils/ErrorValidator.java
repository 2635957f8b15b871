/*
 * Static checks for typed contact fields: an email must match the pattern, have its '@' at index
 * 64 or lower and be at most 128 characters; a phone must be digits with an optional leading plus.
 */
package com.solledor.android.app.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorValidator {
    private static final String AT_CHAR = "@";
    private static final int MAX_MAIL_LENGHT = 64;
    private static final int WHOLE_MAIL_LENGHT = 128;

    public static boolean mailValidate(String emailAddress) {
        String EMAIL_PATTERN = "^(((?![\\.\\ \\@]).)+\\.)*((?![\\.\\ \\@]).)+@(((?![\\.\\ \\@]).)+\\.)*((?![\\.\\ \\@]).)+$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(emailAddress);


        return matcher.matches() && emailAddress.indexOf(AT_CHAR) <= MAX_MAIL_LENGHT && (emailAddress.length() <= WHOLE_MAIL_LENGHT);
    }

    public static boolean phoneValidate(String phoneNumber) {
        // "+123" and "123" match; "12-3", "+" and "" do not.
        String PHONE_PATTERN = "(^\\+?)[0-9]+";
        Pattern pattern = Pattern.compile(PHONE_PATTERN);
        Matcher matcher = pattern.matcher(phoneNumber);

        return matcher.matches();
    }
}
