/*
 * Static builders for background drawables. The press and indicator variants wrap two
 * ShapeDrawbleV2 shapes in a SelectorDrawble. The pressed or checked state is added before NORMAL
 * because a StateListDrawable uses the first state set that matches. Each shape is bound to the
 * target view so it can take that view's measured size.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShapeDrawableFactory {
    /**
     * defaultCor and selectedColor are color resource ids resolved through getColor, not ARGB
     * values. The checked circle is added first so it wins over the catch-all NORMAL circle.
     */
    public static Drawable getIndicatorDrawable(Context context, View view, int radius, int defaultCor, int selectedColor) {
        SelectorDrawble selectorDrawble = new SelectorDrawble();
        selectorDrawble.addState(SelectorDrawble.CHECKED, getCircle(view, context.getResources().getColor(selectedColor), radius));
        selectorDrawble.addState(SelectorDrawble.NORMAL, getCircle(view, context.getResources().getColor(defaultCor), radius));
        return selectorDrawble;
    }

    public static Drawable getPressSelectorDrawable(Context context, View view, float radius,
                                                    String nomalEdCor, String nomalInnerCor,
                                                    String pressedEdCor, String pressedInnerCor) {
        // Uses a border width of 2 dp.
        return getPressSelectorDrawable(context, view, radius, 2.0f, nomalEdCor, nomalInnerCor,
                pressedEdCor, pressedInnerCor);
    }

    public static Drawable getPressSelectorDrawable(Context context, View view, float radius,
                                                    float edhWidth,
                                                    String nomalEdCor, String nomalInnerCor,
                                                    String pressedEdCor, String pressedInnerCor) {
        SelectorDrawble selectorDrawble = new SelectorDrawble();
        // The pressed shape comes first; NORMAL matches any state and would hide it if added
        // before.
        selectorDrawble.addState(SelectorDrawble.PRESSED, getDrawble(view, pressedEdCor, pressedInnerCor, radius, edhWidth));
        selectorDrawble.addState(SelectorDrawble.NORMAL, getDrawble(view, nomalEdCor, nomalInnerCor, radius, edhWidth));
        return selectorDrawble;
    }

    public static Drawable getPressSelectorDrawable(Context context, View view, float radius,
                                                    int nomalEdCor, int nomalInnerCor,
                                                    int pressedEdCor, int pressedInnerCor) {
        return getPressSelectorDrawable(context, view, radius, 2.0f, nomalEdCor, nomalInnerCor,
                pressedEdCor, pressedInnerCor);
    }

    public static Drawable getPressSelectorDrawable(Context context, View view, float radius,
                                                    float edhWidth,
                                                    int nomalEdCor, int nomalInnerCor,
                                                    int pressedEdCor, int pressedInnerCor) {
        SelectorDrawble selectorDrawble = new SelectorDrawble();
        selectorDrawble.addState(SelectorDrawble.PRESSED, getDrawble(view, pressedEdCor, pressedInnerCor, radius, edhWidth));
        selectorDrawble.addState(SelectorDrawble.NORMAL, getDrawble(view, nomalEdCor, nomalInnerCor, radius, edhWidth));
        return selectorDrawble;
    }


    public static Drawable getDrawble(View view, String corHex, String innnerCorHex, float radius) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading #.
        return getDrawble(view, Color.parseColor(corHex), Color.parseColor(innnerCorHex), radius, 2);
    }


    public static Drawable getDrawble(View view, String corHex, String innnerCorHex, float radius, float edhWidth) {
        return getDrawble(view, Color.parseColor(corHex), Color.parseColor(innnerCorHex), radius, edhWidth);
    }


    public static Drawable getDrawble(View view, int cor, int innnerCor, float radius) {
        return getDrawble(view, cor, innnerCor, radius, 2);
    }

    public static Drawable getDrawble(View view, int cor, int innnerCor, float radius, float edhWidth) {
        // Border is enabled, so the shape is a filled round rectangle in cor with an inner fill in
        // innnerCor, inset by edhWidth dp on each side.
        return new ShapeDrawbleV2(view, radius, true)
                .setEdgColor(cor)
                .setInnerColor(innnerCor)
                .setEdgWidth(edhWidth);
    }

    public static Drawable getCircle(View view, int cor, float radius) {
        // No border, so only the fill in cor is drawn, with the corner radius set from the view
        // width at draw time.
        return new ShapeDrawbleV2(view, radius, false)
                .setEdgColor(cor)
                .setCircle(true);
    }
}
