/*
 * Value object holding one emoji as a string built from a single code point. Equality and hashing
 * depend only on that string, so two instances for the same code point are interchangeable as map
 * keys.
 */
package com.sylarix.androidframe.Component.emojimaster.emoji;

import java.io.Serializable;

/**
 * 一个表情（一个 Unicode 表情字符）
 */
public class Emojicon implements Serializable {

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        // Character.toChars gives two chars for code points above 0xFFFF, so the string may have
        // length 2.
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    /**
     * 表情的文字
     */
    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
