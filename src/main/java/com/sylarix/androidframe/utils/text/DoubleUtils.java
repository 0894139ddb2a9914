/*
 * Formats a double as text with exactly two decimals.
 */
package com.sylarix.androidframe.utils.text;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 小数格式化
 */
public class DoubleUtils {

    private DoubleUtils() {
    }

    /**
     * 保留两位小数（四舍五入），如 3.456 为 "3.46"，0 为 "0.00"
     */
    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        // Going through Double.toString rounds the shortest decimal form, so 2.675 gives "2.68".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
