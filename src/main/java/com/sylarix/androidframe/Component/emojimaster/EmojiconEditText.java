/*
 * An AppCompatEditText that, after every edit, passes the whole Editable to
 * EmojiconHandler.addEmojis. It sizes emoji at 1.2 times the current text size, the same factor
 * EmojiconTextView uses. The work repeats on every keystroke or paste.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可输入表情的 EditText，输入的表情放大到文字大小的 1.2 倍显示（与 {@link EmojiconTextView} 一致）。
 */
public class EmojiconEditText extends AppCompatEditText {

    /**
     * Example: a 40 px text size gives 48 px emoji. The int cast truncates, so 41 px gives 49.
     */
    private static final float EMOJI_SCALE = 1.2f;

    public EmojiconEditText(Context context) {
        super(context);
        init();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the watcher is attached however the view is created.
     */
    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getTextSize() is in pixels and read on each edit, so a later setTextSize affects
                // emoji processed from then on.
                EmojiconHandler.addEmojis(s, (int) (getTextSize() * EMOJI_SCALE));
            }
        });
    }
}
