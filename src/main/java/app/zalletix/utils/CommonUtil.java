/*
 * Trims a discount string that has a one-digit integer part, dropping decimals that are only zeros
 * or end in zero.
 */
package app.zalletix.utils;

import com.sylarix.androidframe.common.text.StringUtils;

public class CommonUtil {

    /**
     * Traces: "8" gives "8"; "8.0" and "8.00" give "8"; "8.50" gives "8.5"; "8.05" and "8.125"
     * pass unchanged; "12.3" gives "". Null or empty input gives "".
     */
    public static String formatDiscount(String avgDiscount) {
        if (StringUtils.isEmpty(avgDiscount)) {
            return "";
        }


        String[] split = avgDiscount.split("\\.");
        String zhengshu = split[0];
        String xiaoshu = null;
        // With more than one dot, as in "8.5.3", the decimal part stays null and only "8" is
        // returned.
        if (split.length == 2) {
            xiaoshu = split[1];
        }
        if (zhengshu.length() > 1) {
            //不可能出现两位数的折扣
            return "";
        } else {
            if (zhengshu.length() == 1) {
                if (xiaoshu == null) {
                    return zhengshu;
                } else {
                    if (xiaoshu.length() == 1 && !xiaoshu.endsWith("0")) {
                        return zhengshu + "." + xiaoshu;
                    }

                    if (xiaoshu.length() == 1 && xiaoshu.endsWith("0")) {
                        return zhengshu;
                    }
                    
                    if (xiaoshu.length() == 2 && xiaoshu.startsWith("0") && xiaoshu.endsWith("0")) {
                        return zhengshu;
                    }

                    if (xiaoshu.length() == 2 && !xiaoshu.startsWith("0") && xiaoshu.endsWith("0")) {
                        return zhengshu + "." + xiaoshu.toCharArray()[0];
                    }

                    return zhengshu + "." + xiaoshu;
                }
            } else {
                // Reached when the integer part is empty, as in ".5", which returns null rather
                // than "".
                return null;
            }
        }
    }
}
