/*
 * Null-tolerant string helpers for views and display: emptiness checks, null replacement, price
 * and distance formatting, server time re-formatting, masking and joining. Prices go through
 * Double.toString into BigDecimal and round half-up. Server times are tried against a list of
 * layouts until one parses.
 */
package com.sylarix.androidframe.common.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylarix.androidframe.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具：判空、空值替换、价格与时间格式化、TextView 赋值
 */
public class StringUtils {

    /**
     * Date-time layouts the server sends, tried in this order when a time is reformatted.
     */
    private static final String[] SERVER_TIME_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd"};
    private static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private StringUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、长度为 0 或只含空白字符
     */
    public static boolean isBlank(CharSequence str) {
        // trim removes only characters up to U+0020, so a string made of full-width spaces is not
        // blank.
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 非空白：isBlank 的反面
     */
    public static boolean notBank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * null 安全的相等比较，两者都为 null 时相等
     */
    public static boolean isEquals(String actual, String expected) {
        return actual == null ? expected == null : actual.equals(expected);
    }

    /**
     * null 转为 ""，其它值取 toString
     */
    public static String nullOrStrToEmpty(Object str) {
        return str == null ? "" : (str instanceof String ? (String) str : str.toString());
    }

    /**
     * null 转为 ""
     */
    public static String nullStrToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * null 转为 ""（长度为 0 的字符串）
     */
    public static String null2Length0(String str) {
        return str == null ? "" : str;
    }

    /**
     * null 与字符串 "null" 都转为 ""
     */
    public static String filterNull(String str) {
        // Only the exact lowercase "null" is replaced; "NULL" is kept.
        return str == null || "null".equals(str) ? "" : str;
    }

    /**
     * 给 TextView 赋值，null 显示为空
     */
    public static void setText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }

    /**
     * 给 TextView 赋值为 second + first，如 ("积分", "100") 显示 "100积分"，
     * ("440...", "身份证号：") 显示 "身份证号：440..."；null 按空串处理
     */
    public static void setText(TextView textView, String first, String second) {
        setText(textView, first, second, true);
    }

    /**
     * 拼接两段文字后赋值
     *
     * @param secondInFront true 时为 second + first，false 时为 first + second
     */
    public static void setText(TextView textView, String first, String second, boolean secondInFront) {
        // Null parts count as empty, so (null, "x") shows "x".
        String a = nullStrToEmpty(first);
        String b = nullStrToEmpty(second);
        setText(textView, secondInFront ? b + a : a + b);
    }

    /**
     * 价格保留两位小数，如 "12.5" 变为 "12.50"；无法解析时为 "0.00"
     */
    public static String formatPrice(String price) {
        // Blank or unparsable text parses to 0, giving "0.00".
        return formatPrice(parseDouble(price));
    }

    public static String formatPrice(double price) {
        // Going through Double.toString keeps the short decimal form: 2.675 rounds half-up to
        // "2.68", while the double's exact binary value lies just below 2.675.
        return new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 价格最多两位小数并去掉末尾的 0，如 12.50 变为 "12.5"，12.00 变为 "12"
     */
    public static String formatPrice2(double price) {
        // stripTrailingZeros can give exponent form, e.g. 1200.00 becomes 1.2E+3, so toPlainString
        // below prints "1200".
        BigDecimal value = new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Anything that rounds to zero, such as 0.004, prints "0".
        if (value.signum() == 0) {
            return "0";
        }
        return value.toPlainString();
    }

    public static String formatPrice2(String price) {
        return formatPrice2(parseDouble(price));
    }

    /**
     * 服务器时间按默认格式 yyyy-MM-dd HH:mm 显示
     */
    public static String format(String time) {
        return format(time, DEFAULT_TIME_PATTERN);
    }

    /**
     * 服务器时间按给定格式显示；无法解析时原样返回，null 返回 ""
     */
    public static String format(String time, String pattern) {
        if (isBlank(time)) {
            return "";
        }
        // The text is trimmed for parsing, but unparsable input is returned untrimmed.
        Date date = parseServerTime(time.trim());
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 时间字符串从一种格式转换为另一种；无法解析时原样返回
     */
    public static String formatStrToStr(String time, String fromPattern, String toPattern) {
        if (isBlank(time)) {
            return "";
        }
        try {
            // This parser is lenient and reads only as far as the pattern needs, so out-of-range
            // fields roll over and trailing text is ignored.
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time.trim());
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 11 位手机号隐藏中间四位，如 13812345678 变为 138****5678；其它文字原样返回
     */
    public static String mobileEncrypt(String mobile) {
        if (isEmpty(mobile)) {
            return "";
        }
        // Only exactly eleven ASCII digits match, so "+8613812345678" or a number with spaces
        // comes back unchanged.
        if (mobile.matches("\\d{11}")) {
            // Keeps the first three digits and, from index 7, the last four.
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile;
    }

    /**
     * 用分隔符连接列表元素，null 元素跳过
     */
    public static String listToStringWithSplit(Collection<?> list, String split) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (item == null) {
                continue;
            }
            // The separator goes only between written items, so [a, null, b] with "," gives "a,b",
            // and an all-null list gives "".
            if (sb.length() > 0) {
                sb.append(split);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 左侧补字符到指定长度，如 leftPad("f", 2, '0') 为 "0f"
     */
    public static String leftPad(String str, int size, char padChar) {
        String value = str == null ? "" : str;
        StringBuilder sb = new StringBuilder();
        // A string already at or beyond size is returned unchanged and is never cut.
        for (int i = value.length(); i < size; i++) {
            sb.append(padChar);
        }
        return sb.append(value).toString();
    }

    /**
     * 距离（米）转为文字：不足 1000 米显示 "xxxm"，否则显示一位小数的 "x.xkm"
     *
     * @param prefix   前缀
     * @param distance 距离，单位米
     */
    public static String getDistanceText(String prefix, double distance) {
        String head = prefix == null ? "" : prefix;
        if (distance < 1000) {
            // Rounded to whole meters with a floor of 0, so 12.6 gives "13m" and a negative
            // distance gives "0m".
            return head + (int) Math.max(0, Math.round(distance)) + "m";
        }
        // DecimalFormat rounds half-even, so 1250 m gives "1.2km" and 1260 m gives "1.3km".
        return head + new DecimalFormat("0.0").format(distance / 1000) + "km";
    }

    /**
     * 截取 start 之后、end 之前的内容；没有 end 时截到末尾，没有 start 时返回 ""
     */
    public static String getContent(String src, String start, String end) {
        if (isEmpty(src) || isEmpty(start)) {
            return "";
        }
        int begin = src.indexOf(start);
        if (begin < 0) {
            return "";
        }
        begin += start.length();
        // The end marker is searched only after the start marker. For "a=1&b=2" with "a=" and "&",
        // the result is "1"; with end "#", the result is "1&b=2".
        int stop = isEmpty(end) ? -1 : src.indexOf(end, begin);
        return stop < 0 ? src.substring(begin) : src.substring(begin, stop);
    }

    /**
     * 显示 text 后接主题色的 coloredText
     */
    public static void setColoredText(Context context, TextView textView, String text, String coloredText) {
        if (textView == null) {
            return;
        }
        String head = nullStrToEmpty(text);
        String tail = nullStrToEmpty(coloredText);
        SpannableStringBuilder builder = new SpannableStringBuilder(head + tail);
        // The span covers only the tail, from the head's length to the total length; without a
        // context or a tail, the text stays plain.
        if (context != null && tail.length() > 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)),
                    head.length(), head.length() + tail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * 单行跑马灯显示
     */
    public static void enableTextMarquee(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever; the marquee scrolls only while the view is selected or
        // focused, hence setSelected(true).
        textView.setMarqueeRepeatLimit(-1);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setSelected(true);
    }

    private static double parseDouble(String value) {
        if (isBlank(value)) {
            // Blank input and NumberFormatException both become 0.
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Date parseServerTime(String time) {
        // Order matters because parse accepts a prefix of the text: "yyyy-MM-dd" would match a
        // full date-time and drop its time. Layouts with seconds therefore come before those
        // without.
        for (String pattern : SERVER_TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict parsing rejects out-of-range fields such as month 13, so the next layout is
            // tried.
            format.setLenient(false);
            try {
                return format.parse(time);
            } catch (ParseException ignored) {
                // try the next layout
            }
        }
        return null;
    }
}
