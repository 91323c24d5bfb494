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

    public static float lerp(float f2, float f3, float f4) {
        // Linear blend from f2 to f3 by fraction f4; with f4 = 0.25, lerp(0, 8, 0.25) gives 2.
        return ComposeNodeHelper.interpolate(f3, f2, f4, f2);
    }

    public static float clampedMap(float f2, float f3, float f4, float f5, float f6) {
        // Maps f6 from the range f4..f5 onto f2..f3, holding the ends outside it; with f4 = 10, f5
        // = 20 and f6 = 15, the fraction is 0.5.
        return f6 <= f4 ? f2 : f6 >= f5 ? f3 : lerp(f2, f3, (f6 - f4) / (f5 - f4));
    }

    public static int lerpInt(int i2, int i3, float f2) {
        // Rounds the scaled delta before adding the start, so lerpInt(10, 20, 0.26) = 13.
        return Math.round(f2 * (i3 - i2)) + i2;
    }
}
