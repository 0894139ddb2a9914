// Stand-in for TinyPinyin's Pinyin: upper-case toneless pinyin of Chinese text ("北京" -> "BEIJING"
// with separator ""). Single characters are read by pinyin4j (first reading, "ü" as "V"); words of
// the dictionaries given to init, matched longest first, use the dictionary's reading. Other
// characters pass through unchanged.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * toPinyin walks the string from left to right. At each index it takes the longest dictionary word
 * that starts there and has a reading; on equal length, the first one found wins. Otherwise it
 * converts the single character. A separator goes before each part except the first.
 */
public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile List<PinyinDict> sDicts = new ArrayList<>();

    private Pinyin() {
    }

    /** Replaces the dictionaries in use with those of config (none for null). */
    public static void init(Config config) {
        sDicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    public static Config newConfig() {
        return new Config();
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        List<PinyinDict> dicts = sDicts;
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] wordPinyin = null;
            int wordLength = 0;
            for (PinyinDict dict : dicts) {
                for (String word : dict.words()) {
                    if (word.length() > wordLength && str.startsWith(word, i)) {
                        String[] pinyin = dict.toPinyin(word);
                        if (pinyin != null) {
                            wordPinyin = pinyin;
                            wordLength = word.length();
                        }
                    }
                }
            }
            if (wordPinyin != null) {
                for (String syllable : wordPinyin) {
                    append(result, syllable, separator);
                }
                i += wordLength;
            } else {
                append(result, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return result.toString();
    }

    private static void append(StringBuilder result, String part, String separator) {
        if (result.length() > 0 && separator != null) {
            result.append(separator);
        }
        result.append(part);
    }

    /**
     * Private here, whereas TinyPinyin makes toPinyin(char) public. The readings come from
     * pinyin4j rather than TinyPinyin's own table, so a character with several readings may come
     * out differently.
     */
    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // the format above is a valid combination
        }
        return String.valueOf(c);
    }

    /** Dictionaries for init. */
    public static final class Config {

        private final List<PinyinDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
