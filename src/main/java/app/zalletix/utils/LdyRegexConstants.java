/*
 * Holds the regex strings for phone-digit input, letters plus Chinese, letters plus digits plus
 * Chinese, and an uppercase letter; the private constructor throws, so the class is never
 * instantiated.
 */
package app.zalletix.utils;

/**
 * Description: 正则常量类<br>
 */
public final class LdyRegexConstants {

    private LdyRegexConstants() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static final String REGEX_PHONE_INPUT = "\\d{1,20}$";

    public static final String REGEX_ONLY_LETTER_CHINESE = "^[A-Za-z\u4E00-\u9FA5]+$";

    public static final String REGEX_ONLY_LETTER_NUMBER_CHINESE = "^[A-Za-z0-9\u4E00-\u9FA5]+$";

    /**
     * 大写字母
     */
    public static final String REGEX_ONLY_UPPER_LETTER = "[A-Z]";

}
