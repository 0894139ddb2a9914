/*
 * Static helpers that attach one span (foreground color, bold style, absolute size or click
 * handler) to a range of text and return the result. Overloads taking a String build a new
 * SpannableStringBuilder. Those taking a SpannableStringBuilder mutate and return the same
 * instance, so calls on one builder can be chained. Color strings go through Color.parseColor,
 * which throws IllegalArgumentException for unrecognized values.
 */
package com.sylarix.androidframe.common.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 该类的方法将被废弃
 */
@Deprecated
public class SpannableStringUtil {

	/**
	 * start and end are character offsets with end exclusive; offsets outside the text make
	 * setSpan throw.
	 */
	public static SpannableStringBuilder getColoredText(String text, String color, int start, int end) {
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	public static SpannableStringBuilder getColoredText(String text, int color, int start, int end) {
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	/**
	 * Colors from start to the builder's current end; text appended later falls outside the span
	 * because of the exclusive flags.
	 */
	public static SpannableStringBuilder getColoredText(SpannableStringBuilder text, int color, int start) {
		text.setSpan(new ForegroundColorSpan(color), start, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	public static SpannableStringBuilder getColoredText(SpannableStringBuilder text, String color, int start) {
		text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}
	
	/**
	 * For example, "Total: 42" with start 7 colors only "42".
	 */
	public static SpannableStringBuilder getColoredText(String text, int color, int start) {
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	public static SpannableStringBuilder getColoredText(String text, String color, int start) {
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}
	
	public static SpannableStringBuilder getColoredText(SpannableStringBuilder text, int color, int start, int end) {
		text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	public static SpannableStringBuilder getColoredText(SpannableStringBuilder text, String color, int start, int end) {
		text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * Uses a StyleSpan with Typeface.BOLD, which combines with any color span already on the same
	 * range.
	 */
	public static SpannableStringBuilder getBoldText(SpannableStringBuilder text, int start, int end) {
		text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * size is in pixels, the unit of the single-argument AbsoluteSizeSpan constructor.
	 */
	public static SpannableStringBuilder getDifferentSizeText(SpannableStringBuilder text, int size, int start, int end) {
		text.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	public static SpannableString getColorText(String text, String color, int start, int end) {
		// Unlike the other helpers, this returns a SpannableString rather than a builder and uses
		// inclusive span flags.
		SpannableString spanStr = new SpannableString(text);
		spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spanStr;
	}
	
	/**
	 * 字符串中部分内容可点击
	 */
	public static SpannableStringBuilder getClickableText(SpannableStringBuilder text, ClickableSpan span, int start, int end) {
		// The span's onClick only fires when the TextView showing the text has a
		// LinkMovementMethod set.
		text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}
}
