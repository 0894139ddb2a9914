package com.sylarix.androidframe.common.text;

import android.text.InputFilter;
import android.text.Spanned;

import com.sylarix.androidframe.utils.text.EmojiUtils;

/**
 * Input filter that drops emoji characters from what is typed or pasted.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String filtered = EmojiUtils.filterEmoji(typed);
        if (filtered.equals(typed)) {
            // keep the input (and its spans) unchanged
            return null;
        }
        return filtered;
    }
}
