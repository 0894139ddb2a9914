/*
 * Turns strings into numbers, returning a default instead of throwing. An empty string, as judged
 * by StringUtils.isEmpty, or an unparseable string yields defValue, and the one-argument overloads
 * use 0. For example, parseInt(5, "12a") prints a stack trace and returns 5.
 */
package com.sylarix.androidframe.common.baseData;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.text.DoubleUtils;

public class BaseParser {
	public static int parseInt(String result) {
		return parseInt(0, result);
	}

	public static int parseInt(int defValue, String result) {
		int returnValue = defValue;
		if (!StringUtils.isEmpty(result)) {
			try {
				// The catch takes any Exception here and in parseFloat, while parseDouble and
				// parseLong catch only NumberFormatException.
				returnValue = Integer.parseInt(result);
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}
		return returnValue;
	}

	public static float parseFloat(String result) {
		if (!StringUtils.isEmpty(result)) {
			try {
				return Float.parseFloat(result);
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}
		return 0;
	}

	public static double parseDouble(String result) {
		return parseDouble(0, result);
	}

	public static String parseDoubleDecimal(String result) {
		// Unparseable input is formatted as 0 by DoubleUtils.format, never as an error.
		return DoubleUtils.format(parseDouble(0, result));
	}

	public static double parseDouble(double defValue, String result) {
		double returnValue = defValue;
		if (!StringUtils.isEmpty(result)) {
			try {
				returnValue = Double.parseDouble(result);
			} catch (NumberFormatException e) {
			    e.printStackTrace();
			}
		}
		return returnValue;
	}

	public static long parseLong(long defValue, String result) {
		long returnValue = defValue;
		if (!StringUtils.isEmpty(result)) {
			try {
				returnValue = Long.parseLong(result);
			} catch (NumberFormatException e) {
                e.printStackTrace();
			}
		}
		return returnValue;
	}

	public static long parseLong(String result) {
		return parseLong(0, result);
	}
}
