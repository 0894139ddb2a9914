/*
 * Static checks of ID card numbers; the private constructor keeps the class from being
 * instantiated.
 */
package com.sylarix.androidframe.common.verify;

/**
 * 身份信息校验
 */
public class VerifyUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private VerifyUtil() {
    }

    /**
     * 是否是有效的身份证号：15 位数字，或 18 位（前 17 位数字，末位校验码正确，可为 X）
     */
    public static boolean isIdCardNum(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing let surrounding spaces and a lower-case x pass.
        String id = idCard.trim().toUpperCase();
        // 15-digit numbers are accepted on format alone; no check character is tested for them.
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        // Weighted sum of the first 17 digits; its remainder mod 11 picks the expected last
        // character, e.g. remainder 2 expects 'X'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
