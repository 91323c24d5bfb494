package app.animation;

import helpers.ComposeNodeHelper;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.TableInterpolator;

/**
 * Shared interpolator instances and small numeric helpers for animations.
 */
public abstract class InterpolatorUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final TableInterpolator fastOutSlowInInterpolator = new TableInterpolator(1);
    public static final TableInterpolator linearOutSlowInInterpolator = new TableInterpolator(0);
    public static final TableInterpolator fastOutLinearInInterpolator = new TableInterpolator(2);

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float start, float end, float fraction) {
        // Linear blend from start to end by fraction; with fraction = 0.25, lerp(0, 8, 0.25) gives 2.
        return ComposeNodeHelper.interpolate(end, start, fraction, start);
    }

    public static float clampedMap(float outStart, float outEnd, float inStart, float inEnd, float value) {
        // Maps value from the range inStart..inEnd onto outStart..outEnd, holding the ends outside
        // it; with inStart = 10, inEnd = 20 and value = 15, the fraction is 0.5.
        return value <= inStart ? outStart : value >= inEnd ? outEnd : lerp(outStart, outEnd, (value - inStart) / (inEnd - inStart));
    }

    public static int lerpInt(int start, int end, float fraction) {
        // Rounds the scaled delta before adding the start, so lerpInt(10, 20, 0.26) = 13.
        return Math.round(fraction * (end - start)) + start;
    }
}
