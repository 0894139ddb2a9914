/*
 * Turns a price string, or a range written as two prices joined by "~", into spanned "¥" text with
 * two decimals, where the integer part uses a larger font size. The public calls return early on
 * empty input, then handlePrice picks the range path or the single-price path. Both paths format
 * through the shared two-decimal DecimalFormat before splitting on the dot.
 */
package app.zalletix.utils;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 描述：数值格式化工具类
 *
 */
public final class NumberFormatUtil {

    private NumberFormatUtil() {
    }

    /**
     * US symbols force '.' as the decimal separator whatever the device locale, and the later
     * splits on "\\." depend on that; "0.00" always gives two fraction digits, so 3 becomes
     * "3.00".
     */
    private static final DecimalFormat FORMAT_WITH_2_DECIMAL = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * These sizes go to SpanUtils.setFontSize with the dp flag set, so they are in dp.
     */
    private static final int DEFAULT_SMALL_TEXT_SIZE = 12;
    private static final int DEFAULT_BIG_TEXT_SIZE = 17;
    private static final String DEFAULT_SPLIT_CHAR = "~";

    /**
     * 小数点前后的数字
     */
    public static CharSequence formatPriceWith2Decimal(String price) {
        return formatPriceWith2Decimal(price, DEFAULT_SMALL_TEXT_SIZE, DEFAULT_BIG_TEXT_SIZE);
    }

    public static CharSequence formatPriceWith2Decimal(String price, int smallSize, int bigSize) {
        // Empty input returns "" instead of a formatted ¥ text.
        if (StringUtils.isEmpty(price)) {
            return "";
        }

        return handlePrice(price, smallSize, bigSize);
    }

    private static CharSequence handlePrice(String price, int smallSize, int bigSize) {
        if (price.contains(DEFAULT_SPLIT_CHAR)) {
            return formatPriceRange(price, smallSize, bigSize);
        } else {
            return formatPrice(price, smallSize, bigSize);
        }
    }

    private static CharSequence formatPriceRange(String price, int smallSize, int bigSize) {
        // Example: "9.9~19" splits into "9.9" and "19", which gives "¥9.90~¥19.00" with 9 and 19
        // at bigSize. String.split drops trailing empty parts, so "9.9~" yields one part and falls
        // back to a single price.
        String[] priceArr = price.split(DEFAULT_SPLIT_CHAR);
        final String formatPrice1 = FORMAT_WITH_2_DECIMAL.format(BaseParser.parseDouble(priceArr[0]));
        if (priceArr.length >= 2) {
            final String formatPrice2 = FORMAT_WITH_2_DECIMAL.format(BaseParser.parseDouble(priceArr[1]));
            String[] roundPrice1 = formatPrice1.split("\\.");
            String[] roundPrice2 = formatPrice2.split("\\.");
            return new SpanUtils()
                    .append("¥").setFontSize(smallSize, true)
                    .append(roundPrice1[0]).setFontSize(bigSize, true).append(".").append(roundPrice1[1]).setFontSize(smallSize, true)
                    .append("~")
                    .append("¥").setFontSize(smallSize, true)
                    .append(roundPrice2[0]).setFontSize(bigSize, true).append(".").append(roundPrice2[1]).setFontSize(smallSize, true)
                    .create();
        } else {
            return formatPrice(formatPrice1, smallSize, bigSize);
        }
    }

    private static CharSequence formatPrice(String price, int smallSize, int bigSize) {
        final String formatPrice = FORMAT_WITH_2_DECIMAL.format(BaseParser.parseDouble(price));
        // The format always uses '.' as the decimal separator. "12.50" splits into
        // "12", drawn at bigSize, and "50", drawn at smallSize along with the ¥ and the dot.
        String[] roundPrice = formatPrice.split("\\.");
        return new SpanUtils()
                .append("¥").setFontSize(smallSize, true)
                .append(roundPrice[0]).setFontSize(bigSize, true).append(".").append(roundPrice[1]).setFontSize(smallSize, true)
                .create();
    }
}
