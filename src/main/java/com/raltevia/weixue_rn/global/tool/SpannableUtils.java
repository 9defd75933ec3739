/*
 * Builds colored text for TextViews: each getX method joins two or three strings and gives each
 * segment its own ForegroundColorSpan from Pub's color constants, with the span bounds derived
 * from the segment lengths. setSpecifiedText instead recolors every case-insensitive occurrence of
 * a word inside a TextView's current text. All methods are static and share no state.
 */
package com.raltevia.weixue_rn.global.tool;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.raltevia.common.base.Pub;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtils {

	/**
	 * Returns an empty string when Pub.isStringEmpty reports str1 empty; otherwise str0 and str2
	 * must be non-null, because their lengths set the span bounds. For example, "Score ", "90", "
	 * pts" give black [0,6), yellow [6,8) and black [8,12).
	 */
	public static SpannableString getB1_Y_B1(String str0, String str1, String str2) {
		if (Pub.isStringEmpty(str1)) {
			return new SpannableString("");
		}
		SpannableString s = new SpannableString(String.format("%s%s%s", str0, str1, str2));
		ForegroundColorSpan span0 = new ForegroundColorSpan(Pub.FONT_COLOR_BLACK);

		ForegroundColorSpan span1 = new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW);
		ForegroundColorSpan span2 = new ForegroundColorSpan(Pub.FONT_COLOR_BLACK);

		// EXCLUSIVE_INCLUSIVE lets text inserted at a span's end join that span; this text is
		// never edited, so only the ranges matter.
		s.setSpan(span0, 0, str0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span1, str0.length(), str0.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span2, str0.length() + str1.length(), str0.length() + str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return s;
	}
	public static void setSpecifiedText(TextView tv, String text, int color) {
		// The array has a single element, so the loop below runs once.
		String[] words = {text};
		// Copying through toString drops any spans the TextView already had, so earlier coloring
		// is lost when the builder is set back.
		SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
		for (int i = 0; i < words.length; i++) {

			// 按字面文本匹配，忽略大小写
			Pattern p = Pattern.compile("(?i)" + Pattern.quote(words[i]));

			// Matches against the same plain string the builder copied, so match offsets map
			// directly onto builder positions; for example, "ab" in "Ab cab" colors [0,2) and
			// [4,6). Without UNICODE_CASE, (?i) folds only ASCII letters.
			Matcher m = p.matcher(tv.getText().toString());
			while (m.find()) {

				builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			}

		}
		tv.setText(builder);
	}

	public static SpannableString getG1_G_G1(String str0, String str1, String str2) {
		// Uses the same empty-str1 rule and offset arithmetic as getB1_Y_B1, with gray segments
		// around a middle segment in the main color.
		if (Pub.isStringEmpty(str1)) {
			return new SpannableString("");
		}
		SpannableString s = new SpannableString(String.format("%s%s%s", str0, str1, str2));
		ForegroundColorSpan span0 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		ForegroundColorSpan span1 = new ForegroundColorSpan(Pub.FONT_COLOR_MAIN);
		ForegroundColorSpan span2 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		s.setSpan(span0, 0, str0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span1, str0.length(), str0.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span2, str0.length() + str1.length(), str0.length() + str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return s;
	}

	public static SpannableString getG1_G(String str0, String str1) {
		// There is no empty check here: an empty str1 simply gives a zero-length second span.
		SpannableString s = new SpannableString(String.format("%s%s", str0, str1));
		ForegroundColorSpan span0 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		ForegroundColorSpan span1 = new ForegroundColorSpan(Pub.FONT_COLOR_MAIN);
		s.setSpan(span0, 0, str0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span1, str0.length(), str0.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return s;
	}

	/**
	 * Like getG1_G, except that the first segment is black instead of gray.
	 */
	public static SpannableString getG1_Gnew(String str0, String str1) {
		SpannableString s = new SpannableString(String.format("%s%s", str0, str1));
		ForegroundColorSpan span0 = new ForegroundColorSpan(Pub.FONT_COLOR_BLACK);
		ForegroundColorSpan span1 = new ForegroundColorSpan(Pub.FONT_COLOR_MAIN);
		s.setSpan(span0, 0, str0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span1, str0.length(), str0.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return s;
	}
	public static SpannableString getG1_Y2_G1(String str0, String str1, String str2) {
		// Unlike getG1_G_G1, there is no empty check, so an empty str1 yields a zero-length
		// YELLOW2 span between the gray segments.
		SpannableString s = new SpannableString(String.format("%s%s%s", str0, str1, str2));
		ForegroundColorSpan span0 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		ForegroundColorSpan span1 = new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW2);
		ForegroundColorSpan span2 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		s.setSpan(span0, 0, str0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span1, str0.length(), str0.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span2, str0.length() + str1.length(), str0.length() + str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return s;
	}
	public static SpannableString getG1_Y1_G1(String str0, String str1, String str2) {
		// Differs from getG1_Y2_G1 only in using YELLOW for the middle segment.
		SpannableString s = new SpannableString(String.format("%s%s%s", str0, str1, str2));
		ForegroundColorSpan span0 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		ForegroundColorSpan span1 = new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW);
		ForegroundColorSpan span2 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		s.setSpan(span0, 0, str0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span1, str0.length(), str0.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span2, str0.length() + str1.length(), str0.length() + str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return s;
	}
	public static SpannableString getG1_G2(String str0, String str1) {
		// Uses the same two colors and bounds as getG1_G, so both return identically styled text.
		SpannableString s = new SpannableString(String.format("%s%s", str0, str1));
		ForegroundColorSpan span0 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
		ForegroundColorSpan span1 = new ForegroundColorSpan(Pub.FONT_COLOR_MAIN);
		s.setSpan(span0, 0, str0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		s.setSpan(span1, str0.length(), str0.length() + str1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return s;
	}
}
