/*
 * Formats values for display: setCreated writes a short creation label into a TextView, and the
 * distance methods turn a meter value into text with a km or meter suffix, capped by a fixed
 * label.
 */
package com.sylarix.androidframe.common.text;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TextHandleCenter {

    public static void setCreated(String created, TextView tvCreated) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // Null or empty input leaves the TextView untouched; so does any parse or substring
        // failure, which is only printed.
        if (!StringUtils.isEmpty(created)) {
            try {
                Date d = sdf.parse(created);
                Date curr = new Date();
                // Year, month and day of the month are compared. A match shows HH:mm (chars 11-16);
                // otherwise MM-dd (chars 5-10).
                if (d.getYear() == curr.getYear() && d.getMonth() == curr.getMonth()
                        && d.getDate() == curr.getDate()) {
                    // Substrings come from the raw input, not the parsed Date, so the input must
                    // keep the 19-character pattern layout.
                    tvCreated.setText(created.substring(11, 16));
                } else {
                    tvCreated.setText(created.substring(5, 10));
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    public static String getDistanceText(double value) {
        if (StringUtils.isEmpty("" + value)) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        DecimalFormat format2 = new DecimalFormat("0");
        String distanceText = "";
        if (value > 50 * 1000) {
            distanceText = "超过50公里";
        } else if (value >= 1000 && value <= 50 * 1000) {
            // Two decimals with DecimalFormat's default half-even rounding; for example, 1234.5
            // gives 1.23 plus the km suffix.
            distanceText = format.format(value / 1000) + "公里";
        } else {
            // Below 1000, including negatives, the value is rounded to whole meters, so 999.6
            // prints as 1000 with the meter suffix.
            distanceText = format2.format(value) + "米";
        }
        return distanceText;
    }

    public static String getDistanceText20(double value) {
        if (StringUtils.isEmpty("" + value)) {
            return "";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        DecimalFormat format2 = new DecimalFormat("0");
        String distanceText = "";
        // Same steps as getDistanceText, but with a 20 km cap whose label is Latin text.
        if (value > 20 * 1000) {
            distanceText = ">20km";
        } else if (value >= 1000 && value <= 20 * 1000) {
            distanceText = format.format(value / 1000) + "公里";
        } else {
            distanceText = format2.format(value) + "米";
        }
        return distanceText;
    }
}
