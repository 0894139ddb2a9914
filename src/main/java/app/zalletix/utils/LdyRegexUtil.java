/*
 * Checks text against the LdyRegexConstants patterns; each public check hands off to one private
 * matcher, which rejects null or empty input before running the regex.
 */
package app.zalletix.utils;

import java.util.regex.Pattern;

/**
 * Description: 正则常用工具类<br>
 */
public final class LdyRegexUtil {

    private LdyRegexUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Pattern.matches needs the whole input to match. So REGEX_PHONE_INPUT accepts 1 to 20 digits
     * only ("138" true, "13a" false), and "[A-Z]" accepts exactly one uppercase character ("A"
     * true, "AB" false).
     */
    private static boolean isMatch(final String regex, final CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * 手机号输入验证
     */
    public static boolean isPhoneInputValid(final CharSequence phone) {
        return isMatch(LdyRegexConstants.REGEX_PHONE_INPUT, phone);
    }

    /**
     * 是否仅包含字母和中文
     */
    public static boolean isOnlyLetterAndChinese(CharSequence input) {
        return isMatch(LdyRegexConstants.REGEX_ONLY_LETTER_CHINESE, input);
    }

    public static boolean isOnlyLetterAndNumberAndChinese(CharSequence input) {
        return isMatch(LdyRegexConstants.REGEX_ONLY_LETTER_NUMBER_CHINESE, input);
    }

    /**
     * 大写字母
     */
    public static boolean isUpperLetter(CharSequence input) {
        return isMatch(LdyRegexConstants.REGEX_ONLY_UPPER_LETTER, input);
    }

}
