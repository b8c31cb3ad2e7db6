/*
 * Checks text input: it strips and validates user names, and validates ID numbers by their form
 * and check character.
 */
package com.lanmenex.app.utils;

public class Validator {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * Keeps only Chinese characters, letters and digits.
     */
    public static String stringFilter(String str) {
        // Everything else is removed, including spaces and punctuation. A null str throws.
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    /**
     * 2-15 characters, each a Chinese character, a letter or a digit.
     */
    public static boolean isUserName(String username) {
        return username != null && username.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]{2,15}");
    }

    /**
     * Mainland ID number: 15 digits, or 17 digits plus the ISO 7064 MOD 11-2 check character.
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // A 15-digit number is accepted on its form alone, with no further check.
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The weighted digit sum's remainder mod 11 indexes ID_CHECK_CODES. For example, a
            // remainder of 2 requires X as the last character, and a lowercase x counts as X.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
