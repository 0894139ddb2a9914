/*
 * Turns "/name" tokens in text into inline emoji images and supplies the names and drawables for
 * EmojiBoard. A static insertion-ordered map links each name to an emoji character and sets the
 * panel order. parse scans for '/' and tries the longest possible name first. Matches become
 * ImageSpans over the original characters, so the text keeps its length. Each image is an
 * EmojiDrawable that draws its character as text, scaled to its bounds. dp2px uses the given
 * context, or the one saved by init, or density 1 when neither is available.
 */
package com.sylarix.rongcloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情管理：表情在文字中以 "/名称" 的形式出现（如 "/微笑"），显示时换成表情图片。
 * <p>
 * 每个表情画的是对应的系统 emoji 字符。parse 只在原文字上加 ImageSpan，不改变文字长度，
 * 所以输入框里解析前后的光标位置仍然有效。
 */
public final class EmojiManager {

    /**
     * 表情面板上的删除键
     */
    public static final String DELETE = "/DEL";

    /**
     * Insertion order is kept, so getEmojiNames and the panel follow the order of the put calls
     * below.
     */
    private static final Map<String, String> EMOJI_MAP = new LinkedHashMap<>();
    /**
     * Length in chars of the longest name; parse never tests a candidate longer than this.
     */
    private static int sMaxNameLength;
    /**
     * Read only by dp2px, as a fallback when it gets a null context.
     */
    private static Context sContext;

    static {
        // Every name is a slash plus one or two characters, so sMaxNameLength ends up 3; some
        // names map to the same character.
        put("/微笑", "\uD83D\uDE0A");
        put("/大笑", "\uD83D\uDE04");
        put("/呲牙", "\uD83D\uDE01");
        put("/偷笑", "\uD83E\uDD2D");
        put("/可爱", "\uD83E\uDD70");
        put("/色", "\uD83D\uDE0D");
        put("/亲亲", "\uD83D\uDE18");
        put("/调皮", "\uD83D\uDE1C");
        put("/得意", "\uD83D\uDE0E");
        put("/害羞", "\u263A\uFE0F");
        put("/疑问", "\uD83E\uDD14");
        put("/惊讶", "\uD83D\uDE32");
        put("/流汗", "\uD83D\uDE05");
        put("/尴尬", "\uD83D\uDE05");
        put("/发呆", "\uD83D\uDE10");
        put("/困", "\uD83D\uDE2A");
        put("/睡", "\uD83D\uDE34");
        put("/难过", "\uD83D\uDE1E");
        put("/流泪", "\uD83D\uDE22");
        put("/大哭", "\uD83D\uDE2D");
        put("/发怒", "\uD83D\uDE21");
        put("/抓狂", "\uD83D\uDE2B");
        put("/晕", "\uD83D\uDE35");
        put("/再见", "\uD83D\uDC4B");
        put("/强", "\uD83D\uDC4D");
        put("/弱", "\uD83D\uDC4E");
        put("/握手", "\uD83E\uDD1D");
        put("/胜利", "\u270C\uFE0F");
        put("/OK", "\uD83D\uDC4C");
        put("/鼓掌", "\uD83D\uDC4F");
        put("/抱拳", "\uD83D\uDE4F");
        put("/爱心", "\u2764\uFE0F");
        put("/心碎", "\uD83D\uDC94");
        put("/玫瑰", "\uD83C\uDF39");
        put("/礼物", "\uD83C\uDF81");
        put("/蛋糕", "\uD83C\uDF82");
        put("/咖啡", "\u2615");
        put("/啤酒", "\uD83C\uDF7A");
        put("/太阳", "\u2600\uFE0F");
        put("/月亮", "\uD83C\uDF19");
        put("/炸弹", "\uD83D\uDCA3");
        put("/庆祝", "\uD83C\uDF89");
    }

    private EmojiManager() {
    }

    private static void put(String name, String emoji) {
        EMOJI_MAP.put(name, emoji);
        // Counts UTF-16 chars, the same unit parse uses for substring. For example, "/微笑" has
        // length 3.
        sMaxNameLength = Math.max(sMaxNameLength, name.length());
    }

    /**
     * 保存应用上下文，用于按屏幕密度计算表情大小
     */
    public static void init(Context context) {
        // Stores the application context, never an activity, so later dp2px calls do not depend on
        // any one screen.
        sContext = context.getApplicationContext();
    }

    /**
     * 全部表情名，按面板上的顺序
     */
    public static List<String> getEmojiNames() {
        // Returns a copy, so callers may change it; EmojiBoard appends to it.
        return new ArrayList<>(EMOJI_MAP.keySet());
    }

    /**
     * 表情图片，宽高为 size 像素；不认识的名称返回 null
     */
    public static Drawable getDrawable(String name, int size) {
        String emoji = EMOJI_MAP.get(name);
        if (emoji == null) {
            return null;
        }
        // Each call makes a new drawable, so bounds set for one caller never change another's.
        EmojiDrawable drawable = new EmojiDrawable(emoji);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * 把文字中的表情名换成表情图片，图片与文字同高。同一位置能匹配多个名称时取最长的。
     *
     * @param text     可为 null，返回空串
     * @param textSize 文字大小（像素）
     */
    public static CharSequence parse(String text, float textSize) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        // Makes the image 1.2 times the text size, at least 1 px; for example, 30 px text gives 36
        // × 36 images.
        int size = Math.max(1, Math.round(textSize * 1.2f));
        int i = 0;
        while (i < text.length()) {
            String matched = null;
            // Only a '/' can start a name, so other characters are skipped after one comparison.
            if (text.charAt(i) == '/') {
                int maxEnd = Math.min(text.length(), i + sMaxNameLength);
                // Tries the longest candidate first, and stops above i + 1 so a lone "/" is never
                // tested. For "/睡觉", "/睡觉" misses and then "/睡" matches.
                for (int end = maxEnd; end > i + 1; end--) {
                    String candidate = text.substring(i, end);
                    if (EMOJI_MAP.containsKey(candidate)) {
                        matched = candidate;
                        break;
                    }
                }
            }
            if (matched != null) {
                // ALIGN_BOTTOM sets the image on the line's bottom. The exclusive span does not
                // grow to take in text typed at its edges.
                spannable.setSpan(new ImageSpan(getDrawable(matched, size), ImageSpan.ALIGN_BOTTOM),
                        i, i + matched.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Jumps past the match, so a '/' inside it is not treated as the start of another
                // name.
                i += matched.length();
            } else {
                i++;
            }
        }
        return spannable;
    }

    static int dp2px(Context context, float dp) {
        Context c = context != null ? context : sContext;
        // With no context at all, density 1 is used, so sizes equal the dp values; for example, 28
        // dp gives 28 px.
        float density = c != null ? c.getResources().getDisplayMetrics().density : 1f;
        return Math.round(dp * density);
    }

    /**
     * 画一个 emoji 字符，居中填满边界
     */
    private static final class EmojiDrawable extends Drawable {

        private final String emoji;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String emoji) {
            this.emoji = emoji;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Text size is 85% of the bounds height, which leaves a margin for glyphs that are
            // wider than tall. For example, 36 px bounds give 30.6 px text.
            paint.setTextSize(bounds.height() * 0.85f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean places the
            // glyph's vertical middle on the centre of the bounds.
            float baseline = bounds.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(emoji, bounds.centerX(), baseline, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the glyph's pixels are painted and the rest is left clear, so the drawable
            // reports itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
