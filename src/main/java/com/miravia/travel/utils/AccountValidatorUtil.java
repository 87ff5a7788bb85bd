package com.miravia.travel.utils;

import java.util.regex.Pattern;

/**
 * Format checks for account fields.
 */
public class AccountValidatorUtil {

    /**
     * 手机号: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String mobile) {
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 身份证号: 15 digits, or 17 digits followed by a digit or X. The check digit is not verified.
     */
    public static boolean isIDCard(String idCard) {
        return Pattern.matches("(^\\d{15}$)|(^\\d{17}[\\dXx]$)", idCard);
    }
}
