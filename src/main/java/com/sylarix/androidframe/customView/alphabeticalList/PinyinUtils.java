/*
 * Turns the first non-blank character of a string into an index letter using pinyin4j, with
 * lowercase output and no tone marks. A character that has a pinyin reading yields the first
 * letter of its first reading. Any other character is returned unchanged, keeping its case.
 */
package com.sylarix.androidframe.customView.alphabeticalList;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（交给 pinyin4j）。
 */
public class PinyinUtils {

    /**
     * Shared by every call; the static block sets it up once.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 取第一个字的首字母：汉字取拼音首字母（小写），其它字符原样返回；空字符串返回 ""。
     * 例如 "阿迪达斯" 返回 "a"，"Nike" 返回 "N"。
     */
    public static String getFirstCharacter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        char first = trimmed.charAt(0);
        try {
            // Only the first reading of a character with several readings is used. A null or empty
            // result falls through to return the character itself.
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first, FORMAT);
            if (pinyins != null && pinyins.length > 0 && !TextUtils.isEmpty(pinyins[0])) {
                return String.valueOf(pinyins[0].charAt(0));
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return String.valueOf(first);
    }
}
