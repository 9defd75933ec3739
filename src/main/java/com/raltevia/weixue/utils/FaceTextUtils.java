/*
 * Replaces emoticon names in text with inline icons. A regex finds bracketed tokens, a lazily
 * built name-to-icon map from ExpressionData decides which are emoticons, and each match gets an
 * ImageSpan over its original characters, so the text itself is unchanged.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正文中的表情名（如“[微笑]”）换成表情图
 */
public class FaceTextUtils {

    /**
     * Matches "[", then one to four characters that are not brackets, then "]"; longer bracketed
     * text is never replaced.
     */
    private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");
    private static Map<String, Integer> faces;

    /**
     * Built on first use under the class lock, so concurrent first calls fill the map only once.
     */
    private static synchronized Map<String, Integer> faces() {
        if (faces == null) {
            faces = new HashMap<String, Integer>();
            put(ExpressionData.expressionImageNames, ExpressionData.expressionImages);
            put(ExpressionData.expressionImageNames1, ExpressionData.expressionImages1);
            put(ExpressionData.expressionImageNames2, ExpressionData.expressionImages2);
        }
        return faces;
    }

    private static void put(String[] names, int[] images) {
        for (int i = 0; i < names.length; i++) {
            faces.put(names[i], images[i % images.length]);
        }
    }

    /** 表情图，大小约等于正文字高 */
    public static ImageSpan getImageSpan(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // 18sp in pixels: at scaledDensity 2.0 the icon is 36px square.
        int size = DensityUtils.sp2px(context, 18);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    /** textView 可为 null */
    public static SpannableString convertFace(Context context, String text, TextView textView) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        Matcher m = FACE.matcher(ss);
        while (m.find()) {
            Integer res = faces().get(m.group());
            // Tokens not in the map, such as "[abc]", stay as plain text.
            if (res != null) {
                // In "hi[微笑]" the match covers characters 2 to 6, so those four characters draw as
                // one icon.
                ss.setSpan(getImageSpan(context, res), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    public static SpannableString parseFaceText(Context context, String text, TextView textView) {
        return convertFace(context, text, textView);
    }
}
