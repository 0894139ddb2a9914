/*
 * Marks emoji runs in a Spannable with one fixed pixel size. isEmoji classifies a single code
 * point against fixed ranges. addEmojis first removes its own earlier EmojiSizeSpan marks, then
 * walks the text by code point. Each emoji is grouped with any following variation selectors,
 * joiners and emojis into one run, and the run is covered with a new EmojiSizeSpan.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

/**
 * 识别文字中的表情字符，并把它们设为指定大小显示。
 */
final class EmojiconHandler {

    private static final int ZERO_WIDTH_JOINER = 0x200D;
    private static final int VARIATION_SELECTOR = 0xFE0F;

    private EmojiconHandler() {
    }

    /**
     * 表情大小的标记，用来在重新处理时去掉旧的
     */
    static class EmojiSizeSpan extends AbsoluteSizeSpan {
        EmojiSizeSpan(int size) {
            super(size);
        }
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x00A9 || codePoint == 0x00AE
                || codePoint == 0x203C || codePoint == 0x2049 || codePoint == 0x2122;
    }

    /**
     * 把文字中每一段表情（包括连接符、变体选择符组成的组合表情）设为 emojiSize 像素大小。
     */
    static void addEmojis(Spannable text, int emojiSize) {
        // Removing the old marks first stops repeated calls on the same text from stacking spans,
        // for example when the size changes.
        for (EmojiSizeSpan old : text.getSpans(0, text.length(), EmojiSizeSpan.class)) {
            text.removeSpan(old);
        }
        int length = text.length();
        int i = 0;
        // Stepping by charCount keeps surrogate pairs whole: a code point such as 0x1F600 takes
        // two chars, so i advances by 2.
        while (i < length) {
            int codePoint = Character.codePointAt(text, i);
            if (!isEmoji(codePoint)) {
                i += Character.charCount(codePoint);
                continue;
            }
            int start = i;
            i += Character.charCount(codePoint);
            // 把紧跟的变体选择符、连接符及其后的表情并入同一段
            while (i < length) {
                int next = Character.codePointAt(text, i);
                // Example: 0x2764 followed by 0xFE0F forms one two-char run. Skin-tone modifiers
                // and regional indicators fall inside 0x1F000–0x1FAFF, so they join the run as
                // well. Separate emojis that sit next to each other also merge into one run, and
                // all of it gets the same size.
                if (next == VARIATION_SELECTOR || next == ZERO_WIDTH_JOINER || isEmoji(next)) {
                    i += Character.charCount(next);
                } else {
                    break;
                }
            }
            text.setSpan(new EmojiSizeSpan(emojiSize), start, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
