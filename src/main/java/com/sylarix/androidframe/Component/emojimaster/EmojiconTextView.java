/*
 * TextView that enlarges emoji to 1.2 times its text size. setText stores the raw text and type.
 * Unless useSystemDefault is set, it copies the text into a SpannableStringBuilder, lets
 * EmojiconHandler size the emoji, and then passes the copy on. setUseSystemDefault replays the
 * stored raw text through setText, so the switch takes effect at once.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可显示表情的 TextView。默认把表情放大到文字大小的 1.2 倍，使表情和汉字搭配更清楚；
 * setUseSystemDefault(true) 时表情按系统字体原样显示。
 */
public class EmojiconTextView extends AppCompatTextView {

    private static final float EMOJI_SCALE = 1.2f;

    private boolean useSystemDefault;
    /** 未经处理的原文字，切换显示方式时用它重新处理 */
    private CharSequence rawText;
    private BufferType rawType = BufferType.NORMAL;

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The raw input is stored, not the spanned copy, so switching to system display drops the
        // size spans entirely.
        rawText = text;
        rawType = type;
        if (text != null && text.length() > 0 && !useSystemDefault) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The size is read from getTextSize() at this moment: 40 px text gives (int) (40 *
            // 1.2f) = 48 px.
            EmojiconHandler.addEmojis(builder, (int) (getTextSize() * EMOJI_SCALE));
            text = builder;
        }
        super.setText(text, type);
    }

    /**
     * 是否按系统默认方式显示表情；改变后重新处理当前文字
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        // Returning on an unchanged value avoids re-spanning the same text.
        if (this.useSystemDefault == useSystemDefault) {
            return;
        }
        this.useSystemDefault = useSystemDefault;
        setText(rawText, rawType);
    }
}
