// Stand-in for MPAndroidChart's Easing: the easing curves chart animations take.
package com.github.mikephil.charting.animation;

/**
 * Only the ease-in-out quad curve is defined here, unlike the library's full set of curves.
 */
public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) return 0.5f * input * input;
            input -= 1f;
            return -0.5f * (input * (input - 2f) - 1f);
        }
    };
}
