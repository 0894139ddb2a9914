// Stand-in for TinyPinyin's PinyinDict: words whose reading the dictionary fixes (for characters
// with several readings), and each word's syllables.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {

    Set<String> words();

    /** Upper-case syllables of word, one per character; null when the word is not in the dict. */
    String[] toPinyin(String word);
}
