/*
 * Removes emoji-related code points from text by walking it one code point at a time and copying
 * only those the range test rejects.
 */
package com.sylarix.androidframe.utils.text;

/**
 * 表情字符过滤
 */
public class EmojiUtils {

    private EmojiUtils() {
    }

    /**
     * 是否是表情字符（emoji 所在的代码区、变体选择符、零宽连接符等）
     */
    public static boolean isEmojiCodePoint(int codePoint) {
        // The surrogate range catches unpaired surrogates, which codePointAt returns on their own,
        // so broken halves are removed too.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0xE0000 && codePoint <= 0xE007F)
                || codePoint == 0x200D || codePoint == 0x20E3
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF);
    }

    /**
     * 去掉文字中的表情字符；null 返回 null
     */
    public static String filterEmoji(String source) {
        if (source == null || source.isEmpty()) {
            return source;
        }
        StringBuilder sb = new StringBuilder(source.length());
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (!isEmojiCodePoint(codePoint)) {
                sb.appendCodePoint(codePoint);
            }
            // Stepping by charCount moves past both chars of a supplementary code point, so a
            // two-char character is tested and dropped as one unit.
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }
}
