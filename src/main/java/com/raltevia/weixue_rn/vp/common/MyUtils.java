/*
 * Small view helpers: one joins tag names into a single display string, the other builds rounded
 * solid-color backgrounds.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

public class MyUtils {
    /**
     * Joins the names with the 、 separator and then drops the trailing one, so names A and B give
     * "A、B". A list that Pub.isListExists rejects gives an empty string.
     */
    public static String getTagsString(List<HttpTags> tags) {
        if (Pub.isListExists(tags)) {
            StringBuilder stringBuilder = new StringBuilder();

            for (HttpTags httpTags : tags) {
                stringBuilder.append(httpTags.getName()).append("、");
            }

            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        }

        return "";
    }


    public static GradientDrawable createGradient(Context context, float dpValue, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is given in dp and converted to pixels for the current screen density.
        drawable.setCornerRadius(DensityUtil.dp2px(context, dpValue));
        drawable.setColor(color);
        return drawable;
    }
}
