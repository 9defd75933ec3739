/*
 * Builds styled text: a foreground color, an absolute size, a clickable colored range, clickable
 * joined items and a trailing icon. Every builder returns new text and leaves the input alone. The
 * color, size and clickable builders apply their span only when 0 <= start < end <= length and
 * otherwise return the text unstyled. The many same-shaped methods delegate to colorSpan,
 * makeClickable or appendImage.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.entity.presenter.Producer;

import java.util.List;

/**
 * 富文本：着色、字号、可点击片段、图标
 */
public class SpanUtils {

    /** [start, end) 着色；范围不合法时不着色 */
    public static SpannableString colorSpan(CharSequence text, int start, int end, int color) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        // For "Hello", start 1 and end 3 color "el". An end of 6 or equal start and end leave the
        // text plain.
        if (start >= 0 && start < end && end <= ss.length()) {
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString colorRange(String text, int start, int end, int color) {
        return colorSpan(text, start, end, color);
    }

    public static SpannableString createColorSpan(String text, int start, int end, int color) {
        return colorSpan(text, start, end, color);
    }

    public static SpannableString setForegroundColor(CharSequence text, int start, int end, int color) {
        return colorSpan(text, start, end, color);
    }

    public static SpannableString setColor(String text, int start, int end, int color) {
        return colorSpan(text, start, end, color);
    }

    public static SpannableString buildSpan(String text, int start, int end, int color) {
        return colorSpan(text, start, end, color);
    }

    public static SpannableString setColorSpan(String text, int start, int end, int color) {
        return colorSpan(text, start, end, color);
    }

    /** 颜色在前的写法 */
    public static SpannableString setColorSpan(CharSequence text, int color, int start, int end) {
        return colorSpan(text, start, end, color);
    }

    /** [start, end) 的字号 */
    public static SpannableString createSizedSpan(String text, int start, int end, int sizePx) {
        SpannableString ss = new SpannableString(text);
        if (start >= 0 && start < end && end <= ss.length()) {
            // The size is in pixels, because AbsoluteSizeSpan(int) is not density-scaled.
            ss.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** [start, end) 着色并可点击（TextView 需设 LinkMovementMethod） */
    public static SpannableString makeClickable(CharSequence text, final int color, int start, int end,
                                                final View.OnClickListener listener) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (start >= 0 && start < end && end <= ss.length()) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link styling: the given color instead of the link
                    // color, and no underline.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString makeClickableSpan(CharSequence text, int color, int start, int end,
                                                    View.OnClickListener listener) {
        return makeClickable(text, color, start, end, listener);
    }

    public static SpannableString clickableSpan(CharSequence text, int color, int start, int end,
                                                View.OnClickListener listener) {
        return makeClickable(text, color, start, end, listener);
    }

    /** 各项的文字以 separator 连接，每项可点击，点击时把该项交给 consumer */
    public static <T extends Producer<CharSequence>> CharSequence joinClickable(String separator, List<T> items,
                                                                              final Consumer<T> consumer) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (items == null) {
            return sb;
        }
        for (int i = 0; i < items.size(); i++) {
            final T item = items.get(i);
            if (i > 0) {
                sb.append(separator);
            }
            CharSequence text = item.produce();
            // start is taken after the separator is appended, so only the item text is clickable.
            // Items "A" and "BC" with "、" give "A、BC" with spans [0,1) and [2,4).
            int start = sb.length();
            sb.append(text == null ? "" : text);
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    consumer.consume(item);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Uses the TextView's own link color, unlike makeClickable, which takes an
                    // explicit color.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /** 文字后接一个图标 */
    public static SpannableString appendImage(CharSequence text, Context context, int drawableId) {
        // The trailing space is the character the ImageSpan draws over, so the icon follows the
        // text.
        SpannableString ss = new SpannableString(text + " ");
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // An ImageSpan draws nothing sensible without bounds, so the drawable is sized to its
        // intrinsic width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), ss.length() - 1, ss.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString withIcon(CharSequence text, Context context, int drawableId) {
        return appendImage(text, context, drawableId);
    }

    public static SpannableString addIcon(CharSequence text, Context context, int drawableId) {
        return appendImage(text, context, drawableId);
    }
}
