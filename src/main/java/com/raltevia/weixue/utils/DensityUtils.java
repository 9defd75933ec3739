/*
 * Converts dp and sp sizes to whole pixels with the display metrics of the given context, and
 * reads the screen size from the same metrics. It also hides the soft keyboard, caps counts for
 * display, classifies a file path by its extension against string-array resources, and finds the
 * first list item whose named getter starts with a letter. Most methods are aliases that only
 * delegate, so changing a base method changes all its aliases too.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Attachment.AttachmentType;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * 尺寸换算、屏幕尺寸及少量列表/文件判断
 */
public class DensityUtils {

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
     * 2.75, 10dp gives 27.5 + 0.5 = 28. For negative dp the cast truncates toward zero, so -10dp
     * gives -27.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPxValue(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int sizeToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dip2pxHeight(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dip2pxMargin(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * scaledDensity includes the user's font size setting, so the same value can give more pixels
     * than dip2px; rounding is the same +0.5 then cast.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if either argument is null; otherwise closes the input method for
        // editText's window token.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** 超过 max 显示为 max+ */
    public static String formatCount(int count, int max) {
        // Only counts strictly greater than max are capped: with max 99, 99 shows "99" and 120
        // shows "99+".
        return count > max ? max + "+" : String.valueOf(count);
    }

    public static String formatNumber(int count, int max) {
        return formatCount(count, max);
    }

    public static boolean endsWithAny(String path, String[] endings) {
        if (path == null || endings == null) {
            return false;
        }
        // Path and each ending are both lowercased with Locale.ROOT, so "photo.JPG" matches ".jpg"
        // whatever the device language.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String ending : endings) {
            if (lower.endsWith(ending.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasFileEnding(String path, String[] endings) {
        return endsWithAny(path, endings);
    }

    /** 按扩展名判断附件类型 */
    public static AttachmentType getAttachmentType(Context context, String path) {
        if (path == null || context == null) {
            return AttachmentType.NONE;
        }
        // Checked in the order image, video, audio; the first array with a matching ending decides
        // the type.
        if (endsWithAny(path, context.getResources().getStringArray(R.array.fileEndingImage))) {
            return AttachmentType.PICTURE;
        }
        if (endsWithAny(path, context.getResources().getStringArray(R.array.fileEndingVideo))) {
            return AttachmentType.VEDIO;
        }
        if (endsWithAny(path, context.getResources().getStringArray(R.array.fileEndingAudio))) {
            return AttachmentType.VOICE;
        }
        return AttachmentType.NONE;
    }

    /**
     * 列表中第一个 getter 值以 letter 开头（不分大小写）的位置，没有时 -1
     */
    public static int getLetterPosition(List<?> list, String letter, String getter) {
        if (list == null || letter == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item == null) {
                continue;
            }
            try {
                // Looks up a public no-argument method by name on each item's runtime class, so
                // items of different classes in one list each use their own method.
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                if (value != null && value.toString().toUpperCase(Locale.ROOT)
                        .startsWith(letter.toUpperCase(Locale.ROOT))) {
                    return i;
                }
            } catch (Exception e) {
                // Any failure, such as a missing getter or an exception it throws, ends the whole
                // search with -1, even if a later item would match.
                return -1;
            }
        }
        return -1;
    }

    public static int getPositionByLetter(List<?> list, String letter, String getter) {
        return getLetterPosition(list, letter, getter);
    }

    public static int findFirstPosition(List<?> list, String letter, String getter) {
        return getLetterPosition(list, letter, getter);
    }
}
